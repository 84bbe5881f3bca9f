/*
 * Runs one Room query and turns every cursor row into a model object, with the mapping chosen by
 * kind. Kind 0 reads the id and keyword columns into SearchKeyword objects, using the database of
 * a SearchKeywordDao. Any other kind reads the newspaper columns into NewspaperRow objects, using
 * the database of a RowSource. The same query object serves every call and is released only when
 * this object is finalized.
 */
package app.database;

import android.database.Cursor;

import app.converters.DateConverter;
import app.newspapermodel.NewspaperRow;
import app.newspaperstore.RowSource;
import app.database.entities.SearchKeyword;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class CursorRowsCallable implements Callable {
    public final int kind;
    /**
     * Must be a SearchKeywordDao when kind is 0 and a RowSource otherwise; a mismatch throws
     * ClassCastException when call runs.
     */
    public final Object source;
    public final RoomSQLiteQuery query;

    public CursorRowsCallable(Object obj, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.source = obj;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query(((SearchKeywordDao) this.source).database, this.query, false);
                try {
                    // Column indexes are resolved once, before the loop. getColumnIndexOrThrow
                    // fails at once if the result set lacks a named column, so a changed
                    // projection shows up here and is not read as a wrong column.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int keywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                    // Presized to the row count. An empty result yields an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new SearchKeyword(cursor.getInt(idColumn), cursor.getString(keywordColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a row read
                    // throws.
                    cursor.close();
                }
            default:
                RowSource rowSource = (RowSource) this.source;
                Cursor rowCursor = DBUtil.query(rowSource.database, this.query, false);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "id");
                    int publicationIdIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "publicationId");
                    int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "thumbnailUrl");
                    int publicationDateIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "publicationDate");
                    int downloadedDateIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "downloadedDate");
                    int zipDownloadedIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "isZipFileDownloaded");
                    int unzipAttemptIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "unzipAttemptCount");
                    int packageDirectoryIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "packageDirectory");
                    int lastPageSeenIndex = CursorUtil.getColumnIndexOrThrow(rowCursor, "lastPageSeen");
                    ArrayList rows = new ArrayList(rowCursor.getCount());
                    while (rowCursor.moveToNext()) {
                        String id = rowCursor.getString(idIndex);
                        // Only the nullable columns go through isNull; id and thumbnailUrl are
                        // read directly.
                        String publicationId = rowCursor.isNull(publicationIdIndex) ? null : rowCursor.getString(publicationIdIndex);
                        String thumbnailUrl = rowCursor.getString(thumbnailUrlIndex);
                        String publicationDateText = rowCursor.isNull(publicationDateIndex) ? null : rowCursor.getString(publicationDateIndex);
                        // Calling getClass on the field throws NullPointerException when the
                        // RowSource has no date converter, although toDate itself is then called
                        // statically.
                        rowSource.dateConverter.getClass();
                        Date publicationDate = DateConverter.toDate(publicationDateText);
                        // A row whose publicationDate is stored as null, or does not convert to a
                        // Date, aborts the whole read with IllegalStateException, so no partial
                        // list is returned.
                        if (publicationDate != null) {
                            // isZipFileDownloaded is read as an integer: 0 gives false and any
                            // other value, such as 1, gives true. A null downloadedDate column
                            // passes null to toDate.
                            rows.add(new NewspaperRow(id, publicationId, thumbnailUrl, publicationDate, DateConverter.toDate(rowCursor.isNull(downloadedDateIndex) ? null : rowCursor.getString(downloadedDateIndex)), rowCursor.getInt(zipDownloadedIndex) != 0, rowCursor.getInt(unzipAttemptIndex), rowCursor.isNull(packageDirectoryIndex) ? null : rowCursor.getString(packageDirectoryIndex), rowCursor.getInt(lastPageSeenIndex)));
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                    return rows;
                } finally {
                    rowCursor.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both kinds release the shared query the same way. This happens at finalization rather
        // than after each call, so call can run more than once on the same query.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}

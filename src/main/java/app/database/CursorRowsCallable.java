package app.database;

import android.database.Cursor;

import app.converters.DateConverter;
import app.newspapermodel.NewspaperRow;
import app.newspaperstore.RowSource;
import app.searchkeywords.SearchKeyword;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import S0.r_2;
import W0.a_2;
import W0.b_2;

/**
 * Runs a query for one of two row types, chosen by kind. Kind 0 reads search keywords from a
 * SearchKeywordDao, and any other value reads newspaper rows from a RowSource. source must match
 * kind, or the cast in call() throws ClassCastException.
 */
public final class CursorRowsCallable implements Callable {
    public final int kind;
    public final Object source;
    public final r_2 query;

    public CursorRowsCallable(Object obj, r_2 query, int i) {
        this.kind = i;
        this.source = obj;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor cursor = b_2.b(((SearchKeywordDao) this.source).database, this.query, false);
                try {
                    int idColumn = a_2.b(cursor, "id");
                    int keywordColumn = a_2.b(cursor, "keyword");
                    // Sized from the row count. An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new SearchKeyword(cursor.getInt(idColumn), cursor.getString(keywordColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closed on every exit, including a throw while mapping rows.
                    cursor.close();
                }
            default:
                RowSource rowSource = (RowSource) this.source;
                Cursor rowCursor = b_2.b(rowSource.database, this.query, false);
                try {
                    int idIndex = a_2.b(rowCursor, "id");
                    int publicationIdIndex = a_2.b(rowCursor, "publicationId");
                    int thumbnailUrlIndex = a_2.b(rowCursor, "thumbnailUrl");
                    int publicationDateIndex = a_2.b(rowCursor, "publicationDate");
                    int downloadedDateIndex = a_2.b(rowCursor, "downloadedDate");
                    int zipDownloadedIndex = a_2.b(rowCursor, "isZipFileDownloaded");
                    int unzipAttemptIndex = a_2.b(rowCursor, "unzipAttemptCount");
                    int packageDirectoryIndex = a_2.b(rowCursor, "packageDirectory");
                    int lastPageSeenIndex = a_2.b(rowCursor, "lastPageSeen");
                    ArrayList rows = new ArrayList(rowCursor.getCount());
                    while (rowCursor.moveToNext()) {
                        String id = rowCursor.getString(idIndex);
                        // publicationId, publicationDate, downloadedDate and packageDirectory are
                        // read through isNull and may come out null.
                        String publicationId = rowCursor.isNull(publicationIdIndex) ? null : rowCursor.getString(publicationIdIndex);
                        String thumbnailUrl = rowCursor.getString(thumbnailUrlIndex);
                        String publicationDateText = rowCursor.isNull(publicationDateIndex) ? null : rowCursor.getString(publicationDateIndex);
                        // getClass() makes a null dateConverter fail here with
                        // NullPointerException, even though toDate is called statically.
                        rowSource.dateConverter.getClass();
                        Date publicationDate = DateConverter.toDate(publicationDateText);
                        // publicationDate is required. One row whose date converts to null aborts
                        // the whole query with IllegalStateException, and no partial list is
                        // returned.
                        if (publicationDate != null) {
                            // isZipFileDownloaded is stored as an integer, and any nonzero value
                            // reads as true.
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

    /**
     * Both kinds do the same thing to query, so kind only matters in call().
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 0:
                this.query.m();
                return;
            default:
                this.query.m();
                return;
        }
    }
}

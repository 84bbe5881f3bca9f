package app.newspaperstore;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.converters.DateConverter;
import app.database.CursorRowsCallable;
import app.newspapermodel.NewspaperRow;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The reader's issue table, read through CursorRowsCallable (any kind but 0).
 */
public final class RowSource {
	public final RoomDatabase database;
	public final DateConverter dateConverter = new DateConverter();

	public RowSource(RoomDatabase _database) {
		this.database = _database;
	}

	public final Flow<List<NewspaperRow>> observeRows() {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM newspapers ORDER BY publicationDate DESC", 0);
		return CoroutinesRoom.createFlow(this.database, false, new String[]{"newspapers"}, new CursorRowsCallable(this, query, 1));
	}
}

/*
 * Shared statement that empties the search_keywords table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchKeywordDeleteAllAdapter extends SharedSQLiteStatement {
	public SearchKeywordDeleteAllAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM search_keywords";
	}
}

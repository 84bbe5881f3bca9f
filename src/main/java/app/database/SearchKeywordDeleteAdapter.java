/*
 * Shared statement that removes every search_keywords row whose keyword equals the bound string.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchKeywordDeleteAdapter extends SharedSQLiteStatement {
	public SearchKeywordDeleteAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM search_keywords WHERE keyword = ?";
	}
}

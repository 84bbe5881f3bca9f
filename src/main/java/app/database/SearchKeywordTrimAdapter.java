/*
 * Shared statement that trims search_keywords down to the keywords of the five highest ids.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchKeywordTrimAdapter extends SharedSQLiteStatement {
	public SearchKeywordTrimAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		// The test is by keyword, so a row outside the newest five survives if its text matches
		// one of them.
		return "DELETE FROM search_keywords WHERE keyword NOT IN (SELECT keyword FROM search_keywords ORDER BY id DESC LIMIT 5)";
	}
}

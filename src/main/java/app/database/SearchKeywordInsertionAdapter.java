/*
 * Writes one SearchKeyword per statement, replacing any conflicting row.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entities.SearchKeyword;

public final class SearchKeywordInsertionAdapter extends EntityInsertionAdapter {
	public SearchKeywordInsertionAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		// nullif turns a bound id of 0 into NULL, so a keyword with id 0 is inserted with a NULL
		// id rather than 0.
		return "INSERT OR REPLACE INTO `search_keywords` (`id`,`keyword`) VALUES (nullif(?, 0),?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		var keyword = ((SearchKeyword) entity);
		statement.bindLong(1, (long) keyword.id);
		// Slot 2 takes the keyword text; slot 1 takes the id, which nullif may turn into NULL.
		statement.bindString(2, keyword.keyword);
	}
}

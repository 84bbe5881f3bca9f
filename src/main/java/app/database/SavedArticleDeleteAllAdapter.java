/*
 * Shared statement that empties the saved_articles table.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SavedArticleDeleteAllAdapter extends SharedSQLiteStatement {
	public SavedArticleDeleteAllAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM saved_articles";
	}
}

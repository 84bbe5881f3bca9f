/*
 * Shared statement that removes the saved_articles rows whose id and type both match the two bound
 * values.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SavedArticleDeleteAdapter extends SharedSQLiteStatement {
	public SavedArticleDeleteAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM saved_articles WHERE article_id = ? AND article_type = ?";
	}
}

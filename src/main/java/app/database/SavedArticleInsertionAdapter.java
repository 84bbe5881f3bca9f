/*
 * Writes one SavedArticle per statement into saved_articles as an (id, type) pair.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entities.SavedArticle;

public final class SavedArticleInsertionAdapter extends EntityInsertionAdapter {
	public SavedArticleInsertionAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		// On a conflicting row, the old row is replaced rather than the insert failing.
		return "INSERT OR REPLACE INTO `saved_articles` (`article_id`,`article_type`) VALUES (?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		final SavedArticle savedArticle = (SavedArticle) entity;
		statement.bindLong(1, savedArticle.articleId);
		// Slot 2 takes the type string; the id goes in slot 1, the same order as the column list.
		statement.bindString(2, savedArticle.articleType);
	}
}

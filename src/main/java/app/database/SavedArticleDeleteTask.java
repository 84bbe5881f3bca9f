/*
 * Deletes one saved article by id and type inside a transaction, using the DAO's shared delete
 * statement.
 */
package app.database;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SavedArticleDeleteTask implements Callable {
	public final SavedArticleDao dao;
	public final String articleType;
	public final int articleId;

	public SavedArticleDeleteTask(SavedArticleDao _dao, int _articleId, String _articleType) {
		this.dao = _dao;
		this.articleId = _articleId;
		this.articleType = _articleType;
	}

	@Override
	public final Object call() {
		var deleteAdapter = this.dao.deleteAdapter;
		var database = this.dao.database;
		var statement = deleteAdapter.acquire();
		// Bind order follows the placeholders: 1 is article_id, 2 is article_type.
		statement.bindLong(1, (long) this.articleId);
		statement.bindString(2, this.articleType);
		// The outer finally returns the statement to the adapter after endTransaction(), whether or not the
		// delete threw.
		try {
			database.beginTransaction();
			try {
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				database.endTransaction();
			}
		} finally {
			// Releasing is required so the adapter can hand the shared statement to the next
			// caller.
			deleteAdapter.release(statement);
		}
	}
}

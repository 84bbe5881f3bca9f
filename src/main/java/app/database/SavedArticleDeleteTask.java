package app.database;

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
		var statement = deleteAdapter.a();
		// Bind order follows the WHERE clause: slot 1 is the id and slot 2 the type.
		statement.G(1, (long) this.articleId);
		statement.k(2, this.articleType);
		// The outer finally returns the statement to the adapter after j(), whether or not the
		// delete threw.
		try {
			database.c();
			try {
				statement.q();
				database.o();
				return c7.r_2.a;
			} finally {
				database.j();
			}
		} finally {
			deleteAdapter.c(statement);
		}
	}
}

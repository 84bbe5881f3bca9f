package app.database;

import app.database.entities.SavedArticle;

import java.util.concurrent.Callable;

public final class SavedArticleInsertTask implements Callable {
	public final SavedArticle article;
	public final SavedArticleDao dao;

	public SavedArticleInsertTask(SavedArticleDao _dao, SavedArticle _article) {
		this.dao = _dao;
		this.article = _article;
	}

	@Override
	public final Object call() {
		S0.n_2 database = this.dao.database;
		// j() runs in finally even when the insert throws; o() is reached only after e() returns
		// normally.
		database.c();
		try {
			this.dao.insertionAdapter.e(this.article);
			database.o();
			return c7.r_2.a;
		} finally {
			database.j();
		}
	}
}

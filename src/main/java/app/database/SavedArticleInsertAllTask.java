package app.database;

import java.util.List;
import java.util.concurrent.Callable;

public final class SavedArticleInsertAllTask implements Callable {
	public final List articles;
	public final SavedArticleDao dao;

	public SavedArticleInsertAllTask(SavedArticleDao _dao, List _articles) {
		this.dao = _dao;
		this.articles = _articles;
	}

	@Override
	public final Object call() {
		S0.n_2 database = this.dao.database;
		database.c();
		try {
			final SavedArticleInsertionAdapter insertionAdapter = this.dao.insertionAdapter;
			// One statement is reused for every entity and released in finally even if a row
			// throws. An empty list inserts nothing but still reaches o().
			final Z0.f_2 statement = insertionAdapter.a();
			try {
				for (Object entity : this.articles) {
					insertionAdapter.d(statement, entity);
					// Runs once per bound entity; each d() call overwrites the previous bindings.
					statement.H0();
				}
			} finally {
				insertionAdapter.c(statement);
			}
			database.o();
			return c7.r_2.a;
		} finally {
			database.j();
		}
	}
}

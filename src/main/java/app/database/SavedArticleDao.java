package app.database;

import M8.f0_2;

import app.database.entities.SavedArticle;
import app.subscription.ArticleSharer;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class SavedArticleDao extends SavedArticlesDao {
	public final S0.n_2 database;
	public final SavedArticleInsertionAdapter insertionAdapter;
	public final SavedArticleDeleteAdapter deleteAdapter;
	public final SavedArticleDeleteAllAdapter deleteAllAdapter;

	public SavedArticleDao(S0.n_2 _database) {
		this.database = _database;
		this.insertionAdapter = new SavedArticleInsertionAdapter(_database);
		this.deleteAdapter = new SavedArticleDeleteAdapter(_database);
		this.deleteAllAdapter = new SavedArticleDeleteAllAdapter(_database);
	}

	/**
	 * Runs SavedArticleDeleteTask, so this removes the row matching both id and type.
	 */
	@Override
	public final Object updateArticle(int id_, String str_, g7.d_2<? super c7.r_2> continuation) {
		final SavedArticleDeleteTask callable = new SavedArticleDeleteTask(this, id_, str_);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	/**
	 * All rows go through one task, so an exception on any row keeps o() from being reached.
	 */
	@Override
	public final Object insertAll(List list_, g7.d_2<? super c7.r_2> continuation) {
		final SavedArticleInsertAllTask callable = new SavedArticleInsertAllTask(this, list_);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	@Override
	public final f0_2 observeArticle(int id_, String str_) {
		final TreeMap<Integer, S0.r_2> treeMap = S0.r_2.i;
		// Two bind slots: 1 is the id and 2 the type. LIMIT 1 makes the query task yield one
		// SavedArticle or null.
		final S0.r_2 pReturn = S0.r_2.a_2.a(2, "SELECT * FROM saved_articles WHERE article_id = ? AND article_type = ? LIMIT 1");
		pReturn.G(1, id_);
		pReturn.k(2, str_);
		return new f0_2<>(new S0.b_2(this.database, new String[]{"saved_articles"}, new SavedArticleQueryTask(this, pReturn), null));
	}

	@Override
	public final Object clearAll(g7.d_2<? super c7.r_2> continuation) {
		// Empties saved_articles through DeleteAllTask.
		final SavedArticleDao.DeleteAllTask callable = new SavedArticleDao.DeleteAllTask();
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	@Override
	public final Object insertArticle(SavedArticle savedArticle_, g7.d_2<? super c7.r_2> continuation) {
		final SavedArticleInsertTask callable = new SavedArticleInsertTask(this, savedArticle_);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	/**
	 * The statement is acquired outside the j() finally and handed back in the outer finally, so
	 * it is returned even if the delete or o() throws.
	 */
	private class DeleteAllTask implements Callable {
		@Override
		public final Object call() {
			final Z0.f_2 statement = SavedArticleDao.this.deleteAllAdapter.a();
			try {
				SavedArticleDao.this.database.c();
				try {
					statement.q();
					SavedArticleDao.this.database.o();
					return c7.r_2.a;
				} finally {
					SavedArticleDao.this.database.j();
				}
			} finally {
				SavedArticleDao.this.deleteAllAdapter.c(statement);
			}
		}
	}

}

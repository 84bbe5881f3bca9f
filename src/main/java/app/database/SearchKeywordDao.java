package app.database;

import M8.f0_2;

import app.database.entities.SearchKeyword;
import app.subscription.ArticleSharer;

import java.util.TreeMap;

public final class SearchKeywordDao extends ArticleSyncDao {
	public final S0.n_2 database;
	public final SearchKeywordInsertionAdapter insertionAdapter;
	public final SearchKeywordDeleteAdapter deleteAdapter;
	public final SearchKeywordTrimAdapter trimAdapter;
	public final SearchKeywordDeleteAllAdapter deleteAllAdapter;

	public SearchKeywordDao(S0.n_2 _database) {
		this.database = _database;
		this.insertionAdapter = new SearchKeywordInsertionAdapter(_database);
		this.deleteAdapter = new SearchKeywordDeleteAdapter(_database);
		this.trimAdapter = new SearchKeywordTrimAdapter(_database);
		this.deleteAllAdapter = new SearchKeywordDeleteAllAdapter(_database);
	}

	@Override
	public final f0_2 getDatabase() {
		final TreeMap<Integer, S0.r_2> treeMap = S0.r_2.i;
		// Newest five first. Ordering by id DESC relies on new rows getting larger ids, as the
		// insertion adapter lets the database assign them.
		var stmt = S0.r_2.a_2.a(0, "SELECT * FROM search_keywords ORDER BY id DESC LIMIT 5");
		return new f0_2<>(new S0.b_2(this.database, new String[]{"search_keywords"}, new CursorRowsCallable(this, stmt, 0), null));
	}

	/**
	 * Runs DeleteKeywordTask with this keyword inside withTransaction.
	 */
	@Override
	public final Object fetchRemote(String _str, g7.d_2<? super c7.r_2> continuation) {
		var callable = new DeleteKeywordTask(this, _str);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	@Override
	public final Object saveFetched(SearchKeyword _keyword, g7.d_2<? super c7.r_2> continuation) {
		var callable = new KeywordInsertOrResultTask(this, _keyword);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	@Override
	public final Object loadLocal(g7.d_2<? super c7.r_2> continuation) {
		// Runs DeleteAllKeywordsTask, so this empties search_keywords.
		var callable = new DeleteAllKeywordsTask(this);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	@Override
	public final Object finish(g7.d_2<? super c7.r_2> continuation) {
		// Kind 0 trims the table to the keywords of the five newest rows.
		var callable = new KeywordTrimOrAdInfoTask(0, this);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	/**
	 * Uses S0.p_2.a rather than withTransaction, passing DeleteHistoryDialogAction kind 0, which
	 * calls ArticleSyncDao.syncArticles.
	 */
	@Override
	public final Object sync(SearchKeyword _keyword, g7.d_2<? super c7.r_2> continuation) {
		var callable = new DeleteHistoryDialogAction(this, 0, _keyword);
		return S0.p_2.a(this.database, callable, continuation);
	}
}

/*
 * Keeps the recent search keywords in search_keywords. Each write builds a Callable from this
 * package and runs it with CoroutinesRoom.execute inside a transaction: insert, delete by keyword,
 * delete all, or trim to the newest five. getDatabase returns a Flow of the five highest-id rows
 * that reruns whenever the table changes. sync instead runs a suspending body inside
 * RoomDatabaseKt.withTransaction.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.database.entities.SearchKeyword;

import java.util.List;
import java.util.TreeMap;

public final class SearchKeywordDao extends ArticleSyncDao {
	public final RoomDatabase database;
	public final SearchKeywordInsertionAdapter insertionAdapter;
	public final SearchKeywordDeleteAdapter deleteAdapter;
	/**
	 * Holds the statement that removes every keyword not among the five newest.
	 */
	public final SearchKeywordTrimAdapter trimAdapter;
	public final SearchKeywordDeleteAllAdapter deleteAllAdapter;

	public SearchKeywordDao(RoomDatabase _database) {
		this.database = _database;
		this.insertionAdapter = new SearchKeywordInsertionAdapter(_database);
		this.deleteAdapter = new SearchKeywordDeleteAdapter(_database);
		this.trimAdapter = new SearchKeywordTrimAdapter(_database);
		this.deleteAllAdapter = new SearchKeywordDeleteAllAdapter(_database);
	}

	@Override
	public final Flow<List<SearchKeyword>> getDatabase() {
		final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
		// Newest first by id, capped at five; with ids 1 to 7 stored, it returns 7, 6, 5, 4, 3.
		var stmt = RoomSQLiteQuery.acquire("SELECT * FROM search_keywords ORDER BY id DESC LIMIT 5", 0);
		return CoroutinesRoom.createFlow(this.database, false, new String[]{"search_keywords"}, new CursorRowsCallable(this, stmt, 0));
	}

	@Override
	public final Object fetchRemote(String _str, Continuation<? super Unit> continuation) {
		// Runs DeleteKeywordTask with the given keyword string.
		var callable = new DeleteKeywordTask(this, _str);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	@Override
	public final Object saveFetched(SearchKeyword _keyword, Continuation<? super Unit> continuation) {
		var callable = new KeywordInsertOrResultTask(this, _keyword);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	@Override
	public final Object loadLocal(Continuation<? super Unit> continuation) {
		// Despite its name, this empties search_keywords through DeleteAllKeywordsTask; it loads
		// nothing.
		var callable = new DeleteAllKeywordsTask(this);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	@Override
	public final Object finish(Continuation<? super Unit> continuation) {
		// Kind 0 selects the trim path, which keeps only the keywords of the five highest ids.
		var callable = new KeywordTrimOrAdInfoTask(0, this);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	/**
	 * Uses RoomDatabaseKt.withTransaction rather than CoroutinesRoom.execute, running
	 * ArticleSyncDao.syncArticles (the body DeleteHistoryDialogAction kind 0 also runs; that
	 * merged class carries the account screen's prompt too, so the DAO holds the lambda itself).
	 */
	@Override
	public final Object sync(SearchKeyword _keyword, Continuation<? super Unit> continuation) {
		return RoomDatabaseKt.withTransaction(this.database, (__cont) -> ArticleSyncDao.syncArticles(this, _keyword, __cont), continuation);
	}
}

/*
 * Reads and writes saved_articles through Room. Every write wraps a task from this package, or the
 * inner DeleteAllTask, and runs it as a suspending call with CoroutinesRoom.execute inside a
 * transaction. The task uses the shared adapters held in the fields, all built on the same
 * RoomDatabase. observeArticle instead returns a Flow that reruns its query whenever
 * saved_articles changes.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.database.entities.SavedArticle;

import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class SavedArticleDao extends SavedArticlesDao {
	public final RoomDatabase database;
	/**
	 * Insert statement with INSERT OR REPLACE, used for both single and bulk inserts.
	 */
	public final SavedArticleInsertionAdapter insertionAdapter;
	/**
	 * Parameterised delete of one article by id and type, bound by SavedArticleDeleteTask.
	 */
	public final SavedArticleDeleteAdapter deleteAdapter;
	public final SavedArticleDeleteAllAdapter deleteAllAdapter;

	public SavedArticleDao(RoomDatabase _database) {
		this.database = _database;
		this.insertionAdapter = new SavedArticleInsertionAdapter(_database);
		this.deleteAdapter = new SavedArticleDeleteAdapter(_database);
		this.deleteAllAdapter = new SavedArticleDeleteAllAdapter(_database);
	}

	@Override
	public final Object updateArticle(int id_, String str_, Continuation<? super Unit> continuation) {
		// Despite its name, this removes the row matching id_ and str_ through
		// SavedArticleDeleteTask; it does not update any column.
		final SavedArticleDeleteTask callable = new SavedArticleDeleteTask(this, id_, str_);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	/**
	 * All rows go through one task, so an exception on any row keeps setTransactionSuccessful() from being reached.
	 */
	@Override
	public final Object insertAll(List<SavedArticle> list_, Continuation<? super Unit> continuation) {
		final SavedArticleInsertAllTask callable = new SavedArticleInsertAllTask(this, list_);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	@Override
	public final Flow<SavedArticle> observeArticle(int id_, String str_) {
		final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
		// Two bind slots are requested because the query has two placeholders: 1 is the article
		// id, 2 is the type.
		final RoomSQLiteQuery pReturn = RoomSQLiteQuery.acquire("SELECT * FROM saved_articles WHERE article_id = ? AND article_type = ? LIMIT 1", 2);
		pReturn.bindLong(1, id_);
		pReturn.bindString(2, str_);
		// The flow emits null when no row matches, since SavedArticleQueryTask returns null on an
		// empty cursor.
		return CoroutinesRoom.createFlow(this.database, false, new String[]{"saved_articles"}, new SavedArticleQueryTask(this, pReturn));
	}

	@Override
	public final Object clearAll(Continuation<? super Unit> continuation) {
		// Empties the whole table with the shared delete-all statement.
		final SavedArticleDao.DeleteAllTask callable = new SavedArticleDao.DeleteAllTask();
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	@Override
	public final Object insertArticle(SavedArticle savedArticle_, Continuation<? super Unit> continuation) {
		// Because the insert uses INSERT OR REPLACE, inserting an article that is already saved
		// replaces the row instead of failing.
		final SavedArticleInsertTask callable = new SavedArticleInsertTask(this, savedArticle_);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	/**
	 * The statement is acquired outside the endTransaction() finally and handed back in the outer finally, so
	 * it is returned even if the delete or setTransactionSuccessful() throws.
	 */
	private class DeleteAllTask implements Callable {
		@Override
		public final Object call() {
			final SupportSQLiteStatement statement = SavedArticleDao.this.deleteAllAdapter.acquire();
			try {
				SavedArticleDao.this.database.beginTransaction();
				try {
					statement.executeUpdateDelete();
					SavedArticleDao.this.database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					SavedArticleDao.this.database.endTransaction();
				}
			} finally {
				SavedArticleDao.this.deleteAllAdapter.release(statement);
			}
		}
	}

}

package app.database;

import app.database.entities.SearchKeyword;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Kind 0 inserts a SearchKeyword through the DAO. Kind 1, a Play services ads builder the shrinker
 * merged into this class, is left out: those SDK internals are not served.
 */
public final class KeywordInsertOrResultTask implements Callable {
	public final int kind;
	public final Object source;
	public final Object argument;

	public KeywordInsertOrResultTask(SearchKeywordDao _dao, SearchKeyword _keyword) {
		this.kind = 0;
		this.source = _dao;
		this.argument = _keyword;
	}

	@Override
	public final Object call() {
		final Object __arg = argument;
		var __self = (SearchKeywordDao) source;
		final RoomDatabase database = __self.database;
		database.beginTransaction();
		try {
			var insertionAdapter = __self.insertionAdapter;
			SearchKeyword item2 = (SearchKeyword) __arg;
			// endTransaction() runs in finally; setTransactionSuccessful() is reached only when the insert does not throw.
			insertionAdapter.insert(item2);
			database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			database.endTransaction();
		}
	}
}

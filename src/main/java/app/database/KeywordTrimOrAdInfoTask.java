package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Kind 0 trims the search history. The other kind, a Play services ads info builder the shrinker
 * merged into this class, is left out: those SDK internals are not served.
 */
public final class KeywordTrimOrAdInfoTask implements Callable {
	public final Object holder;
	public final int kind;

	public KeywordTrimOrAdInfoTask(int _kind, Object _holder) {
		this.kind = _kind;
		this.holder = _holder;
	}

	@Override
	public final Object call() {
		var __self = (SearchKeywordDao) holder;
		// The trim statement is released in the outer finally even when the delete or setTransactionSuccessful()
		// throws.
		final SupportSQLiteStatement statement = __self.trimAdapter.acquire();
		final RoomDatabase database = __self.database;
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
			__self.trimAdapter.release(statement);
		}
	}
}

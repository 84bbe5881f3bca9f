/*
 * Deletes every row of search_keywords with the DAO's shared delete-all statement inside a
 * transaction, and returns the statement to its adapter in the outer finally even if the delete or
 * commit throws.
 */
package app.database;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllKeywordsTask implements Callable {
	public final SearchKeywordDao dao;

	public DeleteAllKeywordsTask(SearchKeywordDao _dao) {
		this.dao = _dao;
	}

	@Override
	public final Object call() {
		final var statement = this.dao.deleteAllAdapter.acquire();
		RoomDatabase database = this.dao.database;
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
			this.dao.deleteAllAdapter.release(statement);
		}
	}
}

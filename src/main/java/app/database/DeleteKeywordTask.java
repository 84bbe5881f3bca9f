/*
 * Runs the dao's delete statement for one keyword inside a transaction and returns Unit.
 */
package app.database;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteKeywordTask implements Callable {
	public final SearchKeywordDao dao;
	public final String keyword;

	public DeleteKeywordTask(SearchKeywordDao _dao, String _keyword) {
		this.dao = _dao;
		this.keyword = _keyword;
	}

	@Override
	public final Object call() {
		var deleteAdapter = this.dao.deleteAdapter;
		var database = this.dao.database;
		var statement = deleteAdapter.acquire();
		statement.bindString(1, this.keyword);
		try {
			database.beginTransaction();
			try {
				// If the update throws, setTransactionSuccessful is skipped and endTransaction
				// rolls the transaction back.
				statement.executeUpdateDelete();
				database.setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				database.endTransaction();
			}
		} finally {
			// The statement goes back to the adapter even when the delete fails.
			deleteAdapter.release(statement);
		}
	}
}

package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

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
		RoomDatabase database = this.dao.database;
		database.beginTransaction();
		try {
			final SavedArticleInsertionAdapter insertionAdapter = this.dao.insertionAdapter;
			// One statement is reused for every entity and released in finally even if a row
			// throws. An empty list inserts nothing but still reaches setTransactionSuccessful().
			final SupportSQLiteStatement statement = insertionAdapter.acquire();
			try {
				for (Object entity : this.articles) {
					insertionAdapter.bind(statement, entity);
					// Runs once per bound entity; each bind() call overwrites the previous bindings.
					statement.executeInsert();
				}
			} finally {
				insertionAdapter.release(statement);
			}
			database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			database.endTransaction();
		}
	}
}

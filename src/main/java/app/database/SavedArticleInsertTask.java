package app.database;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.database.entities.SavedArticle;

import java.util.concurrent.Callable;

public final class SavedArticleInsertTask implements Callable {
	public final SavedArticle article;
	public final SavedArticleDao dao;

	public SavedArticleInsertTask(SavedArticleDao _dao, SavedArticle _article) {
		this.dao = _dao;
		this.article = _article;
	}

	@Override
	public final Object call() {
		RoomDatabase database = this.dao.database;
		// endTransaction() runs in finally even when the insert throws; setTransactionSuccessful() is reached only after insert() returns
		// normally.
		database.beginTransaction();
		try {
			this.dao.insertionAdapter.insert(this.article);
			database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			database.endTransaction();
		}
	}
}

package app.database;

import androidx.room.RoomDatabase;
import kotlin.Unit;

import app.database.entities.MediaSession;

import java.util.concurrent.Callable;

public final class MediaSessionInsertTask implements Callable {
	public final MediaSession session;
	public final MediaSessionDao dao;

	public MediaSessionInsertTask(MediaSessionDao _dao, MediaSession _session) {
		this.dao = _dao;
		this.session = _session;
	}

	@Override
	public final Object call() {
		final RoomDatabase database = this.dao.database;
		database.beginTransaction();
		// endTransaction() runs in finally even when the insert throws; setTransactionSuccessful() is reached only after insert() returns
		// normally.
		try {
			this.dao.insertionAdapter.insert(this.session);
			database.setTransactionSuccessful();
			return Unit.INSTANCE;
		} finally {
			database.endTransaction();
		}
	}
}

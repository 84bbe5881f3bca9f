/*
 * Writes one MediaSession per statement into media_sessions, replacing any row it conflicts with.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.entities.MediaSession;

public final class MediaSessionInsertionAdapter extends EntityInsertionAdapter {
	public MediaSessionInsertionAdapter(RoomDatabase _database) {
		super(_database);
	}

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `media_sessions` (`id`,`time_elapsed`,`is_completed`) VALUES (?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		MediaSession _session = (MediaSession) entity;
		statement.bindLong(1, _session.id);
		statement.bindLong(2, _session.timeElapsed);
		// The boolean is stored as 1 or 0; DispatchTask reads it back as true for any non-zero
		// value.
		statement.bindLong(3, _session.isCompleted ? 1L : 0L);
	}
}

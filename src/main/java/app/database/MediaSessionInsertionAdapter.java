package app.database;

import app.database.entities.MediaSession;

public final class MediaSessionInsertionAdapter extends S0.h_2 {
	public MediaSessionInsertionAdapter(S0.n_2 _database) {
		super(_database);
	}

	@Override
	public final String b() {
		// With OR REPLACE, saving a session whose id already exists overwrites that row instead of
		// failing.
		return "INSERT OR REPLACE INTO `media_sessions` (`id`,`time_elapsed`,`is_completed`) VALUES (?,?,?)";
	}

	@Override
	public final void d(Z0.f_2 statement, Object entity) {
		MediaSession _session = (MediaSession) entity;
		statement.G(1, _session.id);
		statement.G(2, _session.timeElapsed);
		// Stored as 1 or 0, and read back as completed for any nonzero value.
		statement.G(3, _session.isCompleted ? 1L : 0L);
	}
}

package app.database;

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
		final S0.n_2 database = this.dao.database;
		database.c();
		// j() runs in finally even when the insert throws; o() is reached only after e() returns
		// normally.
		try {
			this.dao.insertionAdapter.e(this.session);
			database.o();
			return c7.r_2.a;
		} finally {
			database.j();
		}
	}
}

package app.database;

import M8.f0_2;

import app.database.entities.MediaSession;
import app.subscription.ArticleSharer;

import java.util.TreeMap;

public final class MediaSessionDao extends ArticleDao {
	public final S0.n_2 database;
	public final MediaSessionInsertionAdapter insertionAdapter;

	public MediaSessionDao(S0.n_2 _database) {
		this.database = _database;
		this.insertionAdapter = new MediaSessionInsertionAdapter(_database);
	}

	/**
	 * The insert runs as a MediaSessionInsertTask through withTransaction, which gets the
	 * continuation.
	 */
	@Override
	public final Object saveArticles(MediaSession article, g7.d_2<? super c7.r_2> continuation) {
		final MediaSessionInsertTask callable = new MediaSessionInsertTask(this, article);
		return ArticleSharer.withTransaction(this.database, callable, continuation);
	}

	@Override
	public final f0_2 getDatabase() {
		final TreeMap<Integer, S0.r_2> treeMap = S0.r_2.i;
		// Zero bind arguments. DispatchTask kind 0 turns rows into MediaSession objects, and
		// media_sessions is the table listed for this query.
		final S0.r_2 acquire = S0.r_2.a_2.a(0, "SELECT * FROM media_sessions");
		return new f0_2<>(new S0.b_2(database, new String[]{"media_sessions"}, new DispatchTask(this, 0, acquire), null));
	}
}

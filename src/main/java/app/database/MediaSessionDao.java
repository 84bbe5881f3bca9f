/*
 * Stores and watches media_sessions rows through Room. saveArticles runs MediaSessionInsertTask as
 * a suspending call inside a transaction. getDatabase returns a Flow that reruns DispatchTask kind
 * 0 on the full-table query each time media_sessions is invalidated.
 */
package app.database;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.database.entities.MediaSession;

import java.util.List;
import java.util.TreeMap;

public final class MediaSessionDao extends ArticleDao {
	public final RoomDatabase database;
	public final MediaSessionInsertionAdapter insertionAdapter;

	public MediaSessionDao(RoomDatabase _database) {
		this.database = _database;
		this.insertionAdapter = new MediaSessionInsertionAdapter(_database);
	}

	@Override
	public final Object saveArticles(MediaSession article, Continuation<? super Unit> continuation) {
		final MediaSessionInsertTask callable = new MediaSessionInsertTask(this, article);
		return CoroutinesRoom.execute(this.database, true, callable, continuation);
	}

	@Override
	public final Flow<List<MediaSession>> getDatabase() {
		final TreeMap<Integer, RoomSQLiteQuery> treeMap = RoomSQLiteQuery.queryPool;
		// The query has no arguments, so 0 bind slots are requested from the pool.
		final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM media_sessions", 0);
		// The query is handed to DispatchTask, which releases it back to the pool in finalize().
		return CoroutinesRoom.createFlow(database, false, new String[]{"media_sessions"}, new DispatchTask(this, 0, acquire));
	}
}

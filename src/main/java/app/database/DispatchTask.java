package app.database;

import android.database.Cursor;

import app.database.entities.MediaSession;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One Callable serving several jobs chosen by kind. Kind 0 reads all media_sessions rows; the
 * other kinds, Play services ads and measurement internals the shrinker merged into this class,
 * are left out: those SDK internals are not served.
 */
public final class DispatchTask implements Callable {
	public final Object argument;
	public final Object source;
	public final int kind;

	/**
	 * Swapped storage: the first argument becomes source and the third becomes argument. For kind
	 * 0 these are the DAO and the query.
	 */
	public DispatchTask(Object _argument, int _kind, Object _source) {
		this.kind = _kind;
		this.source = _argument;
		this.argument = _source;
	}

	@Override
	public final Object call() {
		final Object __self = source;
		final Object __other = argument;
		final RoomDatabase database = ((MediaSessionDao) __self).database;
		final RoomSQLiteQuery builderQuery = (RoomSQLiteQuery) __other;
		final Cursor cur = DBUtil.query(database, builderQuery, false);
		try {
			final int mediaIdIdx = CursorUtil.getColumnIndexOrThrow(cur, "id");
			final int timeIdx = CursorUtil.getColumnIndexOrThrow(cur, "time_elapsed");
			final int completedIdx = CursorUtil.getColumnIndexOrThrow(cur, "is_completed");
			// Sized to the row count up front. An empty table yields an empty list, never
			// null.
			final ArrayList list = new ArrayList(cur.getCount());
			while (cur.moveToNext()) {
				var item = new MediaSession(cur.getInt(mediaIdIdx), cur.getLong(timeIdx), cur.getInt(completedIdx) != 0);
				list.add(item);
			}
			return list;
		} finally {
			cur.close();
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Only kind 0 keeps a query in argument, and release() is called on it at collection. For kind
		// 0, super.finalize() is not reached.
		if (kind == 0) {
			RoomSQLiteQuery builderInstance = (RoomSQLiteQuery) argument;
			builderInstance.release();
			return;
		}
		super.finalize();
	}
}

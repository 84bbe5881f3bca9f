package app.database;

import android.database.Cursor;

import app.database.entities.MediaSession;

import com.google.android.gms.internal.ads.Si;
import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.nA;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.vb_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import k4.v2_2;
import k4.x0_2;

/**
 * One Callable serving several jobs chosen by kind. Kind 0 reads all media_sessions rows; the
 * other kinds serve unrelated callers.
 */
public final class DispatchTask implements Callable {
	public final Object argument;
	public final Object source;
	public final int kind;

	/**
	 * First argument goes to argument and second to source, the reverse of the other constructor.
	 */
	public DispatchTask(Object _source, O3.a_2 _decoration, int _kind) {
		this.kind = _kind;
		this.argument = _source;
		this.source = _decoration;
	}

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
	public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
		switch (this.kind) {
			case 0:
				final Object __self = source;
				final Object __other = argument;
				final S0.n_2 database = ((MediaSessionDao) __self).database;
				final S0.r_2 builderQuery = (S0.r_2) __other;
				final Cursor cur = W0.b_2.b(database, builderQuery, false);
				try {
					final int mediaIdIdx = W0.a_2.b(cur, "id");
					final int timeIdx = W0.a_2.b(cur, "time_elapsed");
					final int completedIdx = W0.a_2.b(cur, "is_completed");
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
			case 1:
				// Waits up to a configured number of seconds and throws TimeoutException if no
				// result arrives by then.
				return (InputStream) ((dl) ((nA) argument).d.c((Si) source)).a.get((long) ((Integer) k3.r_2.d.c.a(vb_2.K4)).intValue(), TimeUnit.SECONDS);
			case 2:
				final var db = ((x0_2) source).a;
				db.a0();
				final k4.l_2 store = db.c;
				v2_2.z(store);
				return store.y0((String) argument);
			default:
				return ((t3.b_2) argument).d6(
						((t3.b_2) argument).c,
						((tk) source).a,
						((tk) source).b,
						((tk) source).c,
						((tk) source).d
				);
		}
	}

	@Override
	public void finalize() throws Throwable {
		// Only kind 0 keeps a query in argument, and m() is called on it at collection. For kind
		// 0, super.finalize() is not reached.
		if (kind == 0) {
			S0.r_2 builderInstance = (S0.r_2) argument;
			builderInstance.m();
			return;
		}
		super.finalize();
	}
}

package app.database;

import app.database.entities.SearchKeyword;

import com.google.android.gms.internal.ads.HB;
import com.google.android.gms.internal.ads.JL;
import com.google.android.gms.internal.ads.Ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * Kind 0 inserts a SearchKeyword through the DAO; kind 1 builds an HB from two values read with
 * get().
 */
public final class KeywordInsertOrResultTask implements Callable {
	public final int kind;
	public final Object source;
	public final Object argument;

	/**
	 * Order matters: the first argument is stored as argument and the second as source.
	 */
	public KeywordInsertOrResultTask(JL _source, JL _decoration) {
		this.kind = 1;
		this.argument = _source;
		this.source = _decoration;
	}

	public KeywordInsertOrResultTask(SearchKeywordDao _dao, SearchKeyword _keyword) {
		this.kind = 0;
		this.source = _dao;
		this.argument = _keyword;
	}

	@Override
	public final Object call() throws InterruptedException, ExecutionException {
		switch (kind) {
			case 0:
				final Object __arg = argument;
				var __self = (SearchKeywordDao) source;
				final S0.n_2 database = __self.database;
				database.c();
				try {
					var insertionAdapter = __self.insertionAdapter;
					SearchKeyword item2 = (SearchKeyword) __arg;
					// j() runs in finally; o() is reached only when the insert does not throw.
					insertionAdapter.e(item2);
					database.o();
					return c7.r_2.a;
				} finally {
					database.j();
				}
			default:
				// Both get() calls run on the calling thread, argument first.
				return new HB((JSONObject) ((k5.b_2) argument).get(), (Ui) ((k5.b_2) source).get());
		}
	}
}

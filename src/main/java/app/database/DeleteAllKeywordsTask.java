package app.database;

import java.util.concurrent.Callable;

public final class DeleteAllKeywordsTask implements Callable {
	public final SearchKeywordDao dao;

	public DeleteAllKeywordsTask(SearchKeywordDao _dao) {
		this.dao = _dao;
	}

	@Override
	public final Object call() {
		// The statement is acquired before the try and released in the outer finally even when the
		// delete throws.
		final var statement = this.dao.deleteAllAdapter.a();
		S0.n_2 database = this.dao.database;
		try {
			database.c();
			try {
				statement.q();
				database.o();
				return c7.r_2.a;
			} finally {
				database.j();
			}
		} finally {
			this.dao.deleteAllAdapter.c(statement);
		}
	}
}

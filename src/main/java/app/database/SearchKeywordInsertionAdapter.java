package app.database;

import app.database.entities.SearchKeyword;

public final class SearchKeywordInsertionAdapter extends S0.h_2 {
	public SearchKeywordInsertionAdapter(S0.n_2 _database) {
		super(_database);
	}

	@Override
	public final String b() {
		// nullif maps id 0 to NULL, so a keyword with id 0 gets a new id; a nonzero id replaces
		// that row.
		return "INSERT OR REPLACE INTO `search_keywords` (`id`,`keyword`) VALUES (nullif(?, 0),?)";
	}

	@Override
	public final void d(Z0.f_2 statement, Object entity) {
		var keyword = ((SearchKeyword) entity);
		statement.G(1, (long) keyword.id);
		statement.k(2, keyword.keyword);
	}
}

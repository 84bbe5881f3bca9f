package app.database;

import S0.x_2;

public final class SearchKeywordDeleteAllAdapter extends x_2 {
	public SearchKeywordDeleteAllAdapter(S0.n_2 _database) {
		super(_database);
	}

	@Override
	public final String b() {
		return "DELETE FROM search_keywords";
	}
}

package app.database;

import S0.x_2;

public final class SearchKeywordDeleteAdapter extends x_2 {
	public SearchKeywordDeleteAdapter(S0.n_2 _database) {
		super(_database);
	}

	@Override
	public final String b() {
		// Removes every row with exactly this keyword, whatever its id.
		return "DELETE FROM search_keywords WHERE keyword = ?";
	}
}

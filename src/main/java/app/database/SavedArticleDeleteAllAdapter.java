package app.database;

import S0.x_2;

public final class SavedArticleDeleteAllAdapter extends x_2 {
	public SavedArticleDeleteAllAdapter(S0.n_2 _database) {
		super(_database);
	}

	@Override
	public final String b() {
		// No WHERE clause, so every saved_articles row is removed.
		return "DELETE FROM saved_articles";
	}
}

package app.database;

import S0.x_2;

public final class SavedArticleDeleteAdapter extends x_2 {
	public SavedArticleDeleteAdapter(S0.n_2 _database) {
		super(_database);
	}

	@Override
	public final String b() {
		// Both id and type must match; the same id with another type is kept.
		return "DELETE FROM saved_articles WHERE article_id = ? AND article_type = ?";
	}
}

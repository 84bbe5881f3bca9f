package app.database;

import app.database.entities.SavedArticle;

public final class SavedArticleInsertionAdapter extends S0.h_2 {
	public SavedArticleInsertionAdapter(S0.n_2 _database) {
		super(_database);
	}

	@Override
	public final String b() {
		// A row clashing on a unique key is replaced instead of failing the insert.
		return "INSERT OR REPLACE INTO `saved_articles` (`article_id`,`article_type`) VALUES (?,?)";
	}

	@Override
	public final void d(Z0.f_2 statement, Object entity) {
		final SavedArticle savedArticle = (SavedArticle) entity;
		statement.G(1, savedArticle.articleId);
		statement.k(2, savedArticle.articleType);
	}
}

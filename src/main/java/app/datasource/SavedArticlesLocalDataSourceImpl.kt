/*
 * Stores saved articles locally through SavedArticlesDao, building a SavedArticle entity from each
 * id and type pair.
 */
package app.datasource

import app.article.SavedArticleKey
import app.database.SavedArticlesDao
import app.domain.SavedArticlesLocalDataSource
import app.database.entities.SavedArticle
import kotlinx.coroutines.flow.Flow

class SavedArticlesLocalDataSourceImpl(
    private val savedArticlesDao: SavedArticlesDao,
) : SavedArticlesLocalDataSource {
    /**
     * SavedArticlesFlow with type 0 routes the DAO's row flow through SavedArticleStateCollector,
     * so every emission is the Boolean row != null. That is why the cast to Flow<Boolean> holds.
     */
    override fun observeSavedArticles(
        articleId: Int,
        articleType: String,
    ): Flow<Boolean> = savedArticlesDao
        .observeArticle(articleId, articleType)
        .let { SavedArticlesFlow(0, it) as Flow<Boolean> }

    override suspend fun saveArticle(
        articleId: Int,
        articleType: String,
    ) {
        savedArticlesDao.insertArticle(
            SavedArticle(
                articleId = articleId,
                articleType = articleType,
            ),
        )
    }

    /**
     * All keys become entities and go to the DAO in a single replaceSavedArticles call. An empty
     * input list passes an empty list.
     */
    override suspend fun saveArticles(articles: List<SavedArticleKey>) {
        savedArticlesDao.replaceSavedArticles(
            articles.map { article ->
                SavedArticle(
                    articleId = article.articleId,
                    articleType = article.articleType,
                )
            },
        )
    }

    override suspend fun deleteSavedArticle(
        articleId: Int,
        articleType: String,
    ) {
        savedArticlesDao.updateArticle(articleId, articleType)
    }

    override suspend fun clearSavedArticles() {
        savedArticlesDao.clearAll()
    }
}

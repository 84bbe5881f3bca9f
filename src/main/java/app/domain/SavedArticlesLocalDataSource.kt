/*
 * Declares the saved articles kept on the device, each keyed by article id and type;
 * observeSavedArticles emits whether that pair is saved.
 */
package app.domain

import app.article.SavedArticleKey
import kotlinx.coroutines.flow.Flow

/**
 * The saved-article keys kept on the device.
 */
interface SavedArticlesLocalDataSource {
    fun observeSavedArticles(articleId: Int, articleType: String): Flow<Boolean>

    suspend fun saveArticle(articleId: Int, articleType: String)

    suspend fun saveArticles(articles: List<SavedArticleKey>)

    suspend fun deleteSavedArticle(articleId: Int, articleType: String)

    suspend fun clearSavedArticles()
}

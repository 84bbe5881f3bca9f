/*
 * Saved articles are keyed by article id plus type: refresh fetches the keys, observeSaved follows
 * one article's saved flag, and add or remove change that flag.
 */
package app.repository

import androidx.paging.PagingData
import app.article.SavedArticle
import app.article.SavedArticleKey
import kotlinx.coroutines.flow.Flow

interface SavedArticlesRepository {
    suspend fun refreshSavedArticles(): Result<List<SavedArticleKey>>

    fun observeSaved(articleId: Int, articleType: String): Flow<Boolean>

    fun pagedSavedArticles(): Flow<PagingData<SavedArticle>>

    suspend fun addSavedArticle(articleId: Int, articleType: String): Result<Boolean>

    suspend fun removeSavedArticle(articleId: Int, articleType: String): Result<Boolean>
}

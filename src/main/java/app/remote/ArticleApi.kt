package app.remote

import app.article.SavedArticleKey
import app.article.SavedArticlesPageResult

interface ArticleApi {
    /**
     * Fetches one page of saved articles with their content; limit sets how many items the page
     * holds.
     */
    suspend fun getSavedArticlesAndContent(limit: Int, offset: Int): Result<SavedArticlesPageResult>

    suspend fun deleteSavedArticle(articleId: Int, articleType: String): Result<Boolean>

    suspend fun putSavedArticle(articleId: Int, articleType: String): Result<Boolean>

    suspend fun fetchConfig(): Result<List<SavedArticleKey>>
}

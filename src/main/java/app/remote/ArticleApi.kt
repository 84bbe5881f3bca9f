package app.remote

import app.article.SavedArticlesPageResult
import java.io.Serializable

interface ArticleApi {
    /**
     * Fetches one page of top stories; perPage sets how many items the page holds.
     */
    suspend fun fetchTopStories(lose: Int, perPage: Int): Result<SavedArticlesPageResult>

    suspend fun sendReport(event: Int, textGravity: String ): Serializable

    suspend fun postEvent(event: Int, textGravity: String): Serializable

    suspend fun fetchConfig(): Serializable
}

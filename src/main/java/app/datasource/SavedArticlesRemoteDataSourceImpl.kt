/*
 * Adapts ApiService to ArticleApi and maps responses with DtoMappers. Every call is wrapped in
 * runCatching, so an exception thrown by the service comes back as a Result failure and is not
 * thrown to the caller.
 */
package app.datasource

import api.ApiService
import app.article.SavedArticlesPageResult
import app.mapper.DtoMappers
import app.article.SavedArticleKey
import app.remote.ArticleApi

class SavedArticlesRemoteDataSourceImpl(
    private val remoteApi: ApiService,
) : ArticleApi {
    /**
     * limit becomes take and offset becomes skip. For example, limit 20 with offset 40 skips 40
     * items and returns the next 20, including article metadata.
     */
    override suspend fun getSavedArticlesAndContent(
        limit: Int,
        offset: Int,
    ): Result<SavedArticlesPageResult> = runCatching {
        remoteApi.getSavedArticles(
            take = limit,
            skip = offset,
            includeArticleMetadata = true,
        ).let { DtoMappers.toSavedArticlesPageResult(it) }
    }

    override suspend fun putSavedArticle(
        articleId: Int,
        articleType: String,
    ): Result<Boolean> =
        runCatching {
            remoteApi.setArticleSaved(articleId, articleType)
        }

    override suspend fun deleteSavedArticle(
        articleId: Int,
        articleType: String,
    ): Result<Boolean> =
        runCatching {
            remoteApi.deleteSavedArticle(articleId, articleType)
        }

    /**
     * Requests every key in one call by starting at skip 0 with take Int.MAX_VALUE. Metadata is
     * left out and only the keys are mapped.
     */
    override suspend fun fetchConfig(): Result<List<SavedArticleKey>> =
        runCatching {
            remoteApi.getSavedArticles(
                take = Int.MAX_VALUE,
                skip = 0,
                includeArticleMetadata = false,
            ).let { DtoMappers.toSavedArticles(it) }
        }
}

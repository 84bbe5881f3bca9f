package app.datasource

import api.ApiService
import app.article.SavedArticlesPageResult
import app.mapper.DtoMappers
import app.model.SavedArticle
import app.remote.ArticleApi

class SavedArticlesRemoteDataSourceImpl(
    private val remoteApi: ApiService,
) : ArticleApi {
    override suspend fun getSavedArticlesAndContent(
        limit: Int,
        offset: Int,
    ): Result<SavedArticlesPageResult> = runCatching {
        remoteApi.getSavedArticles(
            limit = limit,
            offset = offset,
            includeUnread = true,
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

    override suspend fun fetchConfig(): Result<List<SavedArticle>> =
        runCatching {
            // Int.MAX_VALUE with offset 0 requests all saved articles in a single page, here with
            // includeUnread false.
            remoteApi.getSavedArticles(
                limit = Int.MAX_VALUE,
                offset = 0,
                includeUnread = false,
            ).let { DtoMappers.toSavedArticles(it) }
        }
}

/*
 * Loads an article and the URL of its spoken version from the backend API, each wrapped in a
 * Result. Both calls follow one chain: catch the failure, log it at debug level, then replace it
 * with what mapException returns.
 */
package app.banners

import api.ApiService
import app.article.Article
import app.mapper.toArticle
import app.repository.ArticleDataRepository
import errors.mapException
import logging.AppLog

/**
 * Implementation of [ArticleDataRepository] on the backend API.
 */
class MenuRepositoryImpl(
    private val api: ApiService,
) : ArticleDataRepository {
    /**
     * Success passes through untouched; only a failure is logged and remapped.
     */
    override suspend fun fetchArticle(articleId: Int, articleType: String): Result<Article> =
        runCatching { api.getArticle(articleId, articleType).toArticle() }
            .onFailure { AppLog.instance.d(it, "An error occurred while getting article $articleId") }
            .recoverCatching { throw mapException(it) }

    override suspend fun fetchVoiceOverUrl(articleId: Int, articleType: String): Result<String> =
        runCatching { api.getSpokenArticleUrl(articleId, articleType).url }
            .onFailure { AppLog.instance.d(it, "An error occurred while getting the voice-over of article $articleId") }
            .recoverCatching { throw mapException(it) }
}

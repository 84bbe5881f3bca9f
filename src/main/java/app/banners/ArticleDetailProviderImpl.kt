package app.banners

import app.action.GetWebViewConfigUseCase
import app.article.ArticleLocale
import app.article.WebResourceContent
import app.detail.model.ArticleDetail
import app.detail.model.ArticleRequest
import app.detail.provider.ArticleDetailProvider
import app.usecase.GetWebViewConfig
import logging.AppLog
import kotlinx.coroutines.flow.first

/**
 * Retrieves detailed article payloads.
 *
 * The provider resolves the requested locale and delegates to [GetWebViewConfigUseCase] to
 * resolve the WebView configuration for the article.
 *
 * @param configSource Use case returning the WebView configuration for the article.
 */
class ArticleDetailProviderImpl(
    configSource: GetWebViewConfig,
) : ArticleDetailProvider {
    private val configSource: GetWebViewConfigUseCase = configSource

    override suspend fun getArticleDetail(request: ArticleRequest): Result<ArticleDetail> {
        val idValue: String =
            request.articleId
        val articleDetail: Result<ArticleDetail> =
            runCatching {
                // A null language code, or one that matches no ArticleLocale entry, reaches
                // requireNotNull below as null.
                val languageCode = request.languageCode
                // Pick the first known locale matching the requested language code
                val selectedLocale =
                    if (languageCode != null) {
                        ArticleLocale.entries.firstOrNull { languageCode.equals(it.code, false) }
                    } else {
                        null
                    }
                // Throws IllegalArgumentException when no locale was resolved. runCatching turns
                // it into a failed Result instead of letting it escape.
                val localeValue = requireNotNull(selectedLocale?.value)
                val config = configSource(
                    action =
                        GetWebViewConfigUseCase.Action.GetArticle(
                            idValue,
                            localeValue.articleType,
                        ),
                ).first().getOrThrow() as WebResourceContent.WebLoadRequest
                ArticleDetail.Article(
                    url =
                        config.url,
                    articleContent =
                        null,
                )
            }

        // Every failure is logged with the article id, and the failed Result is still returned to
        // the caller.
        articleDetail.onFailure {
            AppLog.instance.d(it, "An error occurred while getting details for article $idValue")
        }

        return articleDetail
    }
}

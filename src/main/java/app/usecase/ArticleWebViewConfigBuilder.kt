/*
 * Builds the web load request that renders one article. The render URL is composed from the
 * configured base authority, the API path and the article id, and the parent's URL helper then
 * appends the consent fragment. Headers come from the view scope, then the screen size, then the
 * optional cookie permission. A public share URL for the same id is added.
 */
package app.usecase

import android.net.Uri
import app.action.GetWebViewConfigUseCase
import app.article.ApiConfiguration
import app.article.ViewScope
import app.article.WebResourceContent

class ArticleWebViewConfigBuilder(
    private val parent: GetWebViewConfig,
    private val params: GetWebViewConfigUseCase.Action.GetArticle
) {
    suspend operator fun invoke(viewScope: ViewScope, consentUrlFragment: String?, cookiePermission: Pair<String, String>?, cmpEnabled: Boolean, config: ApiConfiguration): WebResourceContent.WebLoadRequest {
        val articleId = params.articleId
        // Encoded path segments take the article id exactly as given. articleType becomes a query
        // parameter only when it is non-null, and that happens before the fragment is attached.
        val articleUrl = Uri.Builder()
            .scheme("https")
            .encodedAuthority(config.articleRenderBaseUrl)
            .appendEncodedPath("api")
            .appendEncodedPath("v1")
            .appendEncodedPath("Render/Article")
            .appendEncodedPath(articleId).apply { params.articleType?.let { appendQueryParameter("articleType", it) } }
            .build().toString()
            .let { parent.urlFragments.appendFragment(it, consentUrlFragment) }
        val headers = buildList {
            add(viewScope.headers())
            add(parent.deviceInfo.screenSize(cmpEnabled))
            if (cookiePermission != null) add(cookiePermission)
        }
        val shareUrl = Uri.Builder()
            .scheme("https")
            .encodedAuthority("www.nd.nl/lees")
            .appendEncodedPath(articleId)
            .build().toString()
        return WebResourceContent.WebLoadRequest(articleUrl, headers, shareUrl)
    }
}

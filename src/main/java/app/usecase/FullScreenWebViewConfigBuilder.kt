/*
 * Builds a full-screen web resource from a URL supplied in the action. The consent fragment is
 * appended to that URL. Headers are gathered in the same order as for articles: view scope, screen
 * size, then the cookie-permission pair only when present.
 */
package app.usecase

import app.action.GetWebViewConfigUseCase
import app.article.ViewScope
import app.article.WebResourceContent

class FullScreenWebViewConfigBuilder(
    private val parent: GetWebViewConfig,
    private val params: GetWebViewConfigUseCase.Action.GetFullScreen
) {
    operator fun invoke(viewScope: ViewScope, consentUrlFragment: String?, cookiePermission: Pair<String, String>?, cmpEnabled: Boolean): WebResourceContent.FullScreen {
        val articleUrl = parent.urlFragments.appendFragment(params.url, consentUrlFragment)
        val headers = buildList {
            add(viewScope.headers())
            add(parent.deviceInfo.screenSize(cmpEnabled))
            if (cookiePermission != null) add(cookiePermission)
        }
        return WebResourceContent.FullScreen(articleUrl, headers)
    }
}

package app.usecase

import android.content.res.Resources
import app.action.GetWebViewConfigUseCase
import app.article.ApplicationDetails
import app.article.WebResourceContent
import app.elletec.ElleTec
import app.repository.AppConfigurationRepository
import app.repository.UserRepository
import deeplink.UrlFragments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Builds the web-view request of an article or a full-screen page from the signed-in user (the
 * Authorization header), the given consent (URL fragment and cookie-permission header) and the
 * app configuration (the article render host).
 */
class GetWebViewConfig(
    val deviceInfo: ApplicationDetails,
    val urlFragments: UrlFragments,
    private val userRepository: UserRepository,
    private val appConfigurationRepository: AppConfigurationRepository,
    private val elleTec: ElleTec,
) : GetWebViewConfigUseCase {

    override fun invoke(action: GetWebViewConfigUseCase.Action): Flow<Result<WebResourceContent>> {
        val consent = elleTec.observeConsentState()
        return combine(
            userRepository.observeAccountState(),
            ConsentStringFlow(consent),
            CookiePermissionFlow(consent),
            TcStringFlow(consent),
        ) { viewScope, consentUrlFragment, cookiePermission, cmpEnabled ->
            runCatching {
                when (action) {
                    is GetWebViewConfigUseCase.Action.GetArticle -> {
                        val config = appConfigurationRepository.getAppConfiguration(null).getOrThrow().apiConfiguration
                        ArticleWebViewConfigBuilder(this, action)(viewScope, consentUrlFragment, cookiePermission, cmpEnabled, config)
                    }
                    is GetWebViewConfigUseCase.Action.GetFullScreen ->
                        FullScreenWebViewConfigBuilder(this, action)(viewScope, consentUrlFragment, cookiePermission, cmpEnabled)
                }
            }
        }
    }
}

/**
 * The screen width in dp the page is laid out for; a page under an IAB consent platform is told
 * so, to leave room for its banner.
 */
fun ApplicationDetails.screenSize(cmpEnabled: Boolean): Pair<String, String> {
    val metrics = Resources.getSystem().displayMetrics
    val width = (metrics.widthPixels / metrics.density).toInt()
    return "screen-size" to if (cmpEnabled) "$width;cmp" else "$width"
}

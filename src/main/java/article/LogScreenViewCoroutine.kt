/*
 * Sends one screen-view analytics event for an article through the view model's analytics tracker,
 * using the fixed screen label "article" and a screen name derived from the article by
 * ScreenName.fromArticle.
 */
package article

import analytics.AnalyticsEvent
import analytics.AnalyticsParams
import app.analytics.ScreenName
import analytics.ScreenType
import app.article.Article
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

class LogScreenViewCoroutine(
    private val model: ArticleViewModel,
    private val article: Article
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(model.analytics) {
            val screenType = ScreenType.Onboarding
            track(
                AnalyticsEvent.ScreenView(
                    AnalyticsParams.Screen("article", ScreenName.fromArticle(article))
                )
            )
        }
    }
}

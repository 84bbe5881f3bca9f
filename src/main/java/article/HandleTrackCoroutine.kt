package article

import analytics.AnalyticsEvent
import analytics.AnalyticsParams
import app.article.ArticleEvents
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

class HandleTrackCoroutine(
    private val model: ArticleViewModel,
    private val event: ArticleEvents.Track
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The event name and data pass through unchanged as one Track event.
        with(model.analytics) { track(AnalyticsEvent.Track(event.name, AnalyticsParams.Data(event.data))) }
    }
}

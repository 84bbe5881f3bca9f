package article

import app.analytics.AnalyticsEvent
import app.article.JsBridgeEvent
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

class HandleTrackCoroutine(
    private val model: ArticleViewModel,
    private val event: JsBridgeEvent.Tracking
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The event id and source pass through unchanged as one Track event.
        with(model.analytics) { track(AnalyticsEvent.Track(event.id, event.source)) }
    }
}

/*
 * Collects the JS bridge events from the view model's use case, suspending the caller while the
 * flow runs. Tracking events are sent to analytics in a new coroutine on the view model scope, so
 * collection does not wait on them. VoiceOver events set the mutable voice-over state directly,
 * and all other events are ignored.
 */
package article

import androidx.lifecycle.viewModelScope
import app.action.EventsFlowActions
import app.article.JsBridgeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel

class ObserveJsBridgeCoroutine(private val model: ArticleViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.jsBridgeUseCase(EventsFlowActions.Params.All)
            .collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    when (value) {
                        is JsBridgeEvent.Tracking -> {
                            model.viewModelScope.launch { HandleTrackCoroutine(model, value)(this) }
                        }

                        is JsBridgeEvent.VoiceOver -> {
                            model.mutableVoiceOverEnabled.value = value.enabled
                        }
                    }
                }
            })
    }
}

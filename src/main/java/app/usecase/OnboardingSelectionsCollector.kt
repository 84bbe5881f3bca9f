/*
 * Forwards each topic selection downstream as true when present and false when null.
 */
package app.usecase

import app.article.TopicSelection
import kotlinx.coroutines.flow.FlowCollector

class OnboardingSelectionsCollector<T>(
    private val upstream: FlowCollector<Boolean>,
) : FlowCollector<TopicSelection?> {
    override suspend fun emit(value: TopicSelection?) {
        return upstream.emit(value != null)
    }
}

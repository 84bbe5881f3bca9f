/*
 * Turns a stream of nullable publications into a Boolean stream. Each upstream value is passed
 * downstream as true when it is non-null and false when it is null.
 */
package app.usecase

import app.article.NewspaperPublication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingCompletedFlow(
    private val upstream: Flow<NewspaperPublication?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OnboardingCompletedCollector(collector))
    }

    private class OnboardingCompletedCollector<T>(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            return downstream.emit(value != null)
        }
    }
}

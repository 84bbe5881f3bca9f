package app.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

/**
 * Flow helpers the screens share; an instance (of a kind) is also the AppComponent's preferences
 * module holder.
 */
class FlowCollectHelper(val kind: Int) {

    companion object {
        /** Suspends until [flow] emits and returns that first value. */
        @JvmStatic
        suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

        /** [flow] as a StateFlow in [scope] that holds [initial] until the first emission. */
        @JvmStatic
        fun <T> flowWithDefault(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): StateFlow<T> =
            flow.stateIn(scope, started, initial)

        /** Emits every value of [flow] into [collector]. */
        @JvmStatic
        suspend fun <T> emitTo(flow: Flow<T>, collector: FlowCollector<T>) = collector.emitAll(flow)

        /** Runs [action] on each value of [flow]. */
        @JvmStatic
        suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
    }
}

package app.flow

import kotlinx.coroutines.flow.Flow

/** Runs [action] on each value of this flow until it completes. */
suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) = collect { action(it) }

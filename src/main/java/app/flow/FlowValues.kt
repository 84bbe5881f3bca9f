package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * The flow's current value: its first emission.
 */
suspend fun <T> Flow<T>.firstValue(): T = first()

/**
 * The flow as its observers share it: a value equal to the one before is not handed on again.
 */
fun <T> Flow<T>.shareIn(): Flow<T> = distinctUntilChanged()

package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** Passes only the values that report a metered network. */
fun Flow<Boolean>.filterUpdates(): Flow<Boolean> = filter { it }

package source

import kotlinx.coroutines.flow.StateFlow

/**
 * A value kept up to date from its store (preferences/PreferenceFlow.kt).
 */
interface DataSource<T> {
    val data: StateFlow<T>
}

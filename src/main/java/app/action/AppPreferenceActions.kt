/*
 * Observes an integer app preference picked by a Params key; FontScale is the only key.
 */
package app.action

import kotlinx.coroutines.flow.Flow

interface AppPreferenceActions {

    sealed class Params {
        data object FontScale : Params()
    }

    operator fun invoke(params: Params): Flow<Int>
}

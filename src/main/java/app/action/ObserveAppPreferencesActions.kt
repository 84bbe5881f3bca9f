package app.action

import kotlinx.coroutines.flow.Flow
import usecase.ConnectionPreference

interface ObserveAppPreferencesActions : ConnectionPreference {

    sealed class Action {
        /** isOnboarding: the prompt comes from onboarding rather than from a later screen. */
        data class Observe(val isOnboarding: Boolean) : Action()
    }

    fun observe(params: Action): Flow<Any?>
}

package app.action

import kotlinx.coroutines.flow.Flow

interface ObserveAppPreferencesActions {

    sealed class Action {
        /** isOnboarding: the prompt comes from onboarding rather than from a later screen. */
        data class Observe(val isOnboarding: Boolean) : Action()
    }

    fun observe(params: Action): Flow<Any?>
}

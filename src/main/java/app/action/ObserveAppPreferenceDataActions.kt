package app.action

import app.usecase.ObservePreferenceUseCase
import usecase.AppPreference

interface ObserveAppPreferenceDataActions : ObservePreferenceUseCase, AppPreference {

    sealed class Action {
        data object Observe : Action()
    }

    /** Ready is the onboarded flag this use case observes. */
    override fun observe(key: AppPreference.Key) = invoke(ObservePreferenceUseCase.Params.Default)
}

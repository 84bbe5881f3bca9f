package app.action

import app.usecase.ObservePreferenceUseCase

interface ObserveAppPreferenceDataActions : ObservePreferenceUseCase {

    sealed class Action {
        data object Observe : Action()
    }
}

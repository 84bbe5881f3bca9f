package interactors

import app.usecase.ObservePreferenceUseCase

/** The bottom menu visibility flag, by the name BottomMenuViewModel takes it under. */
typealias BottomNavInteractor = ObservePreferenceUseCase

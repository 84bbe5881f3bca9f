package app.usecase

import kotlinx.coroutines.flow.Flow

interface ObservePreferenceUseCase {
    sealed class Params {
        data object Default : Params()
    }

    /** Whether the bottom menu may load its tabs. */
    operator fun invoke(params: Params): Flow<Boolean>
}

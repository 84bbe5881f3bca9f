package app.action

import kotlinx.coroutines.flow.Flow

/** Whether onboarding may be finished: the done button follows it. */
interface OnboardingCompletedAction {
    sealed class Params {
        data object Default : Params()
    }

    operator fun invoke(params: Params): Flow<Boolean>
}

package app.ui.onboarding

import app.flow.collectValues
import app.usecase.AppPreferenceUseCase
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

/**
 * Suspends while collecting; each value delivered replaces mutableSelection.
 */
internal suspend fun OnboardingViewModel.initialStateCollector() =
    appPreferenceUseCase.observeCompleted(AppPreferenceUseCase.Preference.Completed).collectValues {
        mutableSelection.value = it
    }

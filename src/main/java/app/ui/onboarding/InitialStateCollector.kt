/*
 * Suspends while collecting the onboarding preferences flow, and copies each emitted value into
 * the view model's mutable selection.
 */
package app.ui.onboarding

import app.flow.collectFlow
import app.action.OnboardingCompletedAction
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

internal suspend fun OnboardingViewModel.initialStateCollector() =
    appPreferences(OnboardingCompletedAction.Params.Default).collectFlow {
        mutableSelection.value = it
    }

/*
 * Suspending helper that stores onboarding as completed by invoking a default set-preference
 * action.
 */
package app.ui.onboarding

import app.action.CompletedPreferenceActions
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

internal suspend fun OnboardingViewModel.onboardingCompleted() =
    completedPreferenceActions.invoke(CompletedPreferenceActions.Action.SetPreference())

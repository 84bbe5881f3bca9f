/*
 * Suspending helper that logs an onboarding screen view through the view model's analytics.
 */
package app.ui.onboarding

import app.analytics.ScreenName
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

internal suspend fun OnboardingViewModel.logScreenViewEvent() =
    analytics.logScreenView(ScreenName.Onboarding)

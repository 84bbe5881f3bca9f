package app.ui.onboarding

import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel

/**
 * The done button's coroutine, as NavigateBackClickListener launches it in the onboarding view
 * model's scope.
 */
internal fun OnboardingCompletedCoroutine(viewModel: OnboardingViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.onboardingCompleted()
}

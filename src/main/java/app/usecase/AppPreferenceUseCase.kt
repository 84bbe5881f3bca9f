/*
 * Reports onboarding completion as a Boolean flow, ignoring params. The source is chosen by the
 * ordinal of the selector type looked up for "none".
 */
package app.usecase

import app.action.OnboardingCompletedAction
import app.article.ApplicationDetails
import app.article.SelectorType
import app.repository.AppPreferenceRepository
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class AppPreferenceUseCase(
    private val appPreferenceRepo: ApplicationDetails,
    private val appPreferenceRepository: AppPreferenceRepository,
) : OnboardingCompletedAction {
    override fun invoke(params: OnboardingCompletedAction.Params): Flow<Boolean> {
        // Ordinal 0 is true once a publication is selected, 1 once a region is selected, and 2 is
        // always true. Any other ordinal throws.
        return when (SelectorType.fromValue("none").ordinal) {
            0 -> OnboardingCompletedFlow(appPreferenceRepository.selectedPublication())
            1 -> appPreferenceRepository.observeSelectedRegion().map { it != null }
            2 -> flowOf(true)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

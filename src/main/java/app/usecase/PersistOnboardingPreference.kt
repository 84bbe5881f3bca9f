/*
 * Records in app preferences whether onboarding is completed, with failures caught into a Result.
 */
package app.usecase

import app.repository.AppPreferenceRepository
import app.action.CompletedPreferenceActions

class PersistOnboardingPreference(
    private val appPreferenceRepository: AppPreferenceRepository
) : CompletedPreferenceActions {

    override suspend fun invoke(action: CompletedPreferenceActions.Action): Result<Unit> {
        // Other Action kinds throw from this cast.
        action as CompletedPreferenceActions.Action.SetPreference
        return runCatching {
            appPreferenceRepository.setOnboarded(action.isCompleted)
        }
    }
}

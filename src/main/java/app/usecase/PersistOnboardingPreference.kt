package app.usecase

import app.repository.AppPreferenceRepository
import nl.selsaren.pubble.domain.usecase.PersistOnboardingPreferenceUseCase

class PersistOnboardingPreference(
    private val appPreferenceRepository: AppPreferenceRepository
) : PersistOnboardingPreferenceUseCase {

    override suspend fun invoke(action: PersistOnboardingPreferenceUseCase.Params): Result<Unit> {
        // Another Params type throws ClassCastException here; only repository errors inside
        // runCatching become a failed Result.
        action as PersistOnboardingPreferenceUseCase.Params.SetPreference
        return runCatching {
            appPreferenceRepository.setOnboarded(action.isOnboarded)
        }
    }
}

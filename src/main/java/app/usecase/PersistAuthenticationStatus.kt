/*
 * Stores the authentication flag in app preferences and reports the outcome as a Result.
 */
package app.usecase

import app.repository.AppPreferenceRepository
import nl.selsaren.pubble.domain.usecase.PersistAuthenticationStatusUseCase

class PersistAuthenticationStatus(
    private val appPreferenceRepository: AppPreferenceRepository,
) : PersistAuthenticationStatusUseCase {

    override suspend fun invoke(action: PersistAuthenticationStatusUseCase.Params): Result<Unit> {
        // Any other Params kind throws here, outside runCatching, instead of returning a failure.
        action as PersistAuthenticationStatusUseCase.Params.SetPreference
        return runCatching {
            appPreferenceRepository.setAuthenticated(action.isAuthenticated)
        }
    }
}

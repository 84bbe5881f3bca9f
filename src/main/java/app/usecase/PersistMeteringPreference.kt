/*
 * Turns metering on or off in the newspaper repository and returns the outcome as a Result.
 */
package app.usecase

import app.repository.NewspaperRepository
import nl.selsaren.pubble.domain.usecase.PersistMeteringPreferenceUseCase

class PersistMeteringPreference(
    private val newspaperRepository: NewspaperRepository
) : PersistMeteringPreferenceUseCase {

    override suspend fun invoke(action: PersistMeteringPreferenceUseCase.Params): Result<Unit> {
        // A Params other than SetPreference throws here instead of yielding a failure.
        action as PersistMeteringPreferenceUseCase.Params.SetPreference
        return runCatching { newspaperRepository.setMetering(action.isEnabled) }
    }
}

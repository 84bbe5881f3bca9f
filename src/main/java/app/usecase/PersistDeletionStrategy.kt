/*
 * Saves the chosen deletion strategy in the newspaper repository, with success or a thrown error
 * wrapped in a Result.
 */
package app.usecase

import app.repository.NewspaperRepository
import nl.selsaren.pubble.domain.usecase.PersistDeletionStrategyUseCase

class PersistDeletionStrategy(
    private val newspaperRepository: NewspaperRepository
) : PersistDeletionStrategyUseCase {

    override suspend fun invoke(action: PersistDeletionStrategyUseCase.Params): Result<Unit> {
        // Other Params kinds throw from this cast.
        action as PersistDeletionStrategyUseCase.Params.SetStrategy
        return runCatching { newspaperRepository.setDeletionStrategy(action.strategy) }
    }
}

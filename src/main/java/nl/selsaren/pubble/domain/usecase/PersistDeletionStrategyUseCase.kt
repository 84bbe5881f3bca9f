/*
 * Contract for saving the auto-deletion strategy: the suspending invoke takes a Params.SetStrategy
 * and reports its outcome as a Result<Unit>.
 */
package nl.selsaren.pubble.domain.usecase

import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

interface PersistDeletionStrategyUseCase {
    sealed class Params {
        /** When downloaded editions are deleted without asking. */
        data class SetStrategy(val strategy: AutoDeletionStrategy) : Params()
    }

    suspend operator fun invoke(action: Params): Result<Unit>
}

package usecase

import kotlinx.coroutines.flow.Flow
import nl.selsaren.newspaperreader.model.AutoDeletionStrategy

/** The account screen's newspaper setting: when downloaded editions are deleted. */
interface ContentUseCase {
    object Params

    operator fun invoke(params: Params): Flow<AutoDeletionStrategy>
}

package usecase

import kotlinx.coroutines.flow.Flow

/** The account screen's newspaper setting: downloads may use a metered network without asking. */
interface NewspaperUseCase {
    object Params

    operator fun invoke(params: Params): Flow<Boolean>
}

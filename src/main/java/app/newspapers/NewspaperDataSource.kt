package app.newspapers

import app.repository.NewspaperRepository
import kotlinx.coroutines.flow.Flow
import usecase.NewspaperUseCase

/** ViewModelProviders sets [newspaperRepository] right after construction. */
class NewspaperDataSource : NewspaperUseCase {
    lateinit var newspaperRepository: NewspaperRepository

    override fun invoke(params: NewspaperUseCase.Params): Flow<Boolean> = newspaperRepository.observeMetering()
}

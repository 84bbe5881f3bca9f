package app.usecase

import app.action.PersistKeywordActions
import app.repository.SearchRepository

/**
 * Use case for persisting a search keyword.
 *
 * The actual persistence is delegated to the repository layer.
 *
 * @property searchRepository Repository handling the actual persistence of keywords
 */
class PersistSearchKeywordUseCase(
    private val searchRepository: SearchRepository
) : PersistKeywordActions {

    /**
     * Executes the use case to persist a search keyword.
     *
     * @param action The persist keyword action containing the keyword data
     * @return Result indicating success or failure of the persistence operation
     */
    override suspend operator fun invoke(action: PersistKeywordActions.Action.PersistKeyword) =
        searchRepository.persistSearchKeyword(action.keyword)
}

/*
 * Clears the stored search keywords by calling the search repository directly, with no parameters
 * and no error wrapping.
 */
package app.usecase

import app.action.DeleteSearchKeywordsActions
import app.repository.SearchRepository

class DeleteSearchKeywordsUseCase(
  private val searchRepository: SearchRepository
) : DeleteSearchKeywordsActions {

  override suspend fun deleteSearchKeywords() =
    searchRepository.deleteSearchKeywords()
}

/*
 * Exposes the content store's paging data for read articles. The params argument is not used.
 */
package app.usecase

import app.action.ObserveReadArticlesAction
import app.repository.ContentStore

class ObserveReadArticlesUseCase(
  private val readArticlesRepository: ContentStore
) : ObserveReadArticlesAction {

  override fun invoke(params: ObserveReadArticlesAction.Params) =
    readArticlesRepository.getPagingData()
}

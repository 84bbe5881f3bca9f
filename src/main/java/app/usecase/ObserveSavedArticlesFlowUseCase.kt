/*
 * Exposes the saved-articles repository's paged saved articles directly, ignoring params and
 * adding no mapping.
 */
package app.usecase

import app.action.ObserveSavedArticlesFlowAction
import app.repository.SavedArticlesRepository

class ObserveSavedArticlesFlowUseCase(
  private val savedArticlesRepository: SavedArticlesRepository
) : ObserveSavedArticlesFlowAction {

  override fun invoke(params: ObserveSavedArticlesFlowAction.Params) =
    savedArticlesRepository.pagedSavedArticles()
}

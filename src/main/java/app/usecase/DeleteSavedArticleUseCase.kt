/*
 * Removes one saved article by passing its id and type to the saved-articles repository, and
 * returns whatever that call returns.
 */
package app.usecase

import app.action.DeleteSavedArticleActions
import app.repository.SavedArticlesRepository

class DeleteSavedArticleUseCase(
  private val savedArticlesRepository: SavedArticlesRepository
) : DeleteSavedArticleActions {

  override suspend fun deleteSavedArticle(action: DeleteSavedArticleActions.Action.DeleteSavedArticle) =
    savedArticlesRepository.removeSavedArticle(action.articleId, action.articleType)

}

/*
 * Saves an article by its id and type and returns the repository's Result<Boolean> unchanged.
 */
package app.usecase

import app.action.SaveArticleActions
import app.repository.SavedArticlesRepository

class SaveArticleUseCase(
    private val savedArticlesRepository: SavedArticlesRepository,
) : SaveArticleActions {
    override suspend fun execute(params: SaveArticleActions.Action.SaveArticle): Result<Boolean> {
        return savedArticlesRepository.addSavedArticle(params.articleId, params.articleType)
    }
}

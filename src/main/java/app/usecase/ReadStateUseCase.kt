package app.usecase

import app.action.ReadStateActions
import app.repository.SavedArticlesRepository
import kotlinx.coroutines.flow.Flow

class ReadStateUseCase(private val savedArticlesRepository: SavedArticlesRepository) : ReadStateActions {

    /**
     * Whether the article is among the saved ones, emitted again whenever that changes.
     */
    override fun execute(action: ReadStateActions.Action.ReadState): Flow<Boolean> =
        savedArticlesRepository.observeSaved(action.articleId, action.articleType)
}

package usecases

import app.article.NewsTab
import kotlinx.coroutines.flow.Flow

interface GetMenuItemsUseCase {
    data object Params

    /** The news tabs; empty when the menu can't be read. */
    operator fun invoke(params: Params): Flow<List<NewsTab>>
}

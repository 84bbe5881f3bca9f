package app.usecase

import app.article.BottomMenuItem
import kotlinx.coroutines.flow.Flow

interface GetMenuItemsUseCase {
    sealed class Params {
        data object Default : Params()
    }

    /** The bottom menu tabs from the configured menu. */
    operator fun invoke(params: Params): Flow<List<BottomMenuItem>>
}

package app.action

import app.article.ViewScope
import kotlinx.coroutines.flow.Flow

/** The signed-in state of the user (ViewScope.Known when signed in). */
interface GetUserStateUseCase {
    operator fun invoke(params: Action = Action.Get): Flow<ViewScope>

    sealed class Action {
        data object Get : Action()
    }
}

package app.action

import kotlinx.coroutines.flow.Flow

interface SessionManager {
    data object Params

    operator fun invoke(params: Params): Flow<Any?>
}

package app.action

import app.article.RetentionPeriod
import kotlinx.coroutines.flow.Flow

/** The stored retention period of read articles. */
interface ObserveInsetsAction {
    object Params

    operator fun invoke(params: Params): Flow<RetentionPeriod>
}

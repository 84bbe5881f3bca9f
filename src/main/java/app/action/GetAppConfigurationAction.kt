package app.action

import app.article.TopicSelection
import kotlinx.coroutines.flow.Flow

interface GetAppConfigurationAction {
    data object Params

    /** The regions of the stored configuration. */
    operator fun invoke(params: Params): Flow<List<TopicSelection>>
}

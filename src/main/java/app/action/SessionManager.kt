/*
 * Streams a nullable TopicSelection as a Flow; Default is the only Params.
 */
package app.action

import app.article.TopicSelection
import kotlinx.coroutines.flow.Flow

interface SessionManager {
    sealed interface Params {
        data object Default : Params
    }

    operator fun invoke(params: Params): Flow<TopicSelection?>
}

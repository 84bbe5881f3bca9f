/*
 * Streams a Boolean for one article, keyed by its integer id together with its type string.
 */
package app.action

import kotlinx.coroutines.flow.Flow

interface ReadStateActions {

    fun execute(action: Action.ReadState): Flow<Boolean>

    sealed class Action {

        data class ReadState(val articleId: Int, val articleType: String) : Action()
    }
}

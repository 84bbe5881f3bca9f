/*
 * findMenuItem turns a ProcessItem, an id and a name, into a ProcessedMenuItem wrapped in Result.
 */
package app.action

import app.article.ProcessedMenuItem

interface ProcessItemActions {

    sealed class Action {

        /**
         * Abstract on Action, so every subtype exposes id without a cast.
         */
        abstract val id: Int

        data class ProcessItem(
            override val id: Int,
            val name: String
        ) : Action()
    }

    suspend fun findMenuItem(action: Action.ProcessItem): Result<ProcessedMenuItem>
}

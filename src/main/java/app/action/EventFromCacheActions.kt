/*
 * Looks up one EventItem by its integer id and returns the outcome wrapped in a Result.
 */
package app.action

import app.article.EventItem

interface EventFromCacheActions {

    sealed class Action {
        data class Get(val id: Int) : Action()
    }

    suspend operator fun invoke(action: Action.Get): Result<EventItem>
}

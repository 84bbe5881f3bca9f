/*
 * Resolves a path string to a Destination and returns the outcome in a Result; Path is the only
 * request.
 */
package app.action

import app.article.Destination

interface GetPageByPathRouteInfoActions {

    sealed class Action {
        data class Path(val path: String) : Action()
    }

    suspend fun execute(params: Action.Path): Result<Destination>
}

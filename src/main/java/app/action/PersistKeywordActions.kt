/*
 * Stores one Keyword through the operator invoke, so an instance is called like a function and
 * returns Result<Unit>.
 */
package app.action

import app.article.Keyword

interface PersistKeywordActions {
    suspend operator fun invoke(action: Action.PersistKeyword): Result<Unit>

    sealed class Action {

        data class PersistKeyword(
            val keyword: Keyword
        ) : Action()
    }
}

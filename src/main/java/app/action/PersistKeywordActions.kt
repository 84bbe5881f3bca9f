package app.action

import app.article.Keyword

interface PersistKeywordActions {

    sealed class Action {

        /**
         * Wraps one Keyword per action; several keywords need several actions.
         */
        data class Persist(
            val keyword: Keyword
        ) : Action()
    }
}

package app.action

import G0.E0_2
import app.article.Article

/**
 * The handler accepts only Search, never the wider Action type.
 */
interface SearchActions : ActionHandler<SearchActions.Action.Search, E0_2<Article>> {

    sealed class Action {

        class Search : Action() {

            /**
             * Any Search equals any other Search; no field takes part.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Search
            }

            // No search request is kept, so there is nothing to hash.
            override fun hashCode(): Int {
                throw NullPointerException()
            }

            /**
             * Always reports a null request, since Search stores none.
             */
            override fun toString(): String {
                return "Search(searchRequest=null)"
            }
        }
    }
}

/*
 * observe maps a Search action to a Flow of PagingData pages of Article, so results arrive page by
 * page. Search is a plain class whose equals, hashCode and toString all go by the query alone.
 */
package app.action

import androidx.paging.PagingData
import app.article.Article
import app.article.SearchQuery
import kotlinx.coroutines.flow.Flow

interface SearchActions {
    fun observe(params: Action.Search): Flow<PagingData<Article>>

    sealed class Action {

        class Search(val query: SearchQuery) : Action() {

            /**
             * Two searches are equal when their queries are.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Null or any other type fails the is check and gives false; otherwise equality
                // rests on the queries.
                return other is Search && query == other.query
            }

            override fun hashCode(): Int {
                return query.hashCode()
            }

            /**
             * Reports the query as the search request.
             */
            override fun toString(): String {
                return "Search(searchRequest=$query)"
            }
        }
    }
}

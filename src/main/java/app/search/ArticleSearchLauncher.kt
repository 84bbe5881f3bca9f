/*
 * Runs an article search for the given query and categories and publishes the mapped results to
 * the view model's resultsLiveData. run builds an ArticleSearchQuery, hands the repository's
 * search flow and the view model to n_2.a, then gives that and a default ArticleSearchState to Y_2
 * with a lambda that pairs them. Each pair that reaches the collector is mapped item by item, and
 * articles whose classification type is "Partnercontent" are marked as partner content before
 * ArticleItemFactory builds each item.
 */
package app.search

import app.article.ArticleSearchQuery
import app.article.ArticleSearchState
import G0.E0_2
import app.article.Article
import app.article.ArticleCategory
import app.content.ArticleSource
import app.subscription.ArticleItemFactory
import G0.R0_2
import G0.n_2
import M8.Y_2
import M8.i_2
import nl.selsaren.pubble.search.ui.SearchViewModel

class ArticleSearchLauncher (
    private val query: String,
    private val categories: List<ArticleCategory>,
    private val viewModel: SearchViewModel
) {

    class ArticleSearchPairMapper {
        fun map(result: E0_2, settings: ArticleSearchState): Pair<E0_2, ArticleSearchState> {
            return Pair(result, settings)
        }
    }

    class ArticleSearchResultCollector(
        private val viewModel: SearchViewModel
    ) {

        class PartnerContentMapper(
            private val settings: ArticleSearchState
        ) {

            suspend fun map(item: Article): Any {
                // The comparison is exact and case-sensitive, so any other type, including a
                // differently cased one, builds the item as non-partner search content.
                val isPartner = item.classification.type == "Partnercontent"

                return ArticleItemFactory.create(item, ArticleSource.Search(isPartner), settings)
            }
        }

        suspend fun collect(pair: Pair<E0_2, ArticleSearchState>) {
            val (search, settings) = pair

            // Every item in one update gets its own mapper built from the settings in the same
            // pair. Each collected pair replaces the whole resultsLiveData value.
            viewModel.resultsLiveData.value =
                R0_2.f(search) { item: Article -> PartnerContentMapper(settings).map(item) }
        }
    }

    suspend fun run() {
        val requirement = ArticleSearchQuery(query, categories)
        val searchUseCase = viewModel.repository
        // Paging results are cached in the view model's scope
        val pagingFlow = n_2.a(searchUseCase.searchRepository.search(requirement), T3.b_2.j(viewModel))

        val combined = Y_2(
            pagingFlow,
            i_2(ArticleSearchState()),
            { search, settings -> ArticleSearchPairMapper().map(search, settings) }
        )

        Hb.b_2.e(combined) { pair ->
            ArticleSearchResultCollector(viewModel).collect(pair)
        }
    }
}

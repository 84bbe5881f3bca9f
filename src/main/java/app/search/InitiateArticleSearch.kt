/*
 * Handles each keyword from the view model's keywordFlow by querying the suggestion source. When
 * the search finds results, it publishes categories and starts saving the keyword. When the search
 * fails, the error is published to filterLiveData as a SubscriptionErrorState.
 */
package app.search

import app.action.ArticleSearchActions
import app.article.ArticleSearchRequest
import app.subscription.SubscriptionErrorState
import com.google.android.gms.internal.measurement.c0_2
import nl.selsaren.pubble.search.ui.SearchViewModel

class InitiateArticleSearch(
    private val viewModel: SearchViewModel
) {

    class ArticleSearchCollector(
        private val viewModel: SearchViewModel
    ) {

        suspend fun collect(keyword: String) {
            val result = viewModel.suggestionSource.search(ArticleSearchActions.Action.Search(keyword))

            if (result.isSuccess) {
                val suggestion = result.getOrThrow()

                // A count of zero leaves categoriesLiveData unchanged and skips persisting, so
                // only keywords with hits are saved.
                if (suggestion.count > 0) {
                    val settings = SearchViewModel.emptyState
                    val request = ArticleSearchRequest(settings.label, settings.key, suggestion.count)
                    val list = c0_2.f(request)
                    // The entries built from emptyState's label, key and count are appended after
                    // the returned items.
                    viewModel.categoriesLiveData.value = suggestion.results.items + list

                    w9.a_2.g(T3.b_2.j(viewModel), null, null, {
                        KeywordPersister(viewModel, keyword).persist()
                    }, 3)
                }
            }

            // A Result is either success or failure, so this runs only when the search failed.
            result.exceptionOrNull()?.let {
                viewModel.filterLiveData.value = SubscriptionErrorState.from(it)
            }
        }
    }

    suspend fun run() {
        Hb.b_2.e(viewModel.keywordFlow) { keyword ->
            ArticleSearchCollector(viewModel).collect(keyword)
        }
    }
}

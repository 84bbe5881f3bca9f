/*
 * Observes the category repository's search-keywords flow and passes each successful list to the
 * view model as suggestions, together with a ready filter state that records whether the list is
 * empty. run hands a SearchKeywordsCollector to the observed flow, and its b handles each Result.
 */
package app.search

import app.action.SearchKeywordsFlowActions
import logging.AppLog
import app.search.model.SearchResultState
import viewstate.ArticleViewState
import nl.selsaren.pubble.search.ui.SearchViewModel
import M8.g_2

class SearchKeywordsFlowStarter(
    private val viewModel: SearchViewModel
) {

    class SearchKeywordsCollector(
        private val viewModel: SearchViewModel
    ) : g_2<Result<List<Any>>> {

        override suspend fun b(value: Result<List<Any>>) {
            if (value.isSuccess) {
                val suggestions = value.getOrThrow()

                val current = viewModel.filterLiveData.value
                // A ready state holding SearchResultState.Empty is left as it is
                if (current is ArticleViewState.ReadyState && current.data is SearchResultState.Empty) {
                    // Returning here also skips the suggestions update, so the previous
                    // suggestions stay in place.
                    return
                }

                // The Loaded flag is true for an empty list; for example, zero suggestions gives
                // Loaded(true). The filter state is set before the suggestions.
                viewModel.filterLiveData.value = ArticleViewState.ReadyState(SearchResultState.Loaded(suggestions.isEmpty()))
                viewModel.suggestionsLiveData.value = suggestions
            }

            // Failures are only logged; filterLiveData and suggestionsLiveData keep their previous
            // values.
            value.exceptionOrNull()?.let {
                AppLog.logger.d(it, it.cause?.message ?: "Failed to load searchKeywords")
            }
        }
    }

    suspend fun run() {
        val observeUseCase = viewModel.categoryRepository
        val flow = observeUseCase.observe(SearchKeywordsFlowActions.Action.SearchKeywordsFlow)
        flow.a(SearchKeywordsCollector(viewModel))
    }
}

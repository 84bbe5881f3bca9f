package app.search

import androidx.lifecycle.viewModelScope
import app.article.FacetFilter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nl.selsaren.pubble.search.ui.SearchViewModel

/**
 * Combines the search query with the selected facet and restarts the article
 * search for every new combination, cancelling the previous search.
 */
suspend fun initiateSearchCoroutine(fragmentModel: SearchViewModel) {
    // Collects for as long as the query and facet flows keep emitting; each change yields a new
    // pair.
    combine(fragmentModel.searchQuery, fragmentModel.selectedFacet) { query, facet ->
        val filters = if (facet == SearchViewModel.allFacet) {
            // The all facet means no filtering, so an empty filter list is sent.
            emptyList<FacetFilter>()
        } else {
            val selected = fragmentModel.selectedFacet.value
            listOf(FacetFilter(selected.id, selected.name))
        }
        query to filters
    }.collect { (query, filters) ->
        fragmentModel.searchJob?.cancel()
        // The previous search is cancelled first, so only the latest query and facet produce
        // results.
        fragmentModel.searchJob = fragmentModel.viewModelScope.launch {
            searchArticles(query, filters, fragmentModel)
        }
    }
}

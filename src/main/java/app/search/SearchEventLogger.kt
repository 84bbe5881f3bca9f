/*
 * Sends the constructor's query as a search event through the view model's analytics whenever run
 * is called.
 */
package app.search

import app.analytics.AnalyticsEvent
import nl.selsaren.pubble.search.ui.SearchViewModel

class SearchEventLogger(
    private val viewModel: SearchViewModel,
    private val searchQuery: String
) {

    suspend fun run() {
        viewModel.analytics.logSearch(
            searchQuery
        )
    }
}

/*
 * Logs the search screen view through the view model's analytics on each run call.
 */
package app.search

import app.analytics.ScreenName as AnalyticsScreen
import nl.selsaren.pubble.search.ui.SearchViewModel

class ScreenViewLogger(
    private val viewModel: SearchViewModel
) {

    suspend fun run() {
        viewModel.analytics.logScreenView(AnalyticsScreen.Search)
    }
}

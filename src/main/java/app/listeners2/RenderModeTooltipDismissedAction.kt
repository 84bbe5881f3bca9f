/*
 * Suspending action that asks the view model's newspaper repository to refresh the feed whenever
 * it is invoked.
 */
package app.listeners2

import nl.selsaren.newspaperreader.ui.reader.ReaderViewModel

class RenderModeTooltipDismissedAction(
    private val viewModel: ReaderViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.newspaperRepository.refreshFeed()
    }
}

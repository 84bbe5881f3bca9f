/*
 * Deletes the currently selected downloaded issues through the repository, then leaves selection
 * mode.
 */
package app.newspapers.downloads

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel
import app.screens.FlowCollectHelper
import app.usecase.DeleteDownloadedIssuesUseCase

class DeleteSelectedIssuesCoroutine(
    private val viewModel: DownloadsOverviewViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit = run {

        // Only an explicit false returns early; a null mode value still goes on to delete.
        if (this.viewModel.mutableSelectionMode.value == false) return@run
        val selectedItems = FlowCollectHelper.awaitFirst(this.viewModel.selectedItems)
        // The deletion runs in viewModelScope, not the given scope. Selection mode resets only
        // after deleteDownloadedIssues returns.
        viewModel.viewModelScope.launch {
            val action = DeleteDownloadedIssuesUseCase.Params.Issues(selectedItems)
            val it = viewModel.repository as DeleteDownloadedIssuesUseCase
            it.deleteDownloadedIssues(action)
            viewModel.setSelectionMode(false)
        }
    }
}

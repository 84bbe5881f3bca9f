package newsstand

import app.action.NewspaperIssueActions
import app.article.IssuePackageType
import domain.Newspaper
import event.Event
import kotlinx.coroutines.CoroutineScope
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.newspapersstand.ui.NewspaperSheetState
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel

/**
 * Downloads an edition the reader may read and opens it when done. On a metered network the
 * metering sheet asks first, unless overWriteDownload (the "once" choice) skips it; a package the
 * reader may not read leads to its login, subscribe or unavailable dialog.
 */
fun DownloadToggleCoroutine(
    viewModel: NewspapersStandViewModel,
    newspaper: Newspaper,
    overWriteDownload: Boolean,
): suspend CoroutineScope.() -> Unit = {
    val action = NewspaperIssueActions.Action.Issue(newspaper, overWriteDownload)
    val repository = viewModel.categoryRepository
    repository.execute(action)
        .onSuccess { type ->
            if (type != IssuePackageType.Available) {
                viewModel.mutableNavigation.value = Event(type)
            } else if (!repository.mayDownload(action)) {
                viewModel.mutableSheetState.value = NewspaperSheetState.Show(newspaper)
            } else if (repository.download(action).isSuccess) {
                viewModel.mutableSelectedNewspaper.value = Event(newspaper)
            } else {
                viewModel.mutableSnackbar.value = ErrorType.Generic
            }
        }
        .onFailure { viewModel.mutableSnackbar.value = ErrorType.NoConnection }
}

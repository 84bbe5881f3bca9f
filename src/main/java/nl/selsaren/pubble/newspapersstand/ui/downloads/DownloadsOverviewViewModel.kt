/*
 * Holds the downloads overview state: paged downloaded issues combined with the set of selected
 * issue ids, the list view state, the selection mode and the reader events. The fragment and its
 * tap handler write several of these fields directly, so both reads and writes of this state go
 * through this class.
 */
package nl.selsaren.pubble.newspapersstand.ui.downloads

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.action.IssueSource
import app.action.IssuesActions
import app.analytics.Analytics2
import app.article.NewspaperItem
import event.Event
import app.newspapers.downloads.NewspapersCoroutine
import app.newspapers.downloads.SelectionFlow
import viewstate.ArticleViewState
import app.usecase.DeleteDownloadedIssuesUseCase
import app.usecase.NewspaperEventsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.newspapers.downloads.DeleteSelectedIssuesCoroutine

@HiltViewModel
class DownloadsOverviewViewModel @Inject constructor(
    newspaperEvents: NewspaperEventsUseCase,
    repository: DeleteDownloadedIssuesUseCase,
    analytics: Analytics2
) : ViewModel() {
    /**
     * Both are public, so code handed this view model, such as LogScreenViewCoroutine and
     * DeleteSelectedIssuesCoroutine, can reach them.
     */
    val repository: IssuesActions = repository
    val analytics: Analytics2 = analytics

    /**
     * Ids of the selected issues. The fragment's tap handler writes them, and setSelectionMode
     * resets them.
     */
    val selectedItems = MutableStateFlow<Set<String>>(emptySet())

    /**
     * The fragment reads each value as an Int count of the selection.
     */
    val selectedItemsView = SelectionFlow(selectedItems).asLiveData()

    // Paged downloaded issues combined with the current selection
    val itemsState = combine(
        newspaperEvents.pagedIssues(IssueSource.Downloaded).cachedIn(viewModelScope),
        selectedItems,
        NewspapersCoroutine()::invoke
    ).asLiveData()

    /**
     * The fragment writes this from the adapter's load states and reads it back through items.
     */
    val mutableItems = MutableLiveData<ArticleViewState<*>>()
    val items: LiveData<ArticleViewState<*>> = mutableItems

    val mutableSelectionMode = MutableLiveData(false)
    val selectionMode: LiveData<Boolean> = mutableSelectionMode

    /**
     * The tap handler sets one Event per tap outside selection mode.
     */
    val mutableMessages = MutableLiveData<Event<NewspaperItem>>()
    val messages: LiveData<Event<NewspaperItem>> = mutableMessages

    // Switching the selection mode always clears the current selection
    fun setSelectionMode(enabled: Boolean) {
        mutableSelectionMode.value = enabled
        selectedItems.value = HashSet()
    }

    /** Deletes the selected issues (in selection mode only), then leaves selection mode. */
    fun deleteSelectedIssues() {
        // Runs in viewModelScope, so the deletion does not depend on the fragment's view. The
        // coroutine receives that scope as its argument.
        viewModelScope.launch { DeleteSelectedIssuesCoroutine(this@DownloadsOverviewViewModel)(this) }
    }
}

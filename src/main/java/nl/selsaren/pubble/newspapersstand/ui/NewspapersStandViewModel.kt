/*
 * Backs the newspaper stand screen. It observes one category's content, picked by the saved
 * "category" argument, and exposes holders for snackbars, error events, the selected newspaper,
 * sheet state and navigation. A tap goes through openNewspaper, which either emits a downloaded
 * newspaper for opening or hands it to toggleDownload. toggleDownload keeps one job entry per
 * newspaper id and launches a new job only when no active one exists for that id.
 */
package nl.selsaren.pubble.newspapersstand.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.article.NotificationBanner
import common.UiMessage
import domain.Category
import domain.NavigationTarget
import domain.Newspaper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import newsstand.DownloadToggleCoroutine
import newsstand.StandInitCoroutine
import nl.selsaren.pubble.core_ui.error.ErrorState
import repository.CategoryRepository
import repository.ContentRequest
import repository.DownloadRepository
import repository.NewspaperRepository
import repositoryimpl.CategoryContentRepository
import repositoryimpl.CategoryRepositoryImpl
import repositoryimpl.DownloadRepositoryImpl
import repositoryimpl.NewspaperRepositoryImpl
import solidam.nedag.R
import app.analytics.Analytics2 as Analytics
import event.Event

class NewspapersStandViewModel(
    categoryContentRepository: CategoryContentRepository,
    categoryRepository: CategoryRepositoryImpl,
    newspaperRepository: NewspaperRepositoryImpl,
    val analytics: Analytics,
    downloadRepository: DownloadRepositoryImpl,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val categoryRepository: CategoryRepository = categoryRepository

    val newspaperRepository: NewspaperRepository = newspaperRepository

    val downloadRepository: DownloadRepository = downloadRepository

    /**
     * A missing "category" key and a stored null both become an empty string. asLiveData collects
     * the flow only while the LiveData has active observers.
     */
    val categoriesState = categoryContentRepository.observe(
        ContentRequest.ForCategory(
            viewModelScope,
            (if (savedStateHandle.contains("category")) savedStateHandle.get<String>("category") else null).orEmpty(),
        )
    ).asLiveData()

    val mutableCategories = MutableStateFlow<List<NotificationBanner>>(emptyList())
    val categories: MutableStateFlow<List<NotificationBanner>> = mutableCategories

    val mutableSnackbar = MutableLiveData<UiMessage<*>>()
    val snackbar: MutableLiveData<UiMessage<*>> = mutableSnackbar

    val mutableErrorEvent = MutableLiveData<Event<ErrorState>>()
    val errorEvent: MutableLiveData<Event<ErrorState>> = mutableErrorEvent

    val mutableSelectedNewspaper = MutableLiveData<Event<Newspaper>>()
    val selectedNewspaper: MutableLiveData<Event<Newspaper>> = mutableSelectedNewspaper

    val mutableSheetState = MutableLiveData<NewspaperSheetState>()
    val sheetState: MutableLiveData<NewspaperSheetState> = mutableSheetState

    val mutableNavigation = MutableLiveData<Event<NavigationTarget>>()
    val navigation: MutableLiveData<Event<NavigationTarget>> = mutableNavigation

    /**
     * Keyed by newspaper id; a LinkedHashMap keeps the order in which ids were first added.
     */
    val downloadJobs = LinkedHashMap<String, Job>()

    val errorState: ErrorState.Page = ErrorState.Page(
        R.string.newspaper_stand_error_title,
        R.string.newspaper_stand_error_description,
        R.string.button_to_downloads_overview,
        R.string.button_retry,
    )

    /**
     * A tap on an edition: a downloaded one opens in the reader, any other starts its download.
     */
    fun openNewspaper(newspaper: Newspaper) {
        if (categoryRepository.isDownloaded(newspaper)) {
            mutableSelectedNewspaper.value = Event(newspaper)
        } else {
            // Overwrite is passed as false. If this edition's download is already running, the tap
            // cancels it instead of starting another.
            toggleDownload(newspaper, false)
        }
    }

    // Cancels a running download for the newspaper, otherwise starts one
    fun toggleDownload(newspaper: Newspaper, overWriteDownload: Boolean) {
        val existingJob = downloadJobs[newspaper.id]
        // A cancelled or completed job stays in the map but is no longer active, so the next
        // toggle replaces it. Example: a first tap launches job A, a second tap while A runs
        // cancels it, and a third tap launches job B under the same id.
        if (existingJob != null && existingJob.isActive) {
            downloadJobs[newspaper.id]?.cancel(null)
        } else {
            downloadJobs[newspaper.id] =
                viewModelScope.launch(block = DownloadToggleCoroutine(this, newspaper, overWriteDownload))
        }
    }

    /**
     * The init block comes after every property, so downloadJobs and all state holders are
     * initialized before StandInitCoroutine runs.
     */
    init {
        viewModelScope.launch(block = StandInitCoroutine(this))
    }
}

/*
 * Builds the grid screen's view model from navigation arguments in SavedStateHandle and starts
 * loading its components as soon as it is created. The init block reads gridType, path, title and
 * shouldTrackScreen, each with a fallback when the key is absent. It turns them into a screen
 * title, a tracking flag and a load source, and passes the source to loadComponents. Player state
 * and grid events sit in mutable LiveData that only this class or its module can write, and
 * observers see them read-only.
 */
package nl.selsaren.pubble.grid.ui

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics2
import viewstate.ArticleViewState
import app.grid.fetchComponents
import app.grid.model.GridItem as GridEvent
import app.paging.LifecycleEvent
import app.usecase.EventProcessor
import app.usecase.NewsDependencies as LoadComponentsUseCase
import app.usecase.FeedDependencies as PodcastUseCase
import app.usecase.ContentDependencies as PodcastsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core.enums.GridType
import player.model.PubbleSessionPlayer
import java.io.Serializable

@HiltViewModel
class GridViewModel @Inject constructor(
    internal val repository: LoadComponentsUseCase,
    internal val player: PubbleSessionPlayer,
    internal val playbackController: PodcastUseCase,
    private val analytics: Analytics2,
    internal val navigator: PodcastsUseCase,
    private val preferences: EventProcessor,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val mutablePlayerState = MutableLiveData<ArticleViewState<*>>()
    val playerState: LiveData<ArticleViewState<*>> = mutablePlayerState

    /**
     * Internal rather than private, so code in the same module can post grid events.
     */
    internal val mutableEvents = MutableLiveData<LifecycleEvent<GridEvent>>()
    val events: LiveData<LifecycleEvent<GridEvent>> = mutableEvents

    private val screenTitle: String
    /**
     * Stays false unless the argument is present and true.
     */
    private val shouldTrackScreen: Boolean

    /**
     * Holds the current load, so that a new load can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Navigation arguments, falling back to their declared defaults
        val gridType: GridType
        if (savedStateHandle.contains("gridType")) {
            // The type is checked before the value is read, so a type that is neither Parcelable
            // nor Serializable fails here even when a value is stored.
            if (!Parcelable::class.java.isAssignableFrom(GridType::class.java) &&
                !Serializable::class.java.isAssignableFrom(GridType::class.java)
            ) {
                throw UnsupportedOperationException(
                    GridType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null throws, while a missing key falls back to News.
            gridType = savedStateHandle.get<GridType>("gridType")
                ?: throw IllegalArgumentException("Argument \"gridType\" is marked as non-null but was passed a null value")
        } else {
            gridType = GridType.News
        }
        val path: String
        if (savedStateHandle.contains("path")) {
            path = savedStateHandle.get<String>("path")
                ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
        } else {
            path = ""
        }
        // Unlike the other arguments, a title that is stored as null is accepted and ends up as
        // null.
        val title: String? = if (savedStateHandle.contains("title")) {
            savedStateHandle.get<String>("title")
        } else {
            null
        }
        val trackScreen: Boolean
        if (savedStateHandle.contains("shouldTrackScreen")) {
            trackScreen = savedStateHandle.get<Boolean>("shouldTrackScreen")
                ?: throw IllegalArgumentException("Argument \"shouldTrackScreen\" of type boolean does not support null values")
        } else {
            trackScreen = false
        }
        // For example, the title "Sport" becomes "sport", and a missing title becomes
        // "page_by_path".
        screenTitle = (title ?: "page_by_path").lowercase()
        shouldTrackScreen = trackScreen
        // Only Agenda ignores the path, and every other type, including the default News, loads
        // Source.Path with it.
        loadComponents(
            if (gridType == GridType.Agenda) {
                LoadComponentsUseCase.Source.Agenda
            } else {
                LoadComponentsUseCase.Source.Path(path)
            }
        )
    }

    private fun loadComponents(source: LoadComponentsUseCase.Source) {
        // Cancelling first keeps at most one load running, and viewModelScope cancels the last one
        // when the view model is cleared.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(
            block = { fetchComponents(source) }
        )
    }
}

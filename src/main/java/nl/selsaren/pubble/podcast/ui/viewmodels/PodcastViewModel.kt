/*
 * Builds the paged episode list for one podcast. It follows the same route as the episode screen:
 * FetchPodcast pages are combined with the player's state and position, saved progress and meta
 * settings. Each PodcastEpisode row is then rewritten with live or saved playback data and set on
 * episodes, and components maps those to feed rows. Every fetch, including each refresh, cancels
 * the previous collection and tracks a podcast view again.
 */
package nl.selsaren.pubble.podcast.ui.viewmodels

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.navigation.NavDirections
import app.podcast.component.PodcastComponent
import app.podcast.component.toComponents
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import domain.ComponentsUseCase
import domain.MetaSettingsUseCase
import domain.ProgressUseCase
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import playback.MediaSessionPlayer
import app.analytics.Analytics2 as Analytics
import app.usecase.NewsDependencies as LoadComponentsUseCase
import app.usecase.FeedDependencies as PodcastUseCase
import app.usecase.ContentDependencies as PodcastsUseCase
import viewitems.ViewItem
import viewstate.ArticleViewState
import viewstate.EpisodeViewState

class PodcastViewModel(
  private val getExpandedPodcastComponents: LoadComponentsUseCase,
  private val observePodcastUseCase: PodcastUseCase,
  private val observePodcastsUseCase: PodcastsUseCase,
  private val player: MediaSessionPlayer,
  private val analytics: Analytics,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Throws IllegalArgumentException when the podcastId key is missing or null, so the view model
   * cannot be built without it.
   */
  private val podcastId: Int = run {
    if (!savedStateHandle.contains("podcastId")) {
      throw IllegalArgumentException("Required argument \"podcastId\" is missing and does not have an android:defaultValue")
    }
    savedStateHandle.get<Int>("podcastId")
      ?: throw IllegalArgumentException("Argument \"podcastId\" of type integer does not support null values")
  }

  private val _state = MutableLiveData<ArticleViewState<*>>()
  val state: LiveData<ArticleViewState<*>> = _state

  private val _episodes = MutableLiveData<PagingData<ViewItem>>()
  val episodes: LiveData<PagingData<ViewItem>> = _episodes

  private var fetchJob: Job? = null

  /** The episodes as rows of the podcast feed adapter. */
  val components: LiveData<PagingData<PodcastComponent>> = episodes.map { it.toComponents() }

  /**
   * Exposes the same load state as state, under another name.
   */
  val selectItem: LiveData<ArticleViewState<*>> get() = state

  /** The screen's load state, as the list adapter's load states give it. */
  val viewState: MutableLiveData<ArticleViewState<*>> get() = _state

  /** Where the screen navigates next; nothing in the podcast screen sets one yet. */
  val action = MutableLiveData<NavDirections>()

  init {
    fetchPodcast()
  }

  /**
   * This re-runs the whole fetch, so a refresh also sends another analytics event.
   */
  fun refresh() = fetchPodcast()

  fun fetchPodcast() {
    // Cancelling first keeps a stale collection from writing rows after a newer fetch has started.
    fetchJob?.cancel()
    fetchJob = viewModelScope.launch {
      // The cache lives in the job's scope and is dropped when the next fetch cancels the job.
      val pagingFlow = getExpandedPodcastComponents(ComponentsUseCase.Action.FetchPodcast(podcastId))
          .cachedIn(this)
      // Nothing is emitted until each of the five flows has emitted once. After that, any change,
      // such as a position tick, rebuilds the mapping.
      combine(
        pagingFlow,
        player.playbackStateStream,
        player.positionFlow,
        observePodcastUseCase(ProgressUseCase.Request.Default),
        observePodcastsUseCase(MetaSettingsUseCase.Request.Default),
        ::EpisodeViewState
      )
          .collectLatest { viewState ->
            val playbackState = viewState.playbackState
            val position = viewState.position
            val previousProgress = viewState.progress
            // collectLatest cancels this block if a new combined value arrives before the block
            // finishes.
            _episodes.value = viewState.pagingData.map { item ->
              when {
                item !is PodcastEpisode -> item
                // With no player metadata this never matches, and the row is checked against saved
                // progress instead.
                item.id.toString() == player.player.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ->
                  item.copy(state = playbackState, positionMs = position)
                // For example, an entry for id 12 with position 30000 gives positionMs 30000.
                item.id in previousProgress ->
                  item.copy(positionMs = previousProgress[item.id]?.position ?: 0L)
                else -> item
              }
            }
          }
    }

    // This is launched apart from the fetch job, so it does not wait on the collection, which
    // never finishes on its own.
    viewModelScope.launch {
      analytics.track(AnalyticsEvent.Podcast)
    }
  }
}

/*
 * Builds the paged list for one episode screen. It reads the episode id from saved state and asks
 * the load use case for FetchEpisode pages. Those pages are combined with the player's playback
 * state and position, saved progress and meta settings. On each combined value, every
 * PodcastEpisode row is rewritten with live or saved playback data and published to episodes,
 * which components turns into feed rows. A fetch starts in init and each refresh restarts it,
 * cancelling the one before.
 */
package nl.selsaren.pubble.podcast.ui.viewmodels

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import nl.selsaren.pubble.core_ui.component.model.MediaPlaybackState
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import app.article.PlaybackProgress
import playback.MediaSessionPlayer
import app.analytics.Analytics2 as Analytics
import app.usecase.NewsDependencies as LoadComponentsUseCase
import app.usecase.FeedDependencies as PodcastUseCase
import app.usecase.ContentDependencies as PodcastsUseCase
import viewitems.ViewItem
import viewstate.ArticleViewState
import viewstate.EpisodeViewState

class PodcastEpisodeViewModel(
  private val getExpandedPodcastComponents: LoadComponentsUseCase,
  private val observePodcastUseCase: PodcastUseCase,
  private val observePodcastsUseCase: PodcastsUseCase,
  private val player: MediaSessionPlayer,
  private val analytics: Analytics,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Construction fails with IllegalArgumentException when the key is absent or holds null, so the
   * screen must always be opened with an episode id.
   */
  private val episodeId: Int = run {
    if (!savedStateHandle.contains("episodeId")) {
      throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
    }
    savedStateHandle.get<Int>("episodeId")
      ?: throw IllegalArgumentException("Argument \"episodeId\" of type integer does not support null values")
  }

  private val _state = MutableLiveData<ArticleViewState<*>>()
  val state: LiveData<ArticleViewState<*>> = _state

  private val _episodes = MutableLiveData<PagingData<ViewItem>>()
  val episodes: LiveData<PagingData<ViewItem>> = _episodes

  private val viewEvents = MutableStateFlow<Any?>(null)

  /**
   * Holds the running collection so a new fetch can cancel it; at most one collection writes
   * _episodes at a time.
   */
  private var fetchJob: Job? = null

  /** The episode and its podcast's other episodes as rows of the podcast feed adapter. */
  val components: LiveData<PagingData<PodcastComponent>> = episodes.map { it.toComponents(episodeId) }

  /** The screen's load state, as the feed adapter's load states give it. */
  val viewState: MutableLiveData<ArticleViewState<*>> get() = _state

  /**
   * Refresh reuses the id from saved state, not a new one.
   */
  fun refresh() = fetchPodcastEpisode(episodeId)

  init {
    viewModelScope.launch {
      fetchPodcastEpisode(episodeId)
    }
    viewModelScope.launch {
      analytics.track(AnalyticsEvent.Podcast)
    }
  }

  /**
   * The old job is cancelled first, so a stale collection cannot overwrite newer rows.
   * cachedIn(this) ties the page cache to this job, so cancelling the job also drops its cache.
   */
  fun fetchPodcastEpisode(episodeId: Int) {
    fetchJob?.cancel()
    fetchJob = viewModelScope.launch {
      val pagingFlow = getExpandedPodcastComponents(ComponentsUseCase.Action.FetchEpisode(episodeId))
          .cachedIn(this)
      // combine emits only once all five flows have produced a value, and then again whenever any
      // one of them changes. The meta settings value goes into EpisodeViewState but is not read
      // below.
      combine(
        pagingFlow,
        player.playbackStateStream,
        player.positionFlow,
        observePodcastUseCase(ProgressUseCase.Request.Default),
        observePodcastsUseCase(MetaSettingsUseCase.Request.Default),
        ::EpisodeViewState
      )
          .collect { viewState ->
            _episodes.value = viewState.pagingData.map { item ->
              if (item is PodcastEpisode) {
                item.withPlaybackState(viewState.playbackState, viewState.position, viewState.progress)
              } else {
                item
              }
            }
          }
    }
  }

  // The episode loaded in the player gets the live state and position; others get their saved progress.
  private fun PodcastEpisode.withPlaybackState(
    playbackState: MediaPlaybackState,
    position: Long,
    previousProgress: Map<Int, PlaybackProgress>,
  ): PodcastEpisode = when {
    // The id is compared as text with the player's media id. When the player has no metadata the
    // comparison is false, so the row falls through to saved progress.
    id.toString() == player.player.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ->
      copy(
        state = playbackState,
        positionMs = position,
      )
    // This is reached only when the episode is not the one loaded in the player, so live data
    // always wins over saved data. For example, id 7 with saved position 90000 gets positionMs
    // 90000.
    this.id in previousProgress -> copy(
        positionMs = previousProgress[this.id]?.position ?: 0L,
    )
    else -> this
  }
}

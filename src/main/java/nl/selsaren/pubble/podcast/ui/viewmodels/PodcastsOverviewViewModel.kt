/*
 * Supplies the podcasts overview screen. The podcast flow combines FetchPodcastsOverview pages,
 * cached in the view model's scope, with the player's state and position, saved progress and meta
 * settings. It rewrites PodcastEpisode rows with live or saved playback data. Nothing runs until
 * loadOverview collects that flow in a lifecycle owner's scope and sets the overview components on
 * components. Analytics are sent only when observeOnboarding is called.
 */
package nl.selsaren.pubble.podcast.ui.viewmodels

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.analytics.AnalyticsEvent
import app.podcast.component.PodcastComponent
import app.podcast.component.toOverviewComponents
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import domain.ComponentsUseCase
import domain.MetaSettingsUseCase
import domain.ProgressUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import app.article.ApplicationDetails
import playback.MediaSessionPlayer
import app.analytics.Analytics2 as Analytics
import app.usecase.NewsDependencies as LoadComponentsUseCase
import app.usecase.FeedDependencies as PodcastUseCase
import app.usecase.ContentDependencies as PodcastsUseCase
import viewitems.EmptyState
import viewstate.EpisodeViewState

class PodcastsOverviewViewModel(
  getExpandedPodcastComponents: LoadComponentsUseCase,
  observePodcastUseCase: PodcastUseCase,
  observePodcastsUseCase: PodcastsUseCase,
  private val player: MediaSessionPlayer,
  private val analytics: Analytics,
  applicationDetails: ApplicationDetails,
) : ViewModel() {

  private val viewEvents = MutableStateFlow(EmptyState()).asStateFlow()
  /**
   * This flow is requested once, at construction, and is shared by every collection of podcast.
   */
  private val observePodcastsFlow =
    observePodcastUseCase(ProgressUseCase.Request.Default)

  /**
   * podcast is a cold flow, so each collection from loadOverview starts its own combine over the
   * same cached pages.
   */
  val podcast = run {
    val metaSettingsFlow = observePodcastsUseCase(MetaSettingsUseCase.Request.Default)
    val articlesFlow = getExpandedPodcastComponents(ComponentsUseCase.Action.FetchPodcastsOverview)
        .cachedIn(viewModelScope)
    combine(
      articlesFlow,
      player.playbackStateStream,
      player.positionFlow,
      observePodcastsFlow,
      metaSettingsFlow,
      ::EpisodeViewState
    )
        .map { viewState ->
          viewState.pagingData.map { item ->
            when {
              item !is PodcastEpisode -> item
              // The player's media id is text, so the row id is compared as a string. Null
              // metadata never matches.
              item.id.toString() == player.player.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ->
                item.copy(state = viewState.playbackState, positionMs = viewState.position)
              // This is reached only for episodes that are not in the player. For example, a saved
              // position of 45000 sets positionMs 45000.
              item.id in viewState.progress ->
                item.copy(positionMs = viewState.progress[item.id]?.position ?: 0L)
              else -> item
            }
          }
        }
  }

  private val mutableComponents = MutableLiveData<PagingData<PodcastComponent>>()
  val components: LiveData<PagingData<PodcastComponent>> = mutableComponents

  private var overviewJob: Job? = null

  /** Pages the overview into [components] while [owner] lives; a later call replaces the earlier one. */
  fun loadOverview(owner: LifecycleOwner) {
    overviewJob?.cancel()
    // Collecting in the owner's scope stops the updates when that owner is destroyed, even though
    // the view model lives on.
    overviewJob = owner.lifecycleScope.launch {
      // Cached with their separators, so the screen's view that comes back re-collects the same rows.
      podcast.map { it.toOverviewComponents() }.cachedIn(this).collectLatest { mutableComponents.value = it }
    }
  }

  /**
   * Refresh only restarts the collection, and the pages still come through the same flow cached in
   * viewModelScope.
   */
  fun refresh(owner: LifecycleOwner) = loadOverview(owner)

  /** The overview was shown: tracked as a podcast screen view. */
  fun observeOnboarding() {
    // Nothing else in this view model tracks, so the view is counted only when the screen calls
    // this.
    viewModelScope.launch {
      analytics.track(AnalyticsEvent.Podcast)
    }
  }
}

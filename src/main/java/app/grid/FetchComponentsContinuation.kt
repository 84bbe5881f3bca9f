/*
 * Loads grid components for a source and keeps the view model's events fed with paging data. The
 * components flow is combined with the player's playback state and position, stored podcast
 * progress and component meta settings into a ComponentState. Each emission re-applies the meta
 * settings and refreshes podcast teasers before posting.
 */
package app.grid

import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import app.grid.type.HighlightType
import app.state.ComponentState
import app.subscription.applyComponentMetaSettings
import domain.MetaSettingsUseCase as ComponentMetaSettingsUseCase
import domain.ProgressUseCase as PodcastsUseCase
import app.usecase.NewsDependencies as LoadComponentsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.model.PodcastTeaser
import nl.selsaren.pubble.grid.ui.GridViewModel

suspend fun GridViewModel.fetchComponents(request: LoadComponentsUseCase.Source) {
    // cachedIn keeps the loaded pages in viewModelScope, so each recombination reuses them instead
    // of reloading from the repository.
    val componentsFlow = repository.invoke(request).cachedIn(viewModelScope)
    val componentsState = combine(
        componentsFlow,
        player.playbackStateStream,
        player.positionFlow,
        playbackController.invoke(PodcastsUseCase.Request.Default),
        navigator.invoke(ComponentMetaSettingsUseCase.Request.Default),
        ::ComponentState
    )
    // collectLatest cancels the work for an older state when a newer one arrives, so only the
    // newest combination gets posted.
    componentsState.collectLatest { state ->
        val playbackState = state.playbackState
        val position: Long? = state.position
        val progressMap = state.progressMap
        mutableEvents.postValue(
            state.pagingData.applyComponentMetaSettings(state.metaSettings).map { component ->
                // Podcast sliders show the live playback state on the episode that is playing and the stored progress on the others
                if (component.highlightType == HighlightType.Podcasts && playbackState != null && position != null && progressMap != null) {
                    component.copy(
                        items = component.items.map { teaserModel ->
                            val teaser = teaserModel as PodcastTeaser
                            val podcast = teaser.podcast
                            val progress = progressMap[podcast?.id]
                            // The teaser whose podcast id matches the player's current media ID
                            // gets the live state and position; the others get their stored
                            // progress, or 0 ms when the progress map has no entry for that id.
                            if (podcast?.id.toString() == player.player.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
                                teaser.withEpisode(podcast?.copy(state = playbackState, positionMs = position))
                            } else {
                                teaser.withEpisode(podcast?.copy(positionMs = progress?.position ?: 0L))
                            }
                        },
                    )
                } else {
                    component
                }
            }
        )
    }
}

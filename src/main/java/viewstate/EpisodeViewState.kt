package viewstate

import androidx.paging.PagingData
import app.article.ComponentMetaSettings
import app.article.PlaybackProgress
import nl.selsaren.pubble.core_ui.component.model.MediaPlaybackState
import viewitems.ViewItem

/** One combined emission of a podcast screen: its pages, the player and the saved progress. */
data class EpisodeViewState(
    val pagingData: PagingData<ViewItem>,
    val playbackState: MediaPlaybackState,
    val position: Long,
    val progress: Map<Int, PlaybackProgress>,
    val meta: ComponentMetaSettings,
)

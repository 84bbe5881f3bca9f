package app.state

import androidx.paging.PagingData
import app.article.Component
import app.article.ComponentMetaSettings
import app.article.PlaybackProgress
import playback.PlaybackState

/** One combined emission of a grid page: its components with the player's state and the settings. */
data class ComponentState(
    val pagingData: PagingData<Component>,
    val playbackState: PlaybackState,
    val position: Long,
    val progressMap: Map<Int, PlaybackProgress>,
    val metaSettings: ComponentMetaSettings,
)

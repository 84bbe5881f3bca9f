package nl.selsaren.newspaperreader.model.internal

import nl.selsaren.newspaperreader.data.dto.PageFrame
import nl.selsaren.newspaperreader.model.RenderMode
import teaser.PageState

/** A page as the reader shows it: its 1-based index in the issue, its content, frames and render mode. */
data class ReaderPage(
    val index: Int,
    val pageData: PageState,
    val renderMode: RenderMode,
    val frames: List<PageFrame> = emptyList(),
)

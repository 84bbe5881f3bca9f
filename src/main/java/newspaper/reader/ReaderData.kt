package newspaper.reader

import nl.selsaren.newspaperreader.data.dto.PageFrame
import teaser.PageState

/**
 * The description of an unpacked issue (edition.json): its id, name, pages in order, sections and
 * each page's article frames by 1-based page number.
 */
data class ReaderData(
    val id: String,
    val name: String,
    val pages: List<PageState>,
    val sections: List<Section>,
    val frames: Map<Int, List<PageFrame>> = emptyMap(),
) {
    val pageCount: Int get() = pages.size

    /** The items as the section sheet's mappers read them: its pages, in order. */
    val items: List<PageState> get() = pages
}

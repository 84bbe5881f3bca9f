package newspaper.reader

import teaser.PageState

/** The description of an unpacked issue (edition.json): its id, name, pages in order and sections. */
data class ReaderData(val id: String, val name: String, val pages: List<PageState>, val sections: List<Section>) {
    val pageCount: Int get() = pages.size
}

package listeners

/** The reader's current page and the section tab it belongs to. */
data class PageSelection(val pageIndex: Int, val sectionIndex: Int) {
    companion object {
        val INITIAL = PageSelection(0, 0)
    }
}

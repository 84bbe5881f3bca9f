package nl.selsaren.newspaperreader.ui.reader

/** A tab of the reader's section filter: the whole issue, a section's header, or an article of it. */
sealed class SectionTab : ReaderItem {
    abstract val label: String

    override val sectionTitle: String get() = label

    sealed class Default : SectionTab() {
        /** The whole issue, when it has no sections. */
        object All : Default() {
            override val label = ""
        }
    }

    data class Header(override val label: String, val sectionName: String) : SectionTab(), ReaderItem.SectionPage

    data class Item(
        val pageIndex: Int,
        val articleId: String,
        val sectionName: String,
        val thumbnailUrl: String?,
        val title: String,
    ) : SectionTab() {
        override val label get() = title
    }
}

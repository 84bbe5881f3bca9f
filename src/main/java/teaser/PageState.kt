package teaser

import newspaper.reader.Section

/** A page of an issue: a newspaper page of a section, or an advert page. */
sealed class PageState {
    abstract val section: Section?

    /** The page's image file in the issue, which also identifies the page. */
    val id: String get() = when (this) {
        is Page -> imagePath
        is Advert -> imagePath
    }

    /** The page's section, as the section sheet's mappers ask for it. */
    fun section(): Section? = section

    data class Page(val imagePath: String, override val section: Section?) : PageState()

    data class Advert(val imagePath: String) : PageState() {
        override val section: Section? get() = null
    }
}

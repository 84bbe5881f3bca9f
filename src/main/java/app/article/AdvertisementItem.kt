package app.article

import java.util.Date

/**
 * One row of the web advertisement list. Display ads are not listed (see toAdvertisementList).
 */
sealed class AdvertisementItem {
    abstract val id: Int
    abstract val imageUrl: String?
    abstract val title: String?
    abstract val date: Date?
    open val text: String? get() = null

    data class JobPosting(
        override val id: Int,
        override val imageUrl: String?,
        override val title: String?,
        override val date: Date?,
    ) : AdvertisementItem()

    /** An obituary is titled by the name it announces. */
    data class Obituary(
        override val id: Int,
        override val imageUrl: String?,
        val name: String?,
        override val text: String?,
        override val date: Date?,
    ) : AdvertisementItem() {
        override val title: String? get() = name
    }
}

package app.article

import app.download.DownloadState
import java.util.Date

// Sealed class representing different types of items in the news feed
sealed class NewsFeedItem(val label: String) {
    // Represents the featured newspaper
    data class Hero(
        override val newspaper: Newspaper,
        override val downloadState: DownloadState? = null
    ) : NewsFeedItem(newspaper.name)

    // Represents a preview of a newspaper
    data class Preview(
        override val newspaper: Newspaper,
        override val downloadState: DownloadState? = null,
        override val isSelected: Boolean = false
    ) : NewsFeedItem(newspaper.name)

    // Represents a header for a date
    data class Header(val date: Date) : NewsFeedItem(date.toString())

    // Download state of the item's newspaper, if any
    open val downloadState: DownloadState? = null

    // Whether the item is selected
    open val isSelected: Boolean = false

    // The newspaper shown by the item, if any
    open val newspaper: Newspaper? = null
}

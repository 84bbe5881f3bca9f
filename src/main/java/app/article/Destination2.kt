package app.article

import solidam.nedag.R

/**
 * Sealed, so an exhaustive `when` over destinations must handle every subclass, and adding one
 * breaks such `when` expressions until a branch is added. Data classes compare by value, so
 * destinations with equal arguments are equal.
 */
sealed class Destination2 {
    /**
     * readerArticle defaults to false, so ArticleDetailDestination(5) equals
     * ArticleDetailDestination(5, false) but not ArticleDetailDestination(5, true).
     */
    data class ArticleDetailDestination(@JvmField val articleId: Int, @JvmField val readerArticle: Boolean = false) : Destination2()
    data class ExternalContentDestination(@JvmField val url: String) : Destination2() // Navigate to external content
    data class FullScreenWebViewDestination(@JvmField val url: String, @JvmField val title: String) : Destination2() // Navigate to full screen WebView
    data class NewsChannelDestination(@JvmField val path: String, @JvmField val title: String?) : Destination2() // Navigate to a news channel by path
    data class SelectorDialogDestination(@JvmField val selectorType: SelectorType) : Destination2() // Navigate to SelectorDialog
    /**
     * Defaults point at the saved-article deletion texts, so other confirmations must pass their
     * own title and body resources.
     */
    data class BottomConfirmationDialogDestination(
        @JvmField val fieldId: String,
        @JvmField val titleResId: Int = R.string.title_delete_saved_article,
        @JvmField val bodyResId: Int = R.string.body_delete_saved_article,
        @JvmField val bodyData: String? = null
    ) : Destination2()
    data class DatePickerDialogDestination(
        @JvmField val fieldId: String,
        @JvmField val titleResId: Int,
        @JvmField val startDateMillis: Long? = null
    ) : Destination2() // Navigate to DatePickerDialog
    data class NewsTabDestination(@JvmField val tabIndex: Int) : Destination2() // Navigate to News Tab
    data class OpenGalleryDestination(@JvmField val eventId: Int) : Destination2() // Navigate to Gallery
    data class ImageLinkDialogDestination(@JvmField val eventId: Int) : Destination2() // Navigate to Image Link Dialog
    data class NewspaperOverviewTabDestination(@JvmField val category: String? = null) : Destination2() // Navigate to Newspaper Overview Tab (with optional category)
    data class NewspaperReaderFragmentDestination(@JvmField val issueId: String) : Destination2() // Navigate to Newspaper Reader
    data class PodcastChannelDestination(@JvmField val channelId: Int) : Destination2() // Navigate to Podcast Channel
    data class PodcastEpisodeDetailDestination(@JvmField val episodeId: Int) : Destination2() // Navigate to Podcast Episode Detail
    /**
     * Data objects have a single instance each, and their toString prints the object's name.
     */
    data object NewspaperOverviewDestination : Destination2() // Navigate to Newspaper Overview
    data object MyNewsDestination : Destination2() // Navigate to My News
    data object SearchDestination : Destination2() // Navigate to Search
    data object NewsDestination : Destination2() // Navigate to News Overview
    data object AgendaDestination : Destination2() // Navigate to Agenda
    data object PuzzlesDestination : Destination2() // Navigate to Puzzles
    data object PodcastOverviewDestination : Destination2() // Navigate to Podcast Overview
    data object DownloadOverviewDestination : Destination2() // Navigate to Download Overview
    data object BootstrapDestination : Destination2() // Navigate to Bootstrap
    data object ConsentDestination : Destination2() // Navigate to Consent
    data object LoginDestination : Destination2() // Navigate to Login
    data object RegisterDestination : Destination2() // Navigate to Registration
    data object OnboardingDestination : Destination2() // Navigate to Onboarding
    data object SettingsDestination : Destination2() // Navigate to Settings
    data object AuthenticationDestination : Destination2() // Navigate to Authentication page
}

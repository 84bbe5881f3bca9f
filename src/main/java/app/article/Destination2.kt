package app.article

import solidam.nedag.R

/**
 * Sealed, so an exhaustive `when` over destinations must handle every subclass, and adding one
 * breaks such `when` expressions until a branch is added. Data classes compare by value, so
 * destinations with equal arguments are equal.
 */
sealed class Destination2 {
    /**
     * readerArticle defaults to false, so ArticleDetail(5) equals ArticleDetail(5, false) but not
     * ArticleDetail(5, true).
     */
    data class ArticleDetail(val articleId: Int, val readerArticle: Boolean = false) : Destination2()
    data class ExternalContent(val url: String) : Destination2() // Navigate to external content
    data class FullScreenWebView(val url: String, val title: String) : Destination2() // Navigate to full screen WebView
    data class NewsChannel(val path: String, val title: String?) : Destination2() // Navigate to a news channel by path
    data class SelectorDialog(val selectorType: SelectorType) : Destination2() // Navigate to SelectorDialog
    /**
     * Defaults point at the saved-article deletion texts, so other confirmations must pass their
     * own title and body resources.
     */
    data class BottomConfirmationDialog(
        val fieldId: String,
        val titleResId: Int = R.string.title_delete_saved_article,
        val bodyResId: Int = R.string.body_delete_saved_article,
        val bodyData: String? = null
    ) : Destination2()
    data class DatePickerDialog(
        val fieldId: String,
        val titleResId: Int,
        val startDateMillis: Long? = null
    ) : Destination2() // Navigate to DatePickerDialog
    data class NewsTab(val tabIndex: Int) : Destination2() // Navigate to News Tab
    data class OpenGallery(val eventId: Int) : Destination2() // Navigate to Gallery
    data class ImageLinkDialog(val eventId: Int) : Destination2() // Navigate to Image Link Dialog
    data class NewspaperOverviewTab(val category: String? = null) : Destination2() // Navigate to Newspaper Overview Tab (with optional category)
    data class NewspaperReaderFragment(val issueId: String) : Destination2() // Navigate to Newspaper Reader
    data class PodcastChannel(val channelId: Int) : Destination2() // Navigate to Podcast Channel
    data class PodcastEpisodeDetail(val episodeId: Int) : Destination2() // Navigate to Podcast Episode Detail
    /**
     * Data objects have a single instance each, and their toString prints the object's name.
     */
    data object NewspaperOverview : Destination2() // Navigate to Newspaper Overview
    data object MyNews : Destination2() // Navigate to My News
    data object Search : Destination2() // Navigate to Search
    data object News : Destination2() // Navigate to News Overview
    data object Agenda : Destination2() // Navigate to Agenda
    data object Puzzles : Destination2() // Navigate to Puzzles
    data object PodcastOverview : Destination2() // Navigate to Podcast Overview
    data object DownloadOverview : Destination2() // Navigate to Download Overview
    data object Bootstrap : Destination2() // Navigate to Bootstrap
    data object Consent : Destination2() // Navigate to Consent
    data object Login : Destination2() // Navigate to Login
    data object Register : Destination2() // Navigate to Registration
    data object Onboarding : Destination2() // Navigate to Onboarding
    data object Settings : Destination2() // Navigate to Settings
    data object Authentication : Destination2() // Navigate to Authentication page
}

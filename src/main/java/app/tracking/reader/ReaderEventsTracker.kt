/*
 * Turns reader callbacks into analytics events sent through Analytics2.track. Construction
 * launches two collectors in the given scope, one on zoomChanges and one on pageChanges, so events
 * emitted into those streams are tracked while the scope runs. Page callbacks feed zoomChanges and
 * PageChanged reader events feed pageChanges. Click logging and article fetches each run in their
 * own launched coroutine.
 */
package app.tracking.reader

import android.graphics.PointF
import android.net.Uri
import app.analytics.Analytics2
import app.analytics.event.AnalyticsEvent
import app.analytics.event.EventData
import app.analytics.event.EventType
import app.repository.ArticleDataRepository
import app.zoom.ZoomTracking
import app.locale.appLocale
import app.pageview.PageListener
import app.pages.PageTracking
import timber.log.Timber
import app.article.Article
import app.reader.ReaderEvent
import app.filter.EventFilterer as EventStream
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReaderEventsTracker(
    private val articleRepository: Analytics2,
    private val articleFetcher: ArticleDataRepository,
    private val zoomChanges: EventStream<ZoomTracking.ZoomEvent>,
    private val pageChanges: EventStream<PageTracking.PageEvent>,
    private val scope: CoroutineScope
) : PageListener {
    init {
        // Launching the collectors keeps the constructor from suspending inside collect.
        scope.launch { trackReaderZoomChanges() }
        scope.launch { trackerReaderPageChanges() }
    }

    override fun onPageChanged(
        pageIndex: Int,
        article: Article?
    ) {
        // Each page change is wrapped with its index and article and emitted into zoomChanges,
        // where trackReaderZoomChanges picks it up.
        zoomChanges.emit(
            ZoomTracking.ZoomEvent(pageIndex, article)
        )
    }

    override fun onPointTapped(article: Article?, center: PointF) {
        // Taps are not tracked.
    }

    override fun onItemSelected(status: ReaderEvent) {
        // LogClick and FetchArticle run their suspending work in new coroutines, so this callback
        // returns at once; Idle is ignored.
        when (status) {
            is ReaderEvent.LogClick -> scope.launch { logReaderArticleClickEvent(status.articleId) }
            is ReaderEvent.FetchArticle -> scope.launch { fetchArticle(status.articleId) }
            is ReaderEvent.PageChanged -> pageChanges.emit(status)
            is ReaderEvent.Idle -> Unit
        }
    }

    private suspend fun fetchArticle(articleId: String) {
        // The id must be numeric, because toInt throws NumberFormatException before the fetch. A
        // success is tracked as ReaderArticle and a failure is only logged.
        val result = articleFetcher.fetchArticle(articleId.toInt(), "InternetArticle")
        result.onSuccess {
            articleRepository.track(EventType.ReaderArticle)
        }

        result.exceptionOrNull()?.let {
            Timber.d(it, "An error occurred while trying to the article with id: $articleId")
        }
    }

    private suspend fun logReaderArticleClickEvent(articleId: String) {
        // The endpoint is the base API path with v1, Render/Article and the id appended as
        // already-encoded segments, so id 123 ends in v1/Render/Article/123.
        val endpoint =
            Uri.Builder().run {
                val baseApiUrl = Uri.parse("https://web-api.newsreader.example/api/")
                scheme(baseApiUrl.scheme).encodedAuthority(baseApiUrl.authority)
                    .encodedPath(baseApiUrl.path)
                    .appendEncodedPath("v1")
                    .appendEncodedPath("Render/Article")
                    .appendEncodedPath(articleId)
                    .build().toString()
            }
        val reqVT = EventData.RenderRequest(
            endpoint = endpoint,
            articleId = articleId
        )

        articleRepository.track(
            event = AnalyticsEvent.LogClickEvent(
                data = reqVT
            )
        )
    }

    private suspend fun trackReaderZoomChanges() {
        zoomChanges.flow().collect { currentZoomLevel ->
            articleRepository.track(
                event = AnalyticsEvent.LogZoomEvent(currentZoomLevel)
            )
        }
    }

    private suspend fun trackerReaderPageChanges() {
        // Only the day, month and year are kept, formatted with the app locale, and a new
        // formatter is built for each event.
        pageChanges.flow().collect { pageChange ->
            articleRepository.track(
                event = AnalyticsEvent.LogPageEvent(
                    EventData.PageEvent(
                        pageNr = pageChange.pageNr,
                        timeStamp = SimpleDateFormat("dd-MM-yyyy", appLocale).format(pageChange.timeStamp)
                    )
                )
            )
        }
    }
}

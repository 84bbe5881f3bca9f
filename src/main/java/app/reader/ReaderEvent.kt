package app.reader

import app.pages.PageTracking
import java.util.Date

/** What the reader reports to its PageListener when an item is selected. */
sealed interface ReaderEvent {
    data class LogClick(val articleId: String) : ReaderEvent
    data class FetchArticle(val articleId: String) : ReaderEvent
    data class PageChanged(override val pageNr: Int, override val timeStamp: Date) : ReaderEvent, PageTracking.PageEvent
    data object Idle : ReaderEvent
}

package app.zoom

import app.article.Article

object ZoomTracking {
    /** The page shown when the reader zoomed, and its article if one is known. */
    data class ZoomEvent(val pageIndex: Int, val article: Article?)
}

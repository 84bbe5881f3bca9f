package app.pages

import java.util.Date

object PageTracking {
    /** A page the reader turned to, and when. */
    interface PageEvent {
        val pageNr: Int
        val timeStamp: Date
    }
}

package app.analytics

import app.article.User
import app.tracking.EventTracker

/**
 * Adds user-state tracking on top of the EventTracker event methods.
 */
interface Tracker : EventTracker {
    /**
     * Track any logic needed to keep user state like login status, consent,
     * advertising identifiers (cookies), etc.
     */
    fun trackUserState(user: User?, consent: ConsentState)
}

package app.comscore

import app.analytics.ConsentState
import app.article.User

/** What comScore measures: screen views, and the consent they are measured under. */
interface ComScoreTracker {
    fun trackScreen(name: String)

    fun trackUserState(user: User?, consent: ConsentState)
}

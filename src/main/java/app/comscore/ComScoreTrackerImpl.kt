package app.comscore

import app.analytics.ConsentState
import app.article.ApplicationDetails
import app.article.User
import app.repository.UserRepository

/**
 * Screen views go to comScore under their name; the consent becomes the "cs_ucfr" label: "1" with
 * analytics consent, "0" without.
 */
class ComScoreTrackerImpl(
    private val client: ComScoreClient,
    private val userRepository: UserRepository,
    private val appInfo: ApplicationDetails,
) : ComScoreTracker {
    override fun trackScreen(name: String) {
        client.notifyViewEvent(mapOf("ns_category" to name))
    }

    override fun trackUserState(user: User?, consent: ConsentState) {
        val granted = when (consent) {
            is ConsentState.Granted -> consent.analyticsGranted()
            is ConsentState.Partial -> "analytics" in consent.acceptedPurposes
        }
        client.setPersistentLabel("cs_ucfr", if (granted) "1" else "0")
    }
}

package app.comscore

import app.article.ApplicationDetails
import com.comscore.Analytics

/** Hands the calls to the comScore SDK, which PubbleApp starts. */
class ComScoreClientImpl(
    private val appInfo: ApplicationDetails,
) : ComScoreClient {
    override fun notifyViewEvent(labels: Map<String, String>) {
        Analytics.notifyViewEvent(labels)
    }

    override fun setPersistentLabel(name: String, value: String) {
        Analytics.getConfiguration().setPersistentLabel(name, value)
    }
}

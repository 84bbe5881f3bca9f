/*
 * Sets up process-wide services once at app start. Hilt injects the fields in super.onCreate, and
 * the other steps use them afterwards. Logging comes first so later steps log through LogTree.
 * Reader preferences, the global Coil image loader and notifications follow. comScore is set up
 * last, with a client carrying persistent labels, and then started.
 */
package nl.selsaren.pubble

import app.injection.BaseApplication
import coil.Coil
import coil.ImageLoaderFactory
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import dagger.hilt.android.HiltAndroidApp
import deeplink.DeeplinkStore
import javax.inject.Inject
import logging.LogTree
import notification.PubbleNotificationManager
import timber.log.Timber

@HiltAndroidApp
class PubbleApp : BaseApplication() {
    @Inject
    lateinit var pubbleNotificationManager: PubbleNotificationManager

    @Inject
    lateinit var imageLoaderFactory: ImageLoaderFactory

    @Inject
    lateinit var newspaperReaderInitializer: DeeplinkStore

    override fun onCreate() {
        // Must run first: the injected fields below are only set once it returns.
        super.onCreate()
        Timber.plant(LogTree())
        // The embedded newspaper reader's Koin container starts before anything of the reader runs.
        newspaperReaderInitializer.preferences.start(this)
        Coil.setImageLoader(imageLoaderFactory)
        pubbleNotificationManager.initialize()

        Timber.i("Initialized ${newspaperReaderInitializer.preferences}")
        // cs_ucfr: "1" with consent, "0" without, empty when unknown
        val consent: Boolean? = null
        val config = PublisherConfiguration.Builder()
            .publisherId("COMSCORE_PUBLISHER_ID")
            .persistentLabels(
                mapOf(
                    "ns_site" to "total",
                    "cs_ucfr" to when (consent) {
                        // The consent flag maps to the cs_ucfr label: false gives "0", true gives
                        // "1", and null falls to the else branch.
                        false -> "0"
                        true -> "1"
                        else -> ""
                    }
                )
            )
            .httpRedirectCaching(false)
            .build()

        // The client is registered before Analytics.start, so the labels apply from the start.
        Analytics.getConfiguration().apply {
            addClient(config)
        }

        Analytics.start(this)
    }
}

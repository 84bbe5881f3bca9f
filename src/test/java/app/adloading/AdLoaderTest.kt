/*
 * Checks AdLoaderImpl under Robolectric with a real Activity and the loaders registered per
 * placement class. One test attaches an opt-out web slot and idles the main looper so the ad
 * renders. Another shows that a second request for the same ad id returns the cached view,
 * detached from its old parent. A third expects an IllegalStateException for a placement that has
 * no loader.
 */
package app.adloading

import adview.OptOutAdView
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.ads.AdConfiguration
import app.ads.AdData
import app.adtypes.AdPlacement
import app.article.ApplicationDetails
import nl.selsaren.optoutadvertising.sdk.webview.OptOutBridgeWebView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdLoaderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val config = AdConfiguration(ApplicationDetails("Pubble", 35))

    /** The loaders as AppComponent registers them for the build's ad configuration. */
    private val loader = AdLoaderImpl(
        buildMap {
            // A loader is registered only when the configuration enables its placement, and the
            // last test relies on the Display entry being absent for this configuration.
            if (config.displayAdsEnabled) put(AdPlacement.Display::class.java, DisplayAdLoader(activity))
            if (config.webAdsEnabled) put(AdPlacement.Web::class.java, WebAdLoader(activity))
        },
    )
    private val slot = AdData(AdPlacement.Web, "feed-top", 320, 250)

    @Test
    fun optOutSlotRendersItsAdOnceInView() {
        val view = loader.getAdView("ad-1", slot) as OptOutAdView
        val webView = view.findViewById<OptOutBridgeWebView>(solidam.nedag.R.id.opt_out_bridge_web_view)!!
        // Before the view is attached, nothing has been rendered.
        assertFalse(webView.isAdRendered)

        activity.setContentView(view)
        // Attaching alone is not enough, because rendering runs as posted main-thread work, which
        // Robolectric's looper only runs when idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(webView.isAdRendered)
        // Once the ad is rendered, no response is left waiting.
        assertNull(webView.pendingAdResponse)
    }

    @Test
    fun slotKeepsItsViewAndLeavesTheOldParent() {
        val first = loader.getAdView("ad-2", slot)
        // Gives the first view a parent, so the next call has to detach it.
        FrameLayout(activity).addView(first)

        val again = loader.getAdView("ad-2", slot)

        assertSame(first, again)
        // The same instance comes back with no parent, so it can be added to a new container
        // without Android's single-parent error.
        assertNull(again.parent)
    }

    @Test(expected = IllegalStateException::class)
    fun displaySlotIsNotLoadedWhenAdMobIsOff() {
        loader.getAdView("ad-3", slot.copy(placement = AdPlacement.Display))
    }
}

/*
 * Starts the app on news, routes to article 1000 through NavigationViewModel, and waits until the
 * article fragment's WebView has a bridge registered under PubbleJsBridge.NAME. Tests then call
 * bridge methods the way the page's script would, and after each call idleUntil waits for the
 * resulting dialog, destination or menu item. Two tests skip the UI: one parses navigation JSON
 * with JsBridgeJsonAdapter, and the other feeds unknown or malformed messages to
 * JsBridgeEventHandler and expects its events to stay empty.
 */
package nl.selsaren.pubble.dialogs

import android.util.LruCache
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hierarchy
import app.article.Destination2
import app.article.EventItem
import app.banners.JsBridgeEventHandler
import app.memory.ArticleCacheImpl
import com.squareup.moshi.Moshi
import jsbridge.PubbleJsBridge
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import nl.selsaren.pubble.data.model.JsBridgeJsonAdapter
import nl.selsaren.pubble.data.model.NavigationEvent
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment
import nl.selsaren.pubble.idleUntil
import nl.selsaren.pubble.shownDialog
import nl.selsaren.pubble.startOnNews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** What an article's page asks of the app through its bridge object, from the start: dialogs and screens open, and the page's voice-over is not held up behind them. */
@RunWith(RobolectricTestRunner::class)
class JsBridgeDialogsTest : AppStartTest() {
    /**
     * Set by articlePage, so every UI test must call that first.
     */
    private lateinit var activity: MainActivity

    /** An article open as the app routes it, and the bridge object its page calls. */
    private fun articlePage(): PubbleJsBridge {
        activity = startOnNews()
        // ViewModelProvider(activity) gives the activity-scoped NavigationViewModel, and the route
        // is emitted on it.
        ViewModelProvider(activity)[NavigationViewModel::class.java].emitRoute(Destination2.ArticleDetailDestination(1000))
        // Assigned inside the poll below, only once the article destination is current and the
        // WebView has the interface.
        lateinit var bridge: PubbleJsBridge
        idleUntil("article page") {
            activity.navController.currentDestination?.id == R.id.article_fragment &&
                activity.findViewById<WebView>(R.id.webview)?.let { shadowOf(it).getJavascriptInterface(PubbleJsBridge.NAME) as PubbleJsBridge? }?.also { bridge = it } != null
        }
        return bridge
    }

    @Test
    fun thePagesGalleryAndImageLinkOpenTheirDialogsAndVoiceOverStillShows() {
        val page = articlePage()
        // Index 1 selects the second of two images, so the gallery should show page "2 / 2" with
        // the title "Second".
        page.navigateTo(
            """{"type":"appGallery","index":1,"images":[
                {"id":1,"title":"First","description":"Photo A","url":"https://img.test/1.jpg"},
                {"id":2,"title":"Second","description":null,"url":"https://img.test/2.jpg"}]}""",
        )
        val gallery = activity.shownDialog<ImageGalleryDialogFragment>().requireView()
        idleUntil("second page") { gallery.findViewById<TextView>(R.id.page_index)!!.text.toString() == "2 / 2" }
        // The caption shows the image's title, not its description.
        assertEquals("Second", gallery.findViewById<TextView>(R.id.caption)!!.text.toString())
        gallery.findViewById<View>(R.id.close_button)!!.performClick()
        // Closing the gallery returns to the article destination, not to news.
        idleUntil("gallery closed") { activity.navController.currentDestination?.id == R.id.article_fragment }

        page.openImageLinkDialog("https://img.test/ad.jpg", "https://shop.test/offer")
        val link = activity.shownDialog<ImageLinkDialogFragment>().requireView()
        // The link dialog's button is enabled once its content has loaded.
        idleUntil("link loaded") { link.findViewById<View>(R.id.button)!!.isEnabled }

        // Called after both dialogs have opened and closed, to show that the voice-over request
        // still updates the toolbar.
        page.toggleVoiceOver(true)
        idleUntil("voice-over") { activity.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_item_voice_over)?.isVisible == true }
    }

    @Test
    fun thePagesArticleLoginAndTabRequestsOpenTheirScreens() {
        val page = articlePage()
        page.navigateTo("""{"type":"article","id":1002,"url":null}""")
        // The new article's id is read as an Int from the current back stack entry's arguments.
        idleUntil("article 1002") { activity.navController.currentBackStackEntry?.arguments?.getInt("articleId") == 1002 }
        page.navigateTo("""{"type":"login"}""")
        idleUntil("login") { activity.navController.currentDestination?.id == R.id.login_fragment }
        page.tabSelection("podcast")
        // Checked through hierarchy because the current destination lies inside podcasts_graph
        // rather than being the graph itself.
        idleUntil("podcasts") { activity.navController.currentDestination?.hierarchy?.any { it.id == R.id.podcasts_graph } == true }
    }

    /** Numbers in the page's JSON are read as doubles; an id of eight digits keeps them all. */
    @Test
    fun aLongArticleIdKeepsItsDigits() {
        // The adapter is added to Moshi before the NavigationEvent adapter is requested.
        val event = Moshi.Builder().add(JsBridgeJsonAdapter()).build().adapter(NavigationEvent::class.java)
            .fromJson("""{"type":"article","id":12345678,"url":null}""")
        // The id comes out as the string "12345678", with no exponent or ".0" from its double
        // form.
        assertEquals("12345678", (event as NavigationEvent.Article).id)
    }

    @Test
    fun unknownOrBrokenBridgeMessagesQueueNothing() {
        // An in-memory LruCache with room for 10 events backs the handler.
        val handler = JsBridgeEventHandler(Moshi.Builder().add(JsBridgeJsonAdapter()).build(), ArticleCacheImpl(LruCache<Int, EventItem>(10)))
        handler.handleNavigation("""{"type":"somethingNew"}""")
        handler.handleNavigation("not json")
        handler.handleTabSelection("weather")
        // An unknown type, text that is not JSON and an unknown tab name all leave events empty
        // without throwing.
        assertTrue(handler.events.value.isEmpty())
    }
}

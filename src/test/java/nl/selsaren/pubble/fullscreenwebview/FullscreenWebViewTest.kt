package nl.selsaren.pubble.fullscreenwebview

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.idleUntil
import nl.selsaren.pubble.startOnNews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R
import stub.backend.StubBackend

/** The backend's Web channel is a news tab showing its page full screen; a failed page shows the error view, whose retry loads it again. */
@RunWith(RobolectricTestRunner::class)
class FullscreenWebViewTest : AppStartTest() {
    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun webTabLoadsItsPageAndRetriesAfterAnError() {
        val activity = startOnNews()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        idleUntil("tabs") { (0 until tabs.tabCount).any { tabs.getTabAt(it)?.text == "Weer" } }
        activity.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)?.text == "Weer" }
        lateinit var page: View
        idleUntil("web page") {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<FullscreenWebViewFragment>().firstOrNull { it.view?.isShown == true }?.also { page = it.requireView() } != null
        }
        val web = page.findViewById<WebView>(R.id.webview)!!
        val url = StubBackend.baseUrl + "web/weer"
        idleUntil("page load") { shadowOf(web).lastLoadedUrl != null }
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // The page fails as the web engine reports it: the error view shows, its button loads the page again.
        shadowOf(web).webViewClient.onReceivedHttpError(web, mainFrame(url), WebResourceResponse("text/html", "utf-8", 503, "Service Unavailable", emptyMap(), null))
        val errorView = page.findViewById<View>(R.id.error_view)!!
        idleUntil("error view") { errorView.isShown }
        errorView.findViewById<View>(R.id.button1)!!.performClick()
        assertEquals(1, shadowOf(web).reloadInvocations)
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        shadowOf(web).webViewClient.onPageFinished(web, url)
        idleUntil("page shown") { !errorView.isShown }
        assertFalse(errorView.isShown)
    }
}

package nl.selsaren.pubble.fullscreenwebview

import android.view.View
import android.webkit.WebResourceResponse
import android.webkit.WebView
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.idleUntil
import nl.selsaren.pubble.showNewsTab
import nl.selsaren.pubble.startOnNews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R
import stub.backend.StubBackend
import stub.driver.mainFrame

/** The backend's Web channel is a news tab showing its page full screen; a failed page shows the error view, whose retry loads it again. */
@RunWith(RobolectricTestRunner::class)
class FullscreenWebViewTest : AppStartTest() {
    @Test
    fun webTabLoadsItsPageAndRetriesAfterAnError() {
        val activity = startOnNews()
        val page = activity.showNewsTab<FullscreenWebViewFragment>("Weer") { it.view?.isShown == true }.requireView()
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

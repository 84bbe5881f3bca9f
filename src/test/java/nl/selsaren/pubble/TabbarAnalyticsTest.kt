/*
 * Checks that selecting the puzzles tab in the bottom bar produces one logged analytics event
 * named tabbar, carrying the tab's category and title. The test starts from startOnNews, so the
 * bootstrap's own navigation cannot undo the tap. It then polls the logged events while idling the
 * main looper.
 */
package nl.selsaren.pubble

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** A tap on a tab of the bottom bar reaches the tracker as a "tabbar" event with the tab's kind and title. */
@RunWith(RobolectricTestRunner::class)
class TabbarAnalyticsTest : AppStartTest() {
    @Test
    fun tabTapIsTracked() {
        val activity = startOnNews()
        val firebase = FirebaseAnalytics.getInstance(activity)
        // Collection is switched on before the tap, so the event the tap produces is logged.
        firebase.setAnalyticsCollectionEnabled(true)
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.puzzles_graph
        // Matches the name and both bundle values. An event with the right name but another
        // category or title does not count.
        val tracked = { firebase.loggedEvents.any { it.key == "tabbar" && it.value.getString("category") == "puzzles" && it.value.getString("title") == "Puzzels" } }
        val end = System.currentTimeMillis() + 20_000
        // Gives up after 20 s without failing, which leaves the final assertTrue to report a
        // missing event.
        while (!tracked() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(tracked())
    }
}

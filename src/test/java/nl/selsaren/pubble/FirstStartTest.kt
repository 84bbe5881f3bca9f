/*
 * Drives the real first start and a later start through MainActivity under Robolectric, and then
 * the puzzles tab. Each test builds the activity with start(), which records every destination the
 * NavController enters. It then idles the main looper with idleUntil until the asynchronous
 * bootstrap, onboarding or configuration work has reached the state it checks. Both tests rely on
 * AppStartTest for the backend, key store and player service, and on that class stopping Koin
 * after each test. Preferences written through the AppComponent carry over to the activity built
 * afterwards.
 */
package nl.selsaren.pubble

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.NavController
import app.injection.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** A first start: bootstrap (fetches the configuration) -> news -> onboarding to its end; the next start goes to the news. The puzzles tab. */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest : AppStartTest() {
    /**
     * Polls done, idling the main looper between checks, and returns after 8 s even if done is
     * still false. It never fails by itself, so the assertion after each call is what reports a
     * timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the resumed, visible activity together with the live list of destination ids it has
     * entered. The listener is added right after create(), before start(), so the list begins with
     * the first destination the graph enters, the bootstrap.
     */
    private fun start(): Pair<MainActivity, MutableList<Int>> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val shown = mutableListOf<Int>()
        controller.get().navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        return controller.start().postCreate(null).resume().visible().get() to shown
    }

    @Test
    fun firstStartRunsOnboardingToItsEndThenTheNewsWithItsTabs() {
        // Taken before the activity starts, so the onboarded flag can later be read from the same
        // store the onboarding screen writes.
        val preferences = ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).userDataSourceProvider.get()
        val (activity, shown) = start()
        val nav: NavController = activity.navController
        assertEquals(R.id.bootstrap_fragment, shown.first())

        // The bootstrap fetches the configuration before it leaves for onboarding, so this wait
        // covers that network round trip.
        idleUntil { nav.currentDestination?.id == R.id.onboarding_fragment }
        assertEquals(R.id.onboarding_fragment, nav.currentDestination?.id)
        assertFalse(activity.findViewById<View>(R.id.nav_view)!!.isShown)
        // Four forward taps move through the slides. The looper is idled after each tap so the
        // next slide's button is in place before it is clicked, and done_button is only tapped
        // after the last one.
        repeat(4) { activity.findViewById<View>(R.id.forward_button)!!.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        activity.findViewById<View>(R.id.done_button)!!.performClick()

        // Waits for both conditions because the flag is stored asynchronously and can land after
        // the news destination is entered.
        idleUntil { nav.currentDestination?.id == R.id.news_fragment && runBlocking { preferences.observeOnboarded().first() } }
        assertEquals(R.id.news_fragment, nav.currentDestination?.id)
        assertTrue(runBlocking { preferences.observeOnboarded().first() })
        // The slides were the onboarding screen's own fragments: none is left behind in the activity.
        assertTrue(activity.supportFragmentManager.fragments.none { it.javaClass.packageName == "app.ui.onboarding" })
        // The bootstrap fetched the configuration, so the news shows its tabs.
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        // The tabs are filled from the configuration after the news screen appears, so an
        // immediate read could find zero tabs.
        idleUntil { tabs.tabCount > 0 }
        assertEquals("Nieuws", tabs.getTabAt(0)?.text)
        assertTrue(activity.findViewById<View>(R.id.nav_view)!!.isShown)

        // The next start goes from the bootstrap straight to the news.
        val (again, shownAgain) = start()
        // A second activity in the same process reads the onboarded flag stored above, so it skips
        // onboarding.
        idleUntil { again.navController.currentDestination?.id == R.id.news_fragment }
        // One more idle lets any late destination change reach shownAgain before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // distinct() removes repeated ids, so the check is only about order: bootstrap first, then
        // news, and nothing else.
        assertEquals(listOf(R.id.bootstrap_fragment, R.id.news_fragment), shownAgain.distinct())
    }

    /**
     * Stores the fetched configuration and the onboarded flag before the activity exists, so the
     * bottom menu holds the puzzles item on this start.
     */
    @Test
    fun puzzlesTabLoadsThePuzzlePortal() {
        // A later start: onboarding done, the backend's configuration (its bottom menu) stored.
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.createUserDataSource().getAppConfiguration(null).getOrThrow()
            component.userDataSourceProvider.get().setOnboarded(true)
        }
        val (activity, _) = start()
        val bottomNavigation = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        // The menu is rebuilt from the stored configuration asynchronously, so selecting
        // puzzles_graph before the item exists would have no effect.
        idleUntil { activity.navController.currentDestination?.id == R.id.news_fragment && bottomNavigation.menu.findItem(R.id.puzzles_graph) != null }

        bottomNavigation.selectedItemId = R.id.puzzles_graph
        // The WebView exists only once the puzzle fragment has inflated its layout.
        idleUntil { activity.findViewById<WebView>(R.id.webview) != null }
        assertEquals(R.id.puzzle_fragment, activity.navController.currentDestination?.id)
        // Robolectric's WebView shadow records the arguments of the last loadDataWithBaseURL call,
        // which gives the base URL and the HTML that were passed.
        val portal = shadowOf(activity.findViewById<WebView>(R.id.webview)!!).lastLoadDataWithBaseURL
        assertEquals("https://web.keesing.com", portal.baseUrl)
        assertTrue(portal.data.contains("id=\"puzzle-portal\""))
        assertTrue(bottomNavigation.isShown)
    }
}

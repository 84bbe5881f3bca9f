/*
 * Walks the Podcasts tab from a freshly launched MainActivity. It waits for the news screen and
 * the tab's menu item, switches tabs and opens the podcast through its card. From there it opens
 * an episode, then a related episode from that episode's screen. Before each test the user data
 * source is marked onboarded. Every step polls through await, which idles the main looper until
 * the lookup returns non-null or 10 s pass.
 */
package podcast

import nl.selsaren.pubble.AppStartTest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.findNavController
import app.injection.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** From the start: the Podcasts tab's podcast card opens that podcast's screen, an episode there its screen. */
@RunWith(RobolectricTestRunner::class)
class PodcastsTabTest : AppStartTest() {
    @Before
    fun onboarded() {
        // Runs before each test, so the activity launched in the test sees the user as onboarded.
        runBlocking { ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).userDataSourceProvider.get().setOnboarded(true) }
    }

    /**
     * Returns null on timeout instead of throwing; callers add !! or check the result themselves.
     */
    private fun <T> await(get: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return get()
    }

    @Test
    fun podcastCardOpensThePodcastScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!
        // The podcasts_graph item must be in the menu before it can be selected.
        await { navController.currentDestination?.takeIf { it.id == R.id.news_fragment && menu.menu.findItem(R.id.podcasts_graph) != null } }
        menu.selectedItemId = R.id.podcasts_graph

        // Clicks the first podcast card in the slider.
        await { activity.findViewById<View>(R.id.podcasts_slider)?.findViewById<View>(R.id.image_card) }!!.performClick()
        await { navController.currentDestination?.takeIf { it.id == R.id.fragment_podcast } }

        assertEquals(R.id.fragment_podcast, navController.currentDestination?.id)
        // The card must have opened podcast 5, read from the navigation arguments.
        assertEquals(5, navController.currentBackStackEntry?.arguments?.getInt("podcastId"))

        // An episode row opens the episode, whose screen shows its description and a related episode that opens too.
        await { activity.findViewById<View>(R.id.podcast_recycler_view)?.findViewById<RecyclerView>(R.id.podcast_episodes)?.getChildAt(0) }!!.performClick()
        val episode = await { navController.currentBackStackEntry?.takeIf { it.destination.id == R.id.fragment_podcast_episode }?.arguments?.getInt("episodeId") }
        await { activity.findViewById<TextView>(R.id.description)?.takeIf { it.text.isNotEmpty() } }!!
        // Scrolls the episode screen's list by 400 px before looking for the related episodes row
        // and clicking its first child.
        await { activity.findViewById<RecyclerView>(R.id.podcast_episodes_recycler_view)?.also { it.scrollBy(0, 400) }?.findViewById<RecyclerView>(R.id.podcast_episodes)?.getChildAt(0) }!!.performClick()
        // Passes once the top back stack entry carries an episodeId different from the first
        // episode's.
        assertTrue(await { navController.currentBackStackEntry?.arguments?.getInt("episodeId")?.takeIf { it != episode } } != null)
    }
}

package nl.selsaren.pubble

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.injection.AppComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** MainActivity's bottom menu is rebuilt from the backend's menu (InitObserversCoroutine) and its items open their tab graphs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityBottomMenuTest : AppStartTest() {
    @Test
    fun bottomMenuShowsTheBackendsMenuItems() {
        // The menu is the stored configuration's (fetched from the backend by an earlier start), shown once onboarding is done.
        val component = (RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent
        runBlocking {
            component.createUserDataSource().getAppConfiguration(null).getOrThrow()
            component.userDataSourceProvider.get().setOnboarded(true)
        }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.menu
        val titles = { (0 until menu.size()).map { menu.getItem(it).title.toString() } }
        val end = System.currentTimeMillis() + 5000
        while (titles() != listOf("Nieuws", "Krant", "Podcasts", "Mijn nieuws", "Puzzels") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Nieuws", "Krant", "Podcasts", "Mijn nieuws", "Puzzels"), titles())
        assertEquals(
            listOf(R.id.news_graph, R.id.newspapers_stand_graph, R.id.podcasts_graph, R.id.my_news_graph, R.id.puzzles_graph),
            (0 until menu.size()).map { menu.getItem(it).itemId },
        )
        assertNotNull(menu.findItem(R.id.podcasts_graph).icon)

        // A backend item opens its tab graph, once the bootstrap has shown the news and the start-up route is taken.
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val navigation = ViewModelProvider(activity)[NavigationViewModel::class.java]
        while ((navController.currentDestination?.id != R.id.news_fragment || navigation.routeResult.value == null) && System.currentTimeMillis() < end + 5000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.my_news_graph
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.my_news_graph, navController.currentDestination?.parent?.id)
    }
}

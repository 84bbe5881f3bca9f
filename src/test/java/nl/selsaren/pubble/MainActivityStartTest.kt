package nl.selsaren.pubble

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.article.Destination2
import app.injection.AppComponent
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** The program's start: PubbleApp injects itself, MainActivity runs the bootstrap and shows the bottom menu on the news graph. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest : AppStartTest() {
    /** Onboarding was done at an earlier start, so this start goes from the bootstrap to the news. */
    @Before
    fun onboarded() = runBlocking {
        ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).userDataSourceProvider.get().setOnboarded(true)
    }

    private fun NavController.awaitDestination(id: Int) {
        val end = System.currentTimeMillis() + 5000
        while (currentDestination?.id != id && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun launchShowsBottomNavigationOnNews() {
        val app = RuntimeEnvironment.getApplication() as PubbleApp
        assertNotNull(app.pubbleNotificationManager)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        navController.awaitDestination(R.id.news_fragment)

        assertNotNull(activity.analytics)
        assertTrue(activity.findViewById<View>(R.id.nav_view)!!.isShown)
        assertEquals(R.id.news_graph, navController.graph.startDestinationId)
        assertEquals(R.id.news_graph, navController.currentDestination?.parent?.id)
        // The bootstrap left the back stack (forceReset).
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun deepLinkOpensTheArticle() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("news.example://article?articleId=1001")))
        val navController = controller.get().navController
        // The article is looked up at the backend before the route is taken, once the bootstrap is done.
        navController.awaitDestination(R.id.article_fragment)
        assertEquals(R.id.article_fragment, navController.currentDestination?.id)
        assertEquals(1001, navController.currentBackStackEntry?.arguments?.getInt("articleId"))
        // The article screen (ArticleFragment) hides the bottom menu.
        idleUntil("bottom menu hidden") { !controller.get().findViewById<View>(R.id.nav_view)!!.isShown }
    }

    @Test
    fun deepLinkToAnUnknownArticleShowsTheNews() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("news.example://article?articleId=99999"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val navigation = ViewModelProvider(activity)[NavigationViewModel::class.java]
        // The backend has no such article: the start-up route falls through to the news.
        idleUntil("start-up route") { navigation.routeResult.value != null }
        assertEquals(Destination2.NewsDestination, navigation.routeResult.value!!.value)
        assertEquals(R.id.news_fragment, activity.navController.currentDestination?.id)
    }
}

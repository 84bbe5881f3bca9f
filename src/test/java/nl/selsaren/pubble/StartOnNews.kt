package nl.selsaren.pubble

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.injection.AppComponent
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R
import stub.backend.StubBackend
import stub.driver.registerPlayerService
import stub.keystore.FakeAndroidKeyStore

/**
 * A start after onboarding was done once (stored): MainActivity, idled until the bootstrap has
 * entered the news and the start-up route is taken, so a test's own taps are not undone by it.
 */
fun startOnNews(): MainActivity {
    runBlocking { ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).userDataSourceProvider.get().setOnboarded(true) }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navigation = ViewModelProvider(activity)[NavigationViewModel::class.java]
    val end = System.currentTimeMillis() + 10_000
    while ((activity.navController.currentDestination?.id != R.id.news_fragment || navigation.routeResult.value == null) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return activity
}

/** Idles the main looper until [done]; fails with [what] after 20 s. */
fun idleUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        assertTrue(what, System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Selects the news tab titled [title] once the configuration shows it, and waits for the tab's [T] that [accept] takes. */
inline fun <reified T : Fragment> MainActivity.showNewsTab(title: String, crossinline accept: (T) -> Boolean): T {
    val tabs = findViewById<TabLayout>(R.id.tab_layout)!!
    idleUntil("tabs") { (0 until tabs.tabCount).any { tabs.getTabAt(it)?.text == title } }
    findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)?.text == title }
    lateinit var found: T
    idleUntil(title) {
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<T>().firstOrNull { accept(it) }?.also { found = it } != null
    }
    return found
}

/**
 * A test that runs the real start (PubbleApp is the manifest's application): the stand-in backend
 * and key store are in place before Robolectric creates PubbleApp, the player service is bound, and
 * the reader's Koin container, global to the JVM, is stopped after each test.
 */
abstract class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            System.setProperty("pubble.backendUrl", StubBackend.start())
            FakeAndroidKeyStore.install()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = StubBackend.stop()
    }

    @Before
    fun bindPlayer() = registerPlayerService()

    @After
    fun stopReader() = stopKoin()
}

/** The dialog [T] the app's navigation shows on top, once its view is there. */
inline fun <reified T : androidx.fragment.app.DialogFragment> MainActivity.shownDialog(): T {
    lateinit var found: T
    idleUntil(T::class.java.simpleName) {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<T>().firstOrNull { it.view != null }?.also { found = it } != null
    }
    return found
}

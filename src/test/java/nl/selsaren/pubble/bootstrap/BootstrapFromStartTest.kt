package nl.selsaren.pubble.bootstrap

import android.os.Looper
import android.view.View
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R
import stub.backend.StubBackend

/** A first start while the backend is down: no configuration is stored yet, so the bootstrap shows its error; its retry, once the backend is back, enters the app. */
@RunWith(RobolectricTestRunner::class)
class BootstrapFromStartTest : AppStartTest() {
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun backendUp() {
        StubBackend.down = false
    }

    @Test
    fun firstStartWithoutBackendShowsTheErrorAndRetryEntersTheApp() {
        StubBackend.down = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("bootstrap error") { activity.findViewById<View>(R.id.stateView)?.isShown == true }
        assertEquals(R.id.bootstrap_fragment, activity.navController.currentDestination?.id)

        StubBackend.down = false
        activity.findViewById<View>(R.id.stateView)!!.findViewById<View>(R.id.button1)!!.performClick()
        idleUntil("onboarding") { activity.navController.currentDestination?.id == R.id.onboarding_fragment }
    }
}

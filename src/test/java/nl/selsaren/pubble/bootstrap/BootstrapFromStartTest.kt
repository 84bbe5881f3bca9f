package nl.selsaren.pubble.bootstrap

import android.view.View
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.idleUntil
import nl.selsaren.pubble.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import solidam.nedag.R
import stub.backend.StubBackend

/** A first start while the backend is down: no configuration is stored yet, so the bootstrap shows its error; its retry, once the backend is back, enters the app. */
@RunWith(RobolectricTestRunner::class)
class BootstrapFromStartTest : AppStartTest() {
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
        // The error panel stacks its views, so its retry button is laid out with a size a finger can tap.
        val retry = activity.findViewById<View>(R.id.stateView)!!.findViewById<View>(R.id.button1)!!
        assertTrue(retry.width > 0 && retry.height > 0)

        StubBackend.down = false
        retry.performClick()
        idleUntil("onboarding") { activity.navController.currentDestination?.id == R.id.onboarding_fragment }
    }
}

/*
 * Drives the started app from News into the signed-out My News, and from there through sign-in or
 * registration. It checks where each flow ends by reading the NavController's current destination.
 * Each step taps a view by id and then idles until the next screen's marker view is shown, because
 * navigation and backend replies arrive asynchronously. settle() idles for one more second after
 * the marker appears, so any late navigation set off by the last step has already moved the
 * destination before the assertion reads it.
 */
package nl.selsaren.pubble.mynews

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.idleUntil
import nl.selsaren.pubble.startOnNews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import solidam.nedag.R

/** Signing in and registering from a signed-out My News, in the started app: each stays where the user started it. */
@RunWith(RobolectricTestRunner::class)
class MyNewsSignInTest : AppStartTest() {
    /**
     * The !! throws when the id is not in the current view tree, so tapping a screen that has not
     * appeared fails the test instead of doing nothing.
     */
    private fun MainActivity.tap(id: Int) = findViewById<View>(id)!!.performClick()

    private fun MainActivity.openSignedOutMyNews() {
        findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.my_news_graph
        // button3 being shown marks the signed-out variant, and it is the button tapped next to
        // reach the login screen.
        idleUntil("signed-out My News") { findViewById<View>(R.id.button3)?.isShown == true }
    }

    /** Idles on for a while, so that a navigation set off by the last step has happened. */
    private fun settle() {
        val end = System.currentTimeMillis() + 1000
        // The condition ignores the UI and only turns true once the deadline has passed, so this
        // idles for about one second.
        idleUntil("") { System.currentTimeMillis() > end }
    }

    @Test
    fun aWrongPasswordKeepsTheLoginScreenWithItsErrorAndTheRightOneReturnsToMyNews() {
        val activity = startOnNews()
        activity.openSignedOutMyNews()
        activity.tap(R.id.button3)
        idleUntil("login screen") { activity.findViewById<View>(R.id.login)?.isShown == true }

        activity.findViewById<EditText>(R.id.email_input)!!.setText("lezer@example.com")
        activity.findViewById<EditText>(R.id.password_input)!!.setText("fout")
        activity.tap(R.id.login)
        val emailField = activity.findViewById<TextInputLayout>(R.id.email_input_container)!!
        // The error text is set on the TextInputLayout container, not on the EditText, so the wait
        // reads it from email_input_container.
        idleUntil("the error") { emailField.error == "Wrong username or password" }
        settle()
        // Even a full second after the failed attempt, the user must still be on the login
        // fragment.
        assertEquals(R.id.login_fragment, activity.navController.currentDestination?.id)

        activity.findViewById<EditText>(R.id.password_input)!!.setText("geheim123")
        activity.tap(R.id.login)
        // tab_layout being shown marks the signed-in My News.
        idleUntil("My News with its tabs") { activity.findViewById<View>(R.id.tab_layout)?.isShown == true }
        settle()
        assertEquals(R.id.my_news_fragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun backFromTheRegisterSuccessScreenReturnsToMyNewsAndItsBottomMenu() {
        val activity = startOnNews()
        activity.openSignedOutMyNews()
        activity.tap(R.id.button1)
        idleUntil("register screen") { activity.findViewById<View>(R.id.register)?.isShown == true }
        activity.findViewById<EditText>(R.id.email_input)!!.setText("nieuw@example.com")
        activity.tap(R.id.register)
        idleUntil("success screen") { activity.findViewById<View>(R.id.btn_open_inbox)?.isShown == true }

        // Back is sent through the dispatcher, as a system back press would be, so any registered
        // back callbacks handle it first.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil("My News") { activity.navController.currentDestination?.id == R.id.my_news_fragment }
        settle()
        assertEquals(R.id.my_news_fragment, activity.navController.currentDestination?.id)
        // Besides the destination, the bottom menu must be visible again.
        assertEquals(true, activity.findViewById<View>(R.id.nav_view)!!.isShown)
    }
}

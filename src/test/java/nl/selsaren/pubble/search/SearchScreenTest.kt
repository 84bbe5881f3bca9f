/*
 * Runs the full app through AppStartTest and marks the user onboarded before each test, using the
 * app's generated AppComponent. The test opens search from the news toolbar and submits a keyword
 * with the keyboard's search action. It then finishes that activity, opens search in a new one,
 * and expects the keyword among the suggestions. suggestions() reads the text of the suggestion
 * list's current child views.
 */
package nl.selsaren.pubble.search

import nl.selsaren.pubble.AppStartTest
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppComponent
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.startOnNews
import nl.selsaren.pubble.PubbleApp
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** The search tab: a keyword searched with the keyboard's search key is among the suggestions when the screen is opened again. */
@RunWith(RobolectricTestRunner::class)
class SearchScreenTest : AppStartTest() {
    @Before
    fun onboarded() {
        // runBlocking makes sure the onboarded flag is stored before the test starts any activity.
        runBlocking { ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).userDataSourceProvider.get().setOnboarded(true) }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun openSearch(): MainActivity {
        val activity = startOnNews()
        // The backend's bottom menu (stored by the bootstrap) has no search tab: the news toolbar's search opens it.
        activity.findViewById<android.view.View>(R.id.menu_item_search)!!.performClick()
        // Search is ready once the keyword field is shown.
        waitFor { activity.findViewById<EditText>(R.id.et_keyword)?.isShown == true }
        return activity
    }

    private fun MainActivity.suggestions(): List<String> {
        val list = findViewById<RecyclerView>(R.id.rv_display_search_suggestions)!!
        // Only child views currently attached to the RecyclerView are read, and each one is cast
        // to TextView.
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun searchedKeywordIsSuggestedWhenSearchOpensAgain() {
        val first = openSearch()
        first.findViewById<EditText>(R.id.et_keyword)!!.apply {
            setText("haven")
            // This triggers the same editor action as the keyboard's search key.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        waitFor { "haven" in first.suggestions() }
        // The first activity is finished, so the second check sees a newly opened search screen
        // rather than the first one's state.
        first.finish()

        val again = openSearch()
        waitFor { "haven" in again.suggestions() }
        // The failure message prints the suggestions actually shown.
        assertTrue(again.suggestions().toString(), "haven" in again.suggestions())
    }
}

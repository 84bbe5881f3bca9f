package nl.selsaren.pubble.brivedor

import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.idleUntil
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.injection.AppComponent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.MainActivity
import nl.selsaren.pubble.PubbleApp
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import solidam.nedag.R

/** The obituaries tab of the running app: the list loads, a picked from date narrows it and shows in its field, a keyword without hits shows the no-results view. */
@RunWith(RobolectricTestRunner::class)
class WebAdsTabTest : AppStartTest() {
    @Before
    fun onboarded() = runBlocking {
        ((RuntimeEnvironment.getApplication() as PubbleApp).generatedComponent() as AppComponent).userDataSourceProvider.get().setOnboarded(true)
    }

    @Test
    fun obituariesFollowThePickedFromDateAndShowNoResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("news") { activity.navController.currentDestination?.id == R.id.news_fragment }
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        idleUntil("tabs") { (0 until tabs.tabCount).any { tabs.getTabAt(it)?.text == "Overlijdensberichten" } }
        activity.findViewById<ViewPager2>(R.id.view_pager)!!.currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)?.text == "Overlijdensberichten" }
        lateinit var fragment: BriveDorFragment
        idleUntil("web-ads list") {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<BriveDorFragment>().firstOrNull { it.view != null && it.arguments?.getString("advertisementType") == "obituaries" }?.also { fragment = it } != null
        }
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
        idleUntil("first page") { (list.adapter?.itemCount ?: 0) >= 30 && !swipe.isRefreshing }

        // The date icon opens the date fields; a date posted as the picker posts it narrows the list to the last five days.
        root.findViewById<View>(R.id.date_icon)!!.performClick()
        idleUntil("date fields") { root.findViewById<View>(R.id.date_search_container)!!.isShown }
        val key = fragment.getDateKey("from")
        activity.supportFragmentManager.setFragmentResult(key, bundleOf(key to Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4))))
        idleUntil("five obituaries") { list.adapter?.itemCount == 5 && !swipe.isRefreshing }
        assertFalse(root.findViewById<TextInputLayout>(R.id.date_from_input_layout)!!.editText?.text.isNullOrEmpty())

        // A keyword nothing matches replaces the list with the no-results view.
        root.findViewById<TextInputLayout>(R.id.search_input_layout)!!.editText!!.apply { setText("niemand") }
            .onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        idleUntil("no results") { root.findViewById<View>(R.id.error_view)!!.isShown }
        assertEquals(View.GONE, list.visibility)
    }
}

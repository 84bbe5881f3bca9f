package nl.selsaren.pubble.brivedor

import nl.selsaren.pubble.AppStartTest
import nl.selsaren.pubble.idleUntil
import nl.selsaren.pubble.showNewsTab
import nl.selsaren.pubble.shownDialog
import nl.selsaren.pubble.startOnNews
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import java.util.concurrent.TimeUnit
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solidam.nedag.R

/** The obituaries tab of the running app: the list loads (also after the pager recycles its page), a tapped obituary opens in the gallery, a picked from date narrows it and shows in its field, a keyword without hits shows the no-results view. */
@RunWith(RobolectricTestRunner::class)
class WebAdsTabTest : AppStartTest() {
    @Test
    fun obituariesFollowThePickedFromDateAndShowNoResults() {
        val activity = startOnNews()
        val fragment = activity.showNewsTab<BriveDorFragment>("Overlijdensberichten") { it.view != null && it.arguments?.getString("advertisementType") == "obituaries" }
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
        idleUntil("first page") { (list.adapter?.itemCount ?: 0) >= 30 && !swipe.isRefreshing }

        // Rows that change in the frame in which the pager recycles the page (a jump to the tab before) are laid
        // out when the tab scrolls back in.
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        val tab = pager.currentItem
        list.adapter!!.notifyDataSetChanged()
        pager.setCurrentItem(tab - 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        pager.setCurrentItem(tab, true)
        idleUntil("rows laid out") { list.findViewHolderForAdapterPosition(0) != null }

        // A tapped obituary opens in the gallery dialog with its text; the close button closes it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val gallery = activity.shownDialog<ImageGalleryDialogFragment>().requireView()
        idleUntil("caption") { gallery.findViewById<TextView>(R.id.caption)!!.text.isNotEmpty() }
        gallery.findViewById<View>(R.id.close_button)!!.performClick()
        idleUntil("gallery closed") { activity.navController.currentDestination?.id == R.id.news_fragment }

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

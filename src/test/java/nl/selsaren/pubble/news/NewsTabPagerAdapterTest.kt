package nl.selsaren.pubble.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.article.NewsTab
import app.news.ui.NewsTabPagerAdapter
import app.news.ui.NewsTabType
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment
import nl.selsaren.pubble.core.enums.GridType
import nl.selsaren.pubble.grid.ui.GridFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each news tab opens the page its type names: a grid of its path, or the web-ads list of its kind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsTabPagerAdapterTest {

    @Test
    fun tabsOpenTheirGridOrWebAdsList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "news").commitNow()
        val adapter = NewsTabPagerAdapter(host, listOf(NewsTab(NewsTabType.Home, "/sport", "Sport"), NewsTab(NewsTabType.TtmlAdSlot, "", "Overlijdensberichten")))

        val grid = adapter.createFragment(0) as GridFragment
        assertEquals(GridType.News, grid.requireArguments().getSerializable("gridType"))
        assertEquals("/sport", grid.requireArguments().getString("path"))
        // The web-ads list reads the kind under "advertisementType", as BriveDorViewModel expects it.
        val ads = adapter.createFragment(1) as BriveDorFragment
        assertEquals("obituaries", ads.requireArguments().getString("advertisementType"))
    }
}

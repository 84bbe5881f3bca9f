/*
 * Builds a real GridAdapter in a RecyclerView on a bare FragmentActivity and gives it one slider
 * row that holds a single podcast teaser. It lays the list out at a fixed size, clicks the first
 * play button in the view tree, and checks that only that teaser reached the adapter's seventh
 * callback. The order matters: the data is submitted first, then the main looper is idled so
 * paging delivers the row, and only then do measure and layout create the item views that
 * findViewById searches.
 */
package nl.selsaren.pubble.grid

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.adapter.GridAdapter
import app.grid.model.GridItem
import app.grid.model.GridItemKind
import app.grid.type.HighlightType
import app.model.PodcastTeaser
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import solidam.nedag.R

/** A podcast slider row of the grid: its episode card's play button plays that episode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GridPodcastSliderTest {

    @Test
    fun playButtonPlaysItsEpisode() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is applied before setup() creates the activity, so views inflated later,
        // including the adapter's rows, use the app theme.
        controller.get().setTheme(R.style.Theme_Pubble)
        val activity = controller.setup().get()
        val played = mutableListOf<PodcastTeaser>()
        // Only the seventh callback does anything: it appends the teaser it gets to played. The
        // others do nothing or return a plain View, so no other call changes played.
        val adapter = GridAdapter({}, {}, { _, _ -> }, {}, {}, {}, { played += it }, { _, _ -> View(activity) }, { _, _ -> "" })
        val grid = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        grid.adapter = adapter
        activity.setContentView(grid)

        val episode = PodcastEpisode(7, 5, "Aflevering 7", "Podcast", null, null, null, 60_000L)
        val teaser = PodcastTeaser(episode, null, null, null)
        val row = GridItem("podcasts", GridItemKind.Slider, listOf(teaser), highlightType = HighlightType.Podcasts)
        // PagingData.from gives one static page; submitData delivers it on the main looper, which
        // is why the looper is idled next.
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(row)))
        shadowOf(Looper.getMainLooper()).idle()
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls no play button would exist to find.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)

        // findViewById returns the first match in the tree; with one row holding one teaser, that
        // match belongs to the teaser above.
        grid.findViewById<View>(R.id.play_button)!!.performClick()
        assertEquals(listOf(teaser), played)
    }
}

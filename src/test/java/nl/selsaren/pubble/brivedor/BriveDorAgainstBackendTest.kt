/*
 * Runs BriveDorViewModel end to end against StubBackend. The init block sets the backend URL
 * property before the API objects are built, and tearDown stops the backend and clears the
 * property so the next instance starts fresh. The test feeds each uiState's pagingData into an
 * AsyncPagingDataDiffer and then polls with waitFor, which pumps the Robolectric main looper,
 * until the snapshot has the expected size or titles. Keyword and from-date updates on the view
 * model produce new states, and collectLatest swaps each one in.
 */
package nl.selsaren.pubble.brivedor

import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import api.ApiFactory
import app.article.AdvertisementItem
import app.article.ApplicationDetails
import app.banners.BriveDorPagerFactory
import app.usecase.GetTimelinePages
import brivedor.WebAdvertisementDiffCallback
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.selsaren.pubble.brivedor.ui.BriveDorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.backend.StubBackend

/** The web-ads list through the app's view model, use case and pager against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BriveDorAgainstBackendTest {
    private val viewModel: BriveDorViewModel

    init {
        // StubBackend.start() returns the base URL, and the property is set before ApiFactory runs
        // below so the API is created after the backend is up.
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val api = ApiFactory.apiService(details, ApiFactory.moshi(), ApiFactory.baseClient(details))
        // A news tab names the list by alias, as NewsTabPagerAdapter passes it.
        viewModel = BriveDorViewModel(GetTimelinePages(BriveDorPagerFactory(api)), SavedStateHandle(mapOf("advertisementType" to "overlijdensberichten")))
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
    }

    @Test
    fun obituariesArePagedAndNarrowedByKeywordAndFromDate() {
        // NoUpdates drops all list callbacks because only snapshot() is read. Both dispatchers are
        // Main, so diffing runs on the looper that waitFor idles.
        val differ = AsyncPagingDataDiffer(WebAdvertisementDiffCallback, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch {
            // collectLatest cancels a pending submitData as soon as a newer state arrives, so only
            // the latest filter's data is presented.
            viewModel.uiState.collectLatest { differ.submitData(it.pagingData) }
        }
        // First load is three pages of 10, newest first, only obituaries.
        waitFor { differ.itemCount == 30 }
        val first = differ.snapshot().items
        assertEquals(30, first.filterIsInstance<AdvertisementItem.Obituary>().size)
        assertEquals("Persoon 1", first.first().title)

        // The keyword is lower case and the expected title is "Persoon 12", so the asserted single
        // match does not depend on case.
        viewModel.updateSearchKeyword("persoon 12")
        waitFor { differ.snapshot().items.map { it.title } == listOf("Persoon 12") }
        assertEquals(listOf("Persoon 12"), differ.snapshot().items.map { it.title })

        // The keyword is cleared first, so the five results below come from the date filter alone.
        viewModel.updateSearchKeyword(null)
        // With a from date four days back, the expected list is "Persoon 1" to "Persoon 5", newest
        // first.
        viewModel.updatePagingFromDate(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4)))
        waitFor { differ.itemCount == 5 }
        assertEquals((1..5).map { "Persoon $it" }, differ.snapshot().items.map { it.title })
        job.cancel()
    }

    /**
     * Polls for up to 10 s and returns silently on timeout. The assertion that follows then
     * reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * A callback that ignores every update, because the differ needs one but the test only reads
     * snapshot().
     */
    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }
}

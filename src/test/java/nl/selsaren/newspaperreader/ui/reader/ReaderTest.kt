package nl.selsaren.newspaperreader.ui.reader

import nl.selsaren.newspaperreader.startReaderAgainstBackend
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ApiFactory
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.article.Article
import app.articles.ArticleLayoutConfig
import app.banners.ReaderApiBackend
import app.banners.ReaderErrorsLogger
import app.detail.model.ArticleRequest
import app.detail.provider.ArticleDetailProvider
import app.filter.PageEventsFilterer
import app.filter.ZoomEventsFilterer
import app.locale.CookieStorage
import app.reader.NewspaperPageFetcher
import app.reader.ReaderPageCache
import app.reader.ReaderPageDecoder
import app.reader.ReaderPageLayout
import app.repository.ArticleDataRepository
import app.tracking.reader.ReaderEventsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localization.ResourceLocaleProvider
import localization2.LocalizationSettingsConfig
import newspaper.repository.NewspaperRepository
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import stub.backend.StubBackend
import stub.backend.StubData
import solidam.nedag.R

/** The embedded reader (NewspaperReaderFragment + the ReaderViewModel its Koin graph builds) on editions of the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReaderTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private lateinit var reader: NewspaperPageFetcher

    @Before
    fun setUp() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        System.setProperty("pubble.backendUrl", StubBackend.start())
        // WorkManager is a process-wide singleton: each test binds a fresh one to its own application.
        val workConfig = Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).build()
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImpl(context, workConfig, androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(workConfig.taskExecutor)))
        reader = startReaderAgainstBackend(context)
    }

    @After
    fun tearDown() {
        stopKoin()
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
    }

    /** Turns the main looper until the condition holds (work runs on the IO threads meanwhile). */
    private fun <T> waitFor(value: () -> T?): T {
        val until = System.currentTimeMillis() + 20_000
        while (value() == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return checkNotNull(value())
    }

    /** Downloads the edition [id] from the stand-in as the stand does, then opens it. */
    private fun downloadAndOpen(id: String): FragmentActivity {
        val download = CoroutineScope(Dispatchers.Main).async { reader.download(id, "${StubBackend.baseUrl}files/editions/$id.zip", java.util.Date(), false) }
        assertTrue(waitFor { download.takeIf { it.isCompleted }?.getCompleted() })
        return open(id)
    }

    private fun open(id: String): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_Pubble)
        val host = controller.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NewspaperReaderFragment().apply {
            arguments = bundleOf("bundle_key_issue_id" to id, "bundle_key_fragment_container_id" to android.R.id.content, "bundle_key_enable_page_to_grid_gesture" to true)
        }).commitNow()
        return host
    }

    /** As the container adds the reader: the pages with their frames (no feed over them), next keeps the page, the mode switch shows the feed and is kept for the next opening. */
    @Test
    fun editionOpensInTheReaderTurnsPagesAndSwitchesToTheFeed() {
        val id = StubData.editions.first().id
        val host = downloadAndOpen(id)
        val pager = host.findViewById<ViewPager2>(R.id.reader_pager)!!
        val pages = waitFor { (pager.adapter as PageAdapter).currentList.takeIf { it.size == 4 } }
        assertEquals(listOf(1, 2, 3, 4), pages.map { it.index })
        assertEquals(2, pages[0].frames.size)

        // The reader restores the stored page once it has loaded the issue: a click before that is undone.
        val next = host.findViewById<View>(R.id.go_next)!!
        waitFor { if (pager.currentItem == 0) next.performClick(); pager.currentItem.takeIf { it == 1 } }
        val repository = GlobalContext.get().get<NewspaperRepository>()
        waitFor { runBlocking { repository.getIssueByName(id) }?.currentPage?.takeIf { it == 1 } }

        // Paper mode shows the pages, not the feed (which keeps its dividers for later).
        val feed = host.findViewById<RecyclerView>(R.id.feed)!!
        assertFalse(feed.isShown)
        assertEquals(1, feed.itemDecorationCount)
        host.findViewById<View>(R.id.action_render_mode)!!.performClick()
        waitFor { feed.takeIf { it.isShown }?.adapter?.itemCount?.takeIf { it > 0 } }
        waitFor { runBlocking { repository.observeRenderMode().first() }.takeIf { it == RenderMode.Feed } }
        // The mode is kept: the next opening shows the feed.
        val again = open(id).findViewById<RecyclerView>(R.id.feed)!!
        waitFor { again.takeIf { it.isShown }?.adapter?.itemCount?.takeIf { it > 0 } }
    }

    /** The section title opens the section sheet with the edition's sections; picking one shows the first page of that section. */
    @Test
    fun sectionTitleOpensTheSectionsAndAPickShowsItsFirstPage() {
        val id = StubData.editions.first().id
        val host = downloadAndOpen(id)
        val pager = host.findViewById<ViewPager2>(R.id.reader_pager)!!
        val title = host.findViewById<TextView>(R.id.toolbar_section_title)!!
        // The first page's section shows once the issue has loaded (and its stored page is restored).
        waitFor { title.text.toString().takeIf { it == "Binnenland" } }
        title.performClick()
        val readerFragment = host.supportFragmentManager.fragments.single()
        val sheet = waitFor { readerFragment.childFragmentManager.findFragmentByTag("SectionSelectionFragment")?.view }
        val sections = sheet.findViewById<RecyclerView>(R.id.sections_recycler_view)!!
        val rows = waitFor { (0 until (sections.adapter?.itemCount ?: 0)).mapNotNull { sections.findViewHolderForAdapterPosition(it)?.itemView as TextView? }.takeIf { it.size == 3 } }
        assertEquals(listOf("Binnenland", "Buitenland", "Economie"), rows.map { it.text.toString() })
        // Economie starts on page 4 (page 3 is an advert).
        rows[2].performClick()
        waitFor { pager.currentItem.takeIf { it == 3 } }
        waitFor { title.text.toString().takeIf { it == "Economie" } }
        waitFor { readerFragment.childFragmentManager.findFragmentByTag("SectionSelectionFragment")?.let { null } ?: true }
    }

    /** An edition that is not on the device: the reader shows no pages and no overview action. */
    @Test
    fun notDownloadedEditionShowsTheErrorState() {
        val host = open(StubData.editions[1].id)
        val overviewAction = host.findViewById<View>(R.id.action_overview)!!
        waitFor { overviewAction.takeIf { it.visibility == View.GONE } }
        assertFalse(host.findViewById<View>(R.id.reader_pager)!!.isShown)
    }
}

/*
 * Builds a DownloadsOverviewViewModel on top of a real NewspaperPageFetcher and checks deleting
 * and loading against issue folders written under the app's filesDir. In that fetcher's wiring,
 * analytics calls do nothing and article lookups always fail. Each test gets a fresh view model
 * from viewModel() and lays out folders with issue(). It then calls settle(), which keeps turning
 * the Robolectric main looper so the view model's posted work runs before the assertions. Koin is
 * stopped after each test, so no global Koin context carries over into the next one.
 */
package nl.selsaren.pubble.newspapersstand.downloads

import android.content.Context
import androidx.paging.LoadState
import androidx.paging.map
import api.ApiFactory
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.article.Article
import app.article.NewsFeedItem
import app.callbacks.NewspaperAdapter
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
import app.usecase.DeleteDownloadedIssues
import app.usecase.NewspaperEventsUseCase
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.ResourceLocaleProvider
import localization2.LocalizationSettingsConfig
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Deleting downloaded issues from the overview, through the reader AppComponent builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadsOverviewTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @After
    fun tearDown() = stopKoin()

    /**
     * Every call creates a new OkHttpClient, API service and fetcher. Both use cases wrap the same
     * fetcher, and it is started with the context before the view model is constructed.
     */
    private fun viewModel(): DownloadsOverviewViewModel {
        val client = OkHttpClient()
        // Every method returns Unit, so the view model and the events tracker can report anything
        // without effect; no test here asserts on analytics.
        val analytics = object : Analytics2 {
            override suspend fun logScreenView(screen: ScreenName) = Unit
            override suspend fun trackScreen(title: String) = Unit
            override suspend fun logSearch(keyword: String) = Unit
            override suspend fun logLoginEvent() = Unit
            override suspend fun track(event: AnalyticsEvent) = Unit
        }
        // Both lookups fail with NoSuchElementException, so anything asking this repository for an
        // article gets a failed Result instead of data.
        val articles = object : ArticleDataRepository {
            override suspend fun fetchArticle(articleId: Int, articleType: String): Result<Article> = Result.failure(NoSuchElementException())
            override suspend fun fetchVoiceOverUrl(articleId: Int, articleType: String): Result<String> = Result.failure(NoSuchElementException())
        }
        val details = object : ArticleDetailProvider {
            override suspend fun getArticleDetail(request: ArticleRequest) = Result.failure<app.detail.model.ArticleDetail>(NoSuchElementException())
        }
        val api = ApiFactory.apiService(ApplicationDetails("Pubble", 35), ApiFactory.moshi(), client)
        // The events tracker's scope uses Dispatchers.Unconfined, so work it launches starts at
        // once on the calling thread. Only RenderMode.Paper is offered as a render mode.
        val reader = NewspaperPageFetcher(
            client, ReaderApiBackend(api),
            ReaderEventsTracker(analytics, articles, ZoomEventsFilterer(), PageEventsFilterer(), CoroutineScope(Dispatchers.Unconfined)),
            Moshi.Builder().build(), ReaderPageDecoder(), details, ReaderErrorsLogger(), object : app.articles.ArticleFragmentProvider { override fun create(request: ArticleRequest) = androidx.fragment.app.Fragment() },
            CookieStorage(ResourceLocaleProvider(context, LocalizationSettingsConfig())), ReaderPageCache(), ReaderPageLayout(),
            ArticleLayoutConfig(), setOf(RenderMode.Paper),
        )
        reader.start(context)
        return DownloadsOverviewViewModel(NewspaperEventsUseCase(reader), DeleteDownloadedIssues(reader), analytics)
    }

    /**
     * Creates a folder named after the id directly under filesDir and writes a one-line page-1.png
     * into it, so each issue is a non-empty directory; apply returns that directory for the
     * exists() checks.
     */
    private fun issue(id: String) = File(context.filesDir, id).apply { mkdirs(); File(this, "page-1.png").writeText("page") }

    /** Turns the main looper until [done] (the delete also clears the reader's database on its IO dispatcher). */
    private fun settle(done: () -> Boolean = { false }) {
        val until = System.currentTimeMillis() + 10_000
        var turns = 0
        // The loop always makes at least 20 turns, about 200 ms, and then continues until done()
        // is true or 10 s have passed. For example, if done() is already true, turns 0 to 19 run
        // and the check at 20 stops the loop. With the default predicate it runs for the full 10
        // s.
        while ((turns++ < 20 || !done()) && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }

    @Test
    fun deleteRemovesOnlyTheSelectedIssuesAndLeavesSelectionMode() {
        val viewModel = viewModel()
        val kept = issue("issue-1")
        val deleted = issue("issue-2")

        // Selection mode is switched on before the selection is set. Only "issue-2" is selected,
        // so "issue-1" must survive the delete.
        viewModel.setSelectionMode(true)
        viewModel.selectedItems.value = setOf("issue-2")
        viewModel.deleteSelectedIssues()
        // Waits for selection mode to drop back to false, which is also asserted below as the sign
        // that the delete finished.
        settle { viewModel.selectionMode.value == false }

        assertFalse(deleted.exists())
        assertTrue(kept.exists())
        assertEquals(false, viewModel.selectionMode.value)
    }

    @Test
    fun outsideSelectionModeNothingIsDeleted() {
        val viewModel = viewModel()
        val issue = issue("issue-3")

        viewModel.selectedItems.value = setOf("issue-3")
        // Selection mode is never switched on here. settle() with its default predicate keeps the
        // looper turning for the whole 10 s, so a delete, if one started, would have had time to
        // remove the folder.
        viewModel.deleteSelectedIssues()
        settle()

        assertTrue(issue.exists())
    }

    /** The overview renders list, spinner and its select action from the list's refresh state: the downloaded issues come loaded. */
    @Test
    fun downloadedIssuesArriveLoaded() {
        val viewModel = viewModel()
        // The adapter's load state listener records the latest refresh state of the list it is
        // given.
        val adapter = NewspaperAdapter({}, { _, _ -> "" })
        var refresh: LoadState? = null
        adapter.addLoadStateListener { refresh = it.refresh }
        // Each PagingData emitted by itemsState is cast item by item to NewsFeedItem and submitted
        // from a Main-dispatcher coroutine, because submitData suspends while it collects.
        viewModel.itemsState.observeForever { page -> CoroutineScope(Dispatchers.Main).launch { adapter.submitData(page.map { it as NewsFeedItem }) } }
        settle { refresh != null }

        // NotLoading means the initial refresh finished without error; a Loading or Error state
        // fails here.
        assertTrue(refresh is LoadState.NotLoading)
    }
}

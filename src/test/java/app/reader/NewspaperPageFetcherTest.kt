/*
 * Builds a NewspaperPageFetcher from working collaborators plus analytics and article lookups that
 * do nothing, then starts it. It then checks that the global Koin container returns the very
 * logger and OkHttpClient instances passed in, and that it can produce a NewspaperDatabase DAO.
 * Finally it checks that deleteIssues removes an issue's folder under filesDir, with the file
 * inside it, while filesDir itself stays. tearDown stops Koin after each test, so the next start
 * gets a fresh global container.
 */
package app.reader

import android.content.Context
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.Article
import app.articles.ArticleLayoutConfig
import app.banners.ReaderApiBackend
import app.banners.ReaderErrorsLogger
import app.detail.model.ArticleRequest
import app.detail.provider.ArticleDetailProvider
import app.filter.PageEventsFilterer
import app.filter.ZoomEventsFilterer
import app.locale.CookieStorage
import app.repository.ArticleDataRepository
import app.tracking.reader.ReaderEventsTracker
import api.ApiFactory
import app.article.ApplicationDetails
import com.squareup.moshi.Moshi
import core.Logger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localization.ResourceLocaleProvider
import localization2.LocalizationSettingsConfig
import nl.selsaren.newspaperreader.data.NewspaperDatabase
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reader as AppComponent builds it: started once, it serves the app's parts through Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewspaperPageFetcherTest {
    /**
     * The Robolectric application context; start, the issue folder and the database all work
     * against it.
     */
    private val context = RuntimeEnvironment.getApplication() as Context

    /**
     * stopKoin clears the global container that start registers; without it a later start in the
     * same process would find one already running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startServesTheAppPartsAndDeleteRemovesTheIssueFolder() = runBlocking {
        // Kept in a local because the test later compares Koin's binding with this exact instance.
        val client = OkHttpClient()
        // Also compared by identity with the Logger that Koin hands out.
        val logger = ReaderErrorsLogger()
        // Every analytics call returns Unit at once, so reader tracking has no effect here.
        val analytics = object : Analytics2 {
            override suspend fun logScreenView(screen: ScreenName) = Unit
            override suspend fun trackScreen(title: String) = Unit
            override suspend fun logSearch(keyword: String) = Unit
            override suspend fun logLoginEvent() = Unit
            override suspend fun track(event: AnalyticsEvent) = Unit
        }
        // Both lookups fail with NoSuchElementException; this test never reads an article.
        val articles = object : ArticleDataRepository {
            override suspend fun fetchArticle(articleId: Int, articleType: String): Result<Article> = Result.failure(NoSuchElementException())
            override suspend fun fetchVoiceOverUrl(articleId: Int, articleType: String): Result<String> = Result.failure(NoSuchElementException())
        }
        val details = object : ArticleDetailProvider {
            override suspend fun getArticleDetail(request: ArticleRequest) = Result.failure<app.detail.model.ArticleDetail>(NoSuchElementException())
        }
        val api = ApiFactory.apiService(ApplicationDetails("Pubble", 35), ApiFactory.moshi(), client)
        // The fetcher gets the same client and logger that are checked below. The event tracker
        // runs on Dispatchers.Unconfined, so its coroutines start in the calling thread.
        val fetcher = NewspaperPageFetcher(
            client, ReaderApiBackend(api),
            ReaderEventsTracker(analytics, articles, ZoomEventsFilterer(), PageEventsFilterer(), CoroutineScope(Dispatchers.Unconfined)),
            Moshi.Builder().build(), ReaderPageDecoder(), details, logger, object : app.articles.ArticleFragmentProvider { override fun create(request: ArticleRequest) = androidx.fragment.app.Fragment() },
            CookieStorage(ResourceLocaleProvider(context, LocalizationSettingsConfig())), ReaderPageCache(), ReaderPageLayout(),
            ArticleLayoutConfig(), setOf(RenderMode.Paper),
        )
        // start must run before GlobalContext.get(), which throws when no Koin application has
        // been started.
        fetcher.start(context)

        val koin = GlobalContext.get()
        // assertSame rather than assertEquals: the graph must hold the objects passed in, not
        // equal copies.
        assertSame(logger, koin.get<Logger>())
        assertSame(client, koin.get<OkHttpClient>(named("newspaper_http_client")))
        // Calling dao() shows that the database definition resolves; the DAO itself is not used
        // further.
        koin.get<NewspaperDatabase>().dao()

        // mkdirs creates the folder before a file is written into it, so deleteIssues gets a
        // non-empty folder and must remove its contents as well.
        val issueDir = File(context.filesDir, "issue-1").apply { mkdirs() }
        File(issueDir, "page-1.png").writeText("page")
        fetcher.deleteIssues(setOf("issue-1"))
        assertFalse(issueDir.exists())
        // Only the named issue's folder goes; its parent must survive.
        assertTrue(context.filesDir.exists())
    }
}

/*
 * Reads the newspaper stand from the stub backend through ArticleDownloadRepository: first the
 * category list, then the paged editions of one category. The init block starts the backend and
 * sets its URL property before building the API with a plain OkHttpClient. It then wires in a
 * preference DataStore on the test scope and a DownloadQueue whose methods do nothing or report
 * nothing downloaded, so only the remote reads are exercised. tearDown stops the server, clears
 * the property and cancels the scope.
 */
package app.banners

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.paging.PagingSource
import api.ApiFactory
import app.article.ApplicationDetails
import app.article.NewspaperItem
import app.datasource.PreferenceDataSource
import app.injection2.DownloadQueue
import app.modules.PreferencesFileProducer
import app.usecase.GetNewspaperCategoriesUseCase
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.StubBackend

/** The stand's categories and its edition pages, read from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandEditionsTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val repository: ArticleDownloadRepository

    init {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val api = ApiFactory.apiService(details, ApiFactory.moshi(), OkHttpClient())
        val preferences = PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0)))
        // No issue is downloaded, the connection is never metered, download returns false, and
        // both flows are empty or hold an empty map.
        val reader = object : DownloadQueue { override fun start(context: android.content.Context) = Unit; override suspend fun deleteIssues(issueIds: Set<String>) = Unit; override fun isDownloaded(issueId: String) = false; override fun isMetered() = false; override suspend fun download(issueId: String, url: String, date: Date, metered: Boolean) = false; override fun downloadedIssues() = kotlinx.coroutines.flow.emptyFlow<List<app.download.DownloadedIssue>>(); override fun downloadStates() = kotlinx.coroutines.flow.flowOf(emptyMap<String, app.download.DownloadState>()) }
        repository = ArticleDownloadRepository(details, api, preferences, reader, scope)
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        scope.cancel()
    }

    @Test
    fun aTabPerPublicationCategory() = runBlocking {
        // Category ids in the order the backend returns them, one per tab.
        assertEquals(listOf("dagblad", "weekeditie"), GetNewspaperCategoriesUseCase(repository)().getOrThrow().map { it.id })
    }

    @Test
    fun editionsPageBackwardsByDateRangeUntilNoneAreLeft() = runBlocking {
        // Invoking the factory with a null first argument and the "weekeditie" category returns a
        // PagingSource keyed by Date.
        val source = IssuesRequestFactory(repository, null, "weekeditie")()
        val pages = mutableListOf<PagingSource.LoadResult.Page<Date, NewspaperItem>>()
        var key: Date? = null
        do {
            // The first load uses today as its key, and each later load uses the previous page's
            // nextKey, an earlier date, until nextKey is null.
            val page = source.load(PagingSource.LoadParams.Append(key ?: Date(), 10, false)) as PagingSource.LoadResult.Page
            pages += page
            key = page.nextKey
        } while (key != null)
        val dates = pages.flatMap { it.data }.map { it.date }
        assertEquals(9, dates.size) // a weekly edition over the stand-in's last 60 days
        // Pages joined together must be newest first, including across page boundaries.
        assertEquals(dates.sortedDescending(), dates)
        // Items on the first page carry their category as an id prefix.
        assertTrue(pages.first().data.all { it.id.startsWith("weekeditie-") })
        assertNull(pages.last().nextKey)
    }
}

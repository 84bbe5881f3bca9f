package nl.selsaren.newspaperreader.worker

import nl.selsaren.newspaperreader.startReaderAgainstBackend
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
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
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localization.ResourceLocaleProvider
import localization2.LocalizationSettingsConfig
import nl.selsaren.newspaperreader.model.RenderMode
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.download.DownloadState
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import newspaper.repository.NewspaperRepository
import teaser.PageState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import stub.backend.StubBackend
import stub.backend.StubData

/** Downloading an edition from the stand-in backend through the reader's DownloadWorker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadWorkerTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private lateinit var reader: NewspaperPageFetcher

    @Before
    fun setUp() {
        network(ConnectivityManager.TYPE_WIFI)
        System.setProperty("pubble.backendUrl", StubBackend.start())
        // This process is the app's own: WorkManager's in-process scheduler runs the work here.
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

    /** Robolectric's default network is mobile (metered); the stand downloads unmetered only on Wi-Fi. */
    private fun network(type: Int) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    /** The date the stand shows for the edition [id]. */
    private fun dateOf(id: String) = java.util.Date.from(StubData.editions.first { it.id == id }.date.atTime(5, 0).atZone(java.time.ZoneId.systemDefault()).toInstant())

    /** Runs the download on the main thread and turns the looper until it ends. */
    private fun download(id: String, url: String): Boolean {
        val result = CoroutineScope(Dispatchers.Main).async { reader.download(id, url, dateOf(id), false) }
        val until = System.currentTimeMillis() + 20_000
        while (!result.isCompleted && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return result.getCompleted()
    }

    @Test
    fun editionIsUnzippedIntoItsFolderAndListedAsDownloaded() {
        val id = StubData.editions.first().id
        assertTrue(download(id, "${StubBackend.baseUrl}files/editions/$id.zip"))

        assertTrue(context.filesDir.walk().joinToString(), File(context.filesDir, "$id/edition.json").exists())
        assertTrue(File(context.filesDir, "$id/page-1.png").exists())
        assertFalse(File(context.cacheDir, "$id.zip").exists())
        // The downloaded issue keeps the edition's date, not the day of the download.
        assertEquals(listOf(id to dateOf(id)), runBlocking { reader.downloadedIssues().first() }.map { it.downloadUrl to it.date })

        // The reader reads the unpacked edition: pages with their frames, articles with their body files.
        val repository = GlobalContext.get().get<NewspaperRepository>()
        val content = runBlocking { repository.getArticleContent(id) }!!
        val articles = runBlocking { repository.getArticles(id) }.getOrThrow()
        assertEquals(4, content.pageCount)
        assertTrue(content.pages[2] is PageState.Advert)
        assertEquals(articles.filter { it.pageNumber == 1 }.map { it.id }, content.frames[1]!!.map { it.articleId })
        val bodies = runBlocking { repository.getArticleList(id) }!!
        assertTrue(bodies.all { File(context.filesDir, "$id/${it.relativePath}").exists() })
    }

    /** The downloads list follows a delete while it is watched (Room tells its observers only of writes it sees). */
    @Test
    fun deletedEditionLeavesTheWatchedDownloadsList() {
        val id = StubData.editions.first().id
        assertTrue(download(id, "${StubBackend.baseUrl}files/editions/$id.zip"))
        var listed: List<String>? = null
        val watch = CoroutineScope(Dispatchers.Main).launch { reader.downloadedIssues().collect { issues -> listed = issues.map { it.downloadUrl } } }
        fun turnUntil(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        }
        turnUntil { listed == listOf(id) }
        val deleted = CoroutineScope(Dispatchers.Main).async { reader.deleteIssues(setOf(id)) }
        turnUntil { deleted.isCompleted && listed == emptyList<String>() }
        watch.cancel()
        assertEquals(emptyList<String>(), listed)
        assertFalse(File(context.filesDir, id).exists())
    }

    /** The stand cards' states: the running worker's progress, then the edition on the device. */
    @Test
    fun downloadStatesShowTheProgressThenTheDownloadedEdition() {
        val id = StubData.editions.first().id
        val seen = mutableListOf<DownloadState>()
        var watching = false
        val watch = CoroutineScope(Dispatchers.Main).launch { reader.downloadStates().collect { states -> watching = true; states[id]?.let { seen += it } } }
        // The states are watched before the download starts, as the stand's cards are (its running state is short).
        val until = System.currentTimeMillis() + 20_000
        while (!watching && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(download(id, "${StubBackend.baseUrl}files/editions/$id.zip"))
        while (seen.lastOrNull() != DownloadState.Downloaded(id) && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        watch.cancel()
        assertTrue(seen.toString(), seen.any { it is DownloadState.Downloading && it.id == id })
        assertEquals(DownloadState.Downloaded(id), seen.last())
    }

    @Test
    fun downloadNotAllowedOnMeteredNetworkStopsAndLeavesNothing() {
        network(ConnectivityManager.TYPE_MOBILE)
        val id = StubData.editions.first().id
        assertFalse(download(id, "${StubBackend.baseUrl}files/editions/$id.zip"))

        assertFalse(File(context.filesDir, id).exists())
        assertFalse(File(context.cacheDir, "$id.zip").exists())
    }
}

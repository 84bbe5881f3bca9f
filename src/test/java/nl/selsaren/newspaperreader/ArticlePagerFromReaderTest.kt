/*
 * Starts StubBackend and the reader graph, unpacks an edition zip into filesDir, records it as
 * downloaded and hosts NewspaperReaderFragment in an activity. A frame click is fed straight to
 * the first page view's listener. The test then finds ArticlePagerFragment2 by tag, moves it to
 * another article, presses back and reads which page the reader pager shows. idle turns the main
 * looper in short steps between these actions, so fragment transactions and posted work can
 * finish.
 */
package nl.selsaren.newspaperreader

import android.content.Context
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import article.ArticlePagerFragment2
import java.io.File
import java.util.Date
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localization.ResourceLocaleProvider
import localization2.LocalizationSettingsConfig
import newspaper.domain.LocalIssue
import newspaper.repository.NewspaperRepository
import nl.selsaren.newspaperreader.model.RenderMode
import nl.selsaren.newspaperreader.ui.reader.NewspaperReaderFragment
import nl.selsaren.newspaperreader.ui.reader.PageAdapter
import nl.selsaren.newspaperreader.ui.reader.PageReaderView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import solidam.nedag.R
import stub.backend.StubBackend
import stub.backend.StubData

/** A frame tap in the reader opens the article pager at its article; back focuses the page of the article shown last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticlePagerFromReaderTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @After
    fun tearDown() {
        // Both global pieces are reset, so every test starts Koin and the backend afresh.
        stopKoin()
        StubBackend.stop()
    }

    /** The reader's Koin graph as the app builds it, over the stand-in backend. */
    private fun startReader() {
        // Must run before unpackEdition, which takes NewspaperRepository from the Koin graph that
        // this call starts.
        startReaderAgainstBackend(context)
    }

    /** The backend's edition package, unpacked as the download worker leaves it, and stored as downloaded. */
    private fun unpackEdition(id: String) {
        // The folder is named after the edition id, and the repository row below points its
        // filePath at it.
        val dir = File(context.filesDir, id).apply { mkdirs() }
        // Fetches the edition zip from StubBackend over plain HTTP; body!! fails the test if the
        // response has no body.
        val zip = OkHttpClient().newCall(Request.Builder().url("${StubBackend.baseUrl}files/editions/$id.zip").build()).execute().body!!.byteStream()
        // generateSequence ends at the first null nextEntry; for each entry, readBytes reads only
        // up to that entry's end, and the bytes are written under dir with the entry's own name.
        ZipInputStream(zip).use { input ->
            generateSequence { input.nextEntry }.forEach { File(dir, it.name).writeBytes(input.readBytes()) }
        }
        val repository = GlobalContext.get().get<NewspaperRepository>()
        // The row marks the issue as downloaded, with filePath at the unpacked folder, which the
        // reader then loads the issue from.
        runBlocking { repository.saveArticle(LocalIssue(id, isDownloaded = true, filePath = dir.path, downloadedAt = Date())) }
    }

    /**
     * Twenty main-looper turns with a 10 ms sleep each, about 200 ms in all, give background work
     * time to post its results back.
     */
    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

    @Test
    fun frameTapOpensItsArticleAndBackFocusesTheLastArticlesPage() {
        // The backend must be running before unpackEdition fetches the zip from it.
        StubBackend.start()
        startReader()
        val id = StubData.editions.first().id
        unpackEdition(id)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the activity, so its views inflate with it.
        controller.get().setTheme(R.style.Theme_Pubble)
        val activity = controller.setup().get()
        // The content view carries the same container id that the reader receives in its
        // arguments.
        activity.setContentView(FrameLayout(activity).apply { this.id = R.id.fragment_container_view })
        val reader = NewspaperReaderFragment().apply {
            arguments = bundleOf("bundle_key_issue_id" to id, "bundle_key_fragment_container_id" to R.id.fragment_container_view)
        }
        // commitNow attaches the reader synchronously; idle then lets it load the issue before its
        // view is queried.
        activity.supportFragmentManager.commitNow { add(R.id.fragment_container_view, reader) }
        idle()

        // A tap on page 1's second frame, as the page view reports it.
        val readerPager = reader.requireView().findViewById<ViewPager2>(R.id.reader_pager)!!
        // ViewPager2's child 0 is its inner RecyclerView; the holder at adapter position 0 is the
        // first page's PageReaderView.
        val page = (readerPager.adapter as PageAdapter).currentList[0]
        val pageView = (readerPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView as PageReaderView
        // The listener is called directly with page 1's second frame, exactly as a tap on that
        // frame would report it.
        pageView.listener!!.onFrameClicked(page, page.frames[1])
        idle()

        val pager = activity.supportFragmentManager.findFragmentByTag("ArticlePagerFragment") as ArticlePagerFragment2
        val articles = pager.requireView().findViewById<ViewPager2>(R.id.view_pager)!!
        // Zero-based: the second frame's article opens at pager index 1.
        assertEquals(1, articles.currentItem)
        // Articles 3 and 4 are on page 2 (two a page): show the third and go back.
        articles.setCurrentItem(2, false)
        idle()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        // Zero-based item 1 is page 2, the page of the article shown last.
        assertEquals(1, reader.requireView().findViewById<ViewPager2>(R.id.reader_pager)!!.currentItem)
    }
}

/*
 * Builds GridViewModel from real use cases over StubBackend's API, an in-memory Room database and
 * a preferences DataStore, then reads the rows it pages for a path. rowsOf observes the view
 * model's events. For each new PagingData it cancels the previous collection, collects into a
 * presenter that ignores UI events, and polls the snapshot until it has enough rows or 10 s pass.
 * Tests compare row kinds, ad placement and teaser titles with StubData. tearDown stops the
 * backend, clears the property, closes the database and cancels the scope.
 */
package nl.selsaren.pubble.grid

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import api.ApiFactory
import app.ads.AdConfiguration
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.AppConfiguration
import app.article.ApplicationDetails
import app.article.TopicSelection
import app.banners.AppPreferenceRepositoryImpl
import app.banners.ArticleLocalRepository
import app.banners.ComponentsFlowFactory
import app.datasource.PreferenceDataSource
import app.device.AdConfigurationProvider
import app.grid.model.GridItem
import app.grid.model.GridItemKind
import app.adtypes.AdPlacement
import app.grid.type.HighlightType
import app.model.ArticleTeaser
import app.model.PodcastTeaser
import app.modules.PreferencesFileProducer
import app.player.PlayerConnection
import app.repository.AppConfigurationRepository
import app.repository.EventRepository
import app.usecase.ContentDependencies
import app.usecase.EventProcessor
import app.usecase.FeedDependencies
import app.usecase.NewsDependencies
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import nl.selsaren.pinchplayer.player.PlayerStreamService
import nl.selsaren.pubble.data.database.AppDatabase
import nl.selsaren.pubble.grid.ui.GridViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.MediaSessionPlayer
import stub.backend.StubBackend
import stub.backend.StubData

/** A grid page's rows through the grid view model, its use cases and pager against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GridAgainstBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * This scope runs the DataStore, the media player and the paging collections, and it is
     * cancelled in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * In memory, so stored progress does not carry over between tests.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) {}
        override suspend fun trackScreen(title: String) {}
        override suspend fun logSearch(keyword: String) {}
        override suspend fun logLoginEvent() {}
        override suspend fun track(event: AnalyticsEvent) {}
    }

    private val details: ApplicationDetails
    /**
     * Both details and api are assigned in init, after the backend URL property has been set.
     */
    private val api: api.ApiService

    /**
     * Property initializers and init run in declaration order, so the backend is started before
     * preferences and the other fields below are created.
     */
    init {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        details = ApplicationDetails("Pubble", 35)
        api = ApiFactory.apiService(details, ApiFactory.moshi(), ApiFactory.baseClient(details))
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
        scope.cancel()
    }

    /**
     * Preferences are written to a real DataStore file from PreferencesFileProducer on the test
     * scope.
     */
    private val preferences = AppPreferenceRepositoryImpl(PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))))
    private val progress = ArticleLocalRepository(database.articleDao())
    private val configuration = object : AppConfigurationRepository {
        // Every configuration request fails with UnsupportedOperationException.
        override suspend fun getAppConfiguration(gender: TopicSelection?): Result<AppConfiguration> = Result.failure(UnsupportedOperationException())
    }
    /**
     * A dynamic proxy on which every EventRepository method returns null.
     */
    private val events = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventRepository::class.java)) { _, _, _ -> null } as EventRepository
    /**
     * Runs on Unconfined, and presentPagingDataEvent does nothing, so rows are read only through
     * snapshot().
     */
    private val presenter = object : PagingDataPresenter<GridItem>(Dispatchers.Unconfined) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<GridItem>) {}
    }

    /** The rows of the page at [path], as the grid fragment gets them from the view model. */
    private fun rowsOf(path: String, count: Int = 3): List<GridItem> {
        val viewModel = GridViewModel(
            NewsDependencies(ComponentsFlowFactory(api, AdConfigurationProvider(context), AdConfiguration(details)), preferences),
            MediaSessionPlayer(PlayerConnection(context, ComponentName(context, PlayerStreamService::class.java)), progress, scope, analytics),
            FeedDependencies(progress), analytics, ContentDependencies(details, preferences, configuration), EventProcessor(events),
            SavedStateHandle(mapOf("path" to path)),
        )
        var collecting: Job? = null
        // observeForever needs no lifecycle owner, and the observer stays registered for the rest
        // of the test.
        viewModel.events.observeForever { data ->
            collecting?.cancel()
            collecting = scope.launch { presenter.collectFrom(data) }
        }
        val end = System.currentTimeMillis() + 10_000
        // Stops at count rows or after 10 s, returning whatever rows are present by then.
        while (presenter.snapshot().items.size < count && System.currentTimeMillis() < end) {
            // runCatching keeps an exception thrown while idling the looper from ending the poll.
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(50)
        }
        return presenter.snapshot().items
    }

    @Test
    fun homePageShowsTheBackendsTeasersAndAds() {
        // Five rows are needed to reach the web ad slot, which is row index 4.
        val rows = rowsOf("/", 5)
        // The home page's expected teasers are the StubData articles that are not podcasts, in
        // order.
        val home = StubData.articles.filter { !it.podcast }
        // Hero, then the list as a slider, then the first column of more teasers, the image banner and the web ad slot.
        assertEquals(listOf(GridItemKind.Hero, GridItemKind.Slider, GridItemKind.Hero, GridItemKind.Banner, GridItemKind.OptOut), rows.take(5).map { it.kind })
        assertEquals(AdPlacement.Web, rows[4].adData?.placement)
        // The first hero holds exactly one teaser: the first non-podcast article.
        assertEquals(home.first().headline, (rows[0].items.single() as ArticleTeaser).title)
        // Dropping one and taking four means the slider shows the 2nd to 5th non-podcast
        // headlines.
        assertEquals(home.drop(1).take(4).map { it.headline }, rows[1].items.map { (it as ArticleTeaser).title })
        assertEquals(HighlightType.LatestItems, rows[1].highlightType)
    }

    @Test
    fun podcastPageShowsPodcastSliders() {
        // Uses the default of three rows.
        val rows = rowsOf("/podcast")
        assertTrue(rows.isNotEmpty())
        // Every row must be a podcast highlight, and every teaser in it must be a PodcastTeaser.
        assertTrue(rows.all { it.highlightType == HighlightType.Podcasts && it.items.all { teaser -> teaser is PodcastTeaser } })
        // The first teaser's episode id must match the first StubData article marked as a podcast.
        assertEquals(StubData.articles.first { it.podcast }.id, (rows[0].items.first() as PodcastTeaser).episode?.id)
    }
}

/*
 * Exercises the podcast view models and the feed adapter against StubBackend without starting an
 * activity. Each test instance builds its own API client, DataStore-backed preferences, in-memory
 * Room database and MediaSessionPlayer by hand. Each test subscribes a PagingDataPresenter or the
 * adapter to a view model's paging data and pumps the main looper until items arrive, then checks
 * which episodes came back and in what order. init puts the backend URL into a system property
 * before the API client is created. tearDown stops the backend, clears the property, closes the
 * database and cancels the scope.
 */
package podcast

import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import api.ApiFactory
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.ads.AdConfiguration
import app.article.ApplicationDetails
import app.article.AppConfiguration
import app.article.TopicSelection
import app.banners.AppPreferenceRepositoryImpl
import app.banners.ArticleLocalRepository
import app.banners.ComponentsFlowFactory
import app.datasource.PreferenceDataSource
import app.device.AdConfigurationProvider
import app.modules.PreferencesFileProducer
import app.player.PlayerConnection
import app.repository.AppConfigurationRepository
import app.usecase.ContentDependencies
import app.usecase.FeedDependencies
import app.usecase.NewsDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import nl.selsaren.pinchplayer.player.PlayerStreamService
import nl.selsaren.pubble.core_ui.component.model.PodcastEpisode
import nl.selsaren.pubble.data.database.AppDatabase
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel
import org.junit.Assert.assertEquals
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import podcast.ui.PodcastFeedAdapter
import diff.FeedDiffCallback
import app.podcast.component.PodcastComponent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.MediaSessionPlayer
import stub.backend.StubBackend
import viewitems.ViewItem

/** The podcast screens page the podcast episodes of the stand-in's /podcast pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PodcastsOverviewTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * With SupervisorJob, one failing child coroutine does not cancel the others; the whole scope
     * is cancelled in tearDown.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) {}
        override suspend fun trackScreen(title: String) {}
        override suspend fun logSearch(keyword: String) {}
        override suspend fun logLoginEvent() {}
        override suspend fun track(event: AnalyticsEvent) {}
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
        scope.cancel()
    }

    private val details: ApplicationDetails
    private val api: api.ApiService

    /**
     * Initializers run in declaration order, so the property is set before api is built, and api
     * exists before news below uses it.
     */
    init {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        details = ApplicationDetails("Pubble", 35)
        api = ApiFactory.apiService(details, ApiFactory.moshi(), ApiFactory.baseClient(details))
    }

    /**
     * Preferences live in a DataStore file from PreferencesFileProducer, run on the test scope.
     */
    private val preferences = AppPreferenceRepositoryImpl(PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))))
    private val progress = ArticleLocalRepository(database.articleDao())
    private val configuration = object : AppConfigurationRepository {
        // Every call returns a failure, so code that needs the app configuration gets no
        // configuration.
        override suspend fun getAppConfiguration(gender: TopicSelection?): Result<AppConfiguration> = Result.failure(UnsupportedOperationException())
    }
    private val news = NewsDependencies(ComponentsFlowFactory(api, AdConfigurationProvider(context), AdConfiguration(details)), preferences)
    /**
     * Aimed at the service class by component name; per pumpUntil's comment the service is not
     * bound in these tests.
     */
    private val player = MediaSessionPlayer(PlayerConnection(context, ComponentName(context, PlayerStreamService::class.java)), progress, scope, analytics)
    /**
     * Used only to read snapshot(): each paging event is ignored, and Unconfined runs its work in
     * the calling thread.
     */
    private val presenter = object : PagingDataPresenter<ViewItem>(Dispatchers.Unconfined) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<ViewItem>) {}
    }

    /** viewModelScope runs on the main looper, which this test thread drives; the playback
     * service is not bound here, so the player connection's connect fails on it once. */
    private fun pumpUntil(done: () -> Boolean) {
        // Gives up silently after 10 s; the assertions that follow report the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // runCatching keeps an exception raised while idling, such as the failed connect, from
            // ending the loop.
            runCatching { shadowOf(Looper.getMainLooper()).idle() }
            Thread.sleep(50)
        }
    }

    @Test
    fun overviewListsThePodcastEpisodes() {
        val viewModel = PodcastsOverviewViewModel(news, FeedDependencies(progress), ContentDependencies(details, preferences, configuration), player, analytics, details)
        // Takes the first paging value of podcast within 10 s and feeds it to the presenter on the
        // IO scope.
        scope.launch { presenter.collectFrom(withTimeout(10_000) { viewModel.podcast.first() }) }
        pumpUntil { presenter.snapshot().items.isNotEmpty() }

        val episodes = presenter.snapshot().items
        assertTrue(episodes.isNotEmpty())
        // Every item must be an episode of the podcast titled Podcast in StubBackend's data.
        assertTrue(episodes.all { it is PodcastEpisode && it.podcastTitle == "Podcast" })
    }

    @Test
    fun podcastListsItsEpisodes() {
        // podcastId 5 in the saved state selects the podcast; every paged item must carry that id.
        val viewModel = PodcastViewModel(news, FeedDependencies(progress), ContentDependencies(details, preferences, configuration), player, analytics, SavedStateHandle(mapOf("podcastId" to 5)))
        // episodes stays null until the view model has set up its paging data, so the test waits
        // for it before collecting.
        pumpUntil { viewModel.episodes.value != null }
        scope.launch { presenter.collectFrom(viewModel.episodes.value!!) }
        pumpUntil { presenter.snapshot().items.isNotEmpty() }

        assertTrue(presenter.snapshot().items.isNotEmpty())
        assertTrue(presenter.snapshot().items.all { it is PodcastEpisode && it.podcastId == 5 })
    }

    @Test
    fun episodeComesFirstThenItsPodcastsOtherEpisodes() {
        // Episode 1009 is requested through the saved state under episodeId.
        val viewModel = PodcastEpisodeViewModel(news, FeedDependencies(progress), ContentDependencies(details, preferences, configuration), player, analytics, SavedStateHandle(mapOf("episodeId" to 1009)))
        pumpUntil { viewModel.episodes.value != null }
        scope.launch { presenter.collectFrom(viewModel.episodes.value!!) }
        // More than one item is needed to check what follows the episode.
        pumpUntil { presenter.snapshot().items.size > 1 }

        val episodes = presenter.snapshot().items.map { it as PodcastEpisode }
        assertEquals(1009, episodes.first().id)
        // The later items must be other episodes of the same podcast, and 1009 must not appear
        // again.
        assertTrue(episodes.drop(1).all { it.id != 1009 && it.podcastId == episodes.first().podcastId })
        // The audio URL ends in the episode id with a .wav suffix.
        assertTrue(episodes.first().audioUrl!!.endsWith("/files/audio/1009.wav"))
    }

    /** The overview screen's path: loadOverview pages the stand-in's podcast episodes into the feed
     * adapter as the podcast's slider row, then one episode-column row per episode. (Inflating the rows needs the lStar fix of resources.sh: MaterialButton.) */
    @Test
    fun overviewScreenShowsTheEpisodesInItsFeedAdapter() {
        val viewModel = PodcastsOverviewViewModel(news, FeedDependencies(progress), ContentDependencies(details, preferences, configuration), player, analytics, details)
        // A lifecycle owner driven by hand: RESUMED here, DESTROYED after the first checks.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val adapter = PodcastFeedAdapter({}, {}, {}, { _, date -> date.toString() })
        // Each new value of components goes to the adapter; observeForever needs no lifecycle
        // owner.
        viewModel.components.observeForever { adapter.submitData(owner.lifecycle, it) }
        // The items reach the adapter through the observer above, not through this call's return.
        viewModel.loadOverview(owner)
        pumpUntil { adapter.itemCount > 0 }

        assertTrue(adapter.itemCount > 0)
        // The first row is the slider list, holding exactly one podcast, id 5.
        assertEquals(5, (adapter.snapshot().first() as PodcastComponent.PodcastList).podcasts.single().podcastId)
        // Each later row holds exactly one episode; single() throws otherwise.
        assertTrue(adapter.snapshot().drop(1).all { (it as PodcastComponent.PodcastEpisodes).episodes.single().podcastTitle == "Podcast" })
        // Ends the lifecycle the first adapter's submitData was tied to.
        owner.registry.currentState = Lifecycle.State.DESTROYED

        // Up from a podcast: the overview's new view takes the rows it had again, each episode once.
        val back = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED } }
        val again = PodcastFeedAdapter({}, {}, {}, { _, date -> date.toString() })
        // Resubmits the value components already holds rather than loading again, as a recreated
        // view observing the LiveData would get it.
        again.submitData(back.lifecycle, viewModel.components.value!!)
        // Done once the new adapter holds as many items as the first one.
        pumpUntil { again.itemCount == adapter.itemCount }
        assertEquals(adapter.snapshot().items, again.snapshot().items)
        // Rows 1 and 2, two episode rows, must count as different items to the diff callback.
        assertTrue(!FeedDiffCallback.areItemsTheSame(again.snapshot()[1]!!, again.snapshot()[2]!!))
    }
}

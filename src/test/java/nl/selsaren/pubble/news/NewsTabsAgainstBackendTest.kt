/*
 * Builds NewsfeedViewModel on real configuration and preference stores backed by DataStore files,
 * with the API from ApiFactory and the backend URL from StubBackend. It checks the tabs the view
 * model derives from the menu for a chosen region. The test stores a region and runs the
 * CoreDependencies refresh before creating the view model, so configuration is already stored when
 * the view model is built. It then polls uiState, idling the main looper, until Success arrives or
 * ten seconds pass.
 */
package nl.selsaren.pubble.news

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import api.ApiFactory
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.article.TopicSelection
import app.banners.AppConfigurationRepositoryImpl
import app.banners.AppPreferenceRepositoryImpl
import app.banners.SearchKeywordsRepositoryImpl
import app.configproto.AppConfigurationSerializer
import app.datasource.AppConfigDataSource
import app.datasource.PreferenceDataSource
import app.datasource.SearchApiImpl
import app.modules.AppConfigFileProducer
import app.modules.PreferencesFileProducer
import app.ui.callbacks.FeedLoader
import app.usecase.CoreDependencies
import app.usecase.ObserveSavedArticlesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.news.ui.NewsUiState
import nl.selsaren.pubble.news.ui.NewsfeedViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import app.news.ui.NewsTabType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.backend.StubBackend

/** The news tabs through the app's refresh, menu and region use cases against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsTabsAgainstBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Both DataStores run on this scope, and tearDown cancels it before stopping the backend.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
    }

    /**
     * Every Analytics2 call does nothing, so tracking never affects the state under test.
     */
    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) {}
        override suspend fun trackScreen(title: String) {}
        override suspend fun logSearch(keyword: String) {}
        override suspend fun logLoginEvent() {}
        override suspend fun track(event: AnalyticsEvent) {}
    }

    @Test
    fun menuOfTheSelectedRegionBecomesTheTabs() {
        // The backend is started and the property set before ApplicationDetails and the API are
        // built.
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val api = ApiFactory.apiService(details, ApiFactory.moshi(), ApiFactory.baseClient(details))
        // The configuration is kept in a proto DataStore read through AppConfigurationSerializer,
        // with no corruption handler and no migrations.
        val configStore = DataStoreFactory.create(AppConfigurationSerializer, null, emptyList(), scope, AppConfigFileProducer(0, context))
        val preferences = PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0)))
        val local = AppConfigDataSource(configStore)
        val appPreferences = AppPreferenceRepositoryImpl(preferences)
        // refresh is run directly below and is also handed to the view model.
        val refresh = CoreDependencies(AppConfigurationRepositoryImpl(SearchApiImpl(api), local, preferences), appPreferences)
        runBlocking {
            // The region is stored before the refresh, so the menu that is fetched and stored
            // belongs to this region.
            appPreferences.setRegion(TopicSelection(3, "Zuid", "zuid"))
            // getOrThrow fails the test at once if the refresh returns a failure.
            refresh().getOrThrow()
        }

        val viewModel = NewsfeedViewModel(
            details, analytics, refresh, FeedLoader(SearchKeywordsRepositoryImpl(local)),
            ObserveSavedArticlesUseCase(appPreferences), SavedStateHandle(mapOf("tab" to 99)),
        )
        val end = System.currentTimeMillis() + 10_000
        // The loop ends on Success or at the deadline; if the deadline hits first, the cast below
        // throws and fails the test.
        while (viewModel.uiState.value !is NewsUiState.Success && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val state = viewModel.uiState.value as NewsUiState.Success
        // Nine titles are expected, the regional tab among them named after the chosen region.
        assertEquals(listOf("Nieuws", "Binnenland", "Buitenland", "Economie", "Sport", "Regio Zuid", "Vacatures", "Overlijdensberichten", "Weer"), state.menuItems.map { it.title })
        // The web-ads channels open the web-ads list of their source, the Web channel a web page.
        assertEquals(listOf(NewsTabType.VastAdSlot, NewsTabType.TtmlAdSlot, NewsTabType.WebView), state.menuItems.takeLast(3).map { it.type })
        // The selected region comes from the preference stored before the refresh.
        assertEquals("Zuid", state.selectedRegion?.name)
        // The "tab" argument is capped at the last tab.
        assertEquals(8, state.currentTabIndex)
    }
}

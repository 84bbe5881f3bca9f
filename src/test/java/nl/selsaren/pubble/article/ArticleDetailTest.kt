/*
 * Checks the article view model against StubBackend with real networking and storage. A subscriber
 * is signed in, and ArticleViewModel is built for article 1003 with a JsBridgeEventHandler that
 * the test can also call directly. The test follows the view model's flows and LiveData through
 * await, which idles the main looper. Then it checks the render URL and fetches the page with and
 * without the request's headers. It ends by sharing, saving the article and confirming the save
 * with the backend, then turning on and loading the voice-over.
 */
package nl.selsaren.pubble.article

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.util.LruCache
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import api.ApiFactory
import app.ads.AdConfiguration
import app.analytics.Analytics2
import app.article.ApplicationDetails
import app.article.EventItem
import app.article.WebResourceContent
import app.auth.TokenAuthenticator
import app.banners.AppConfigurationRepositoryImpl
import app.banners.AppPreferenceRepositoryImpl
import app.banners.ArticleLocalRepository
import app.banners.AuthRepositoryImpl
import app.banners.JsBridgeEventHandler
import app.banners.MenuRepositoryImpl
import app.banners.SavedArticlesRepositoryImpl
import app.banners.UserRepositoryImpl
import app.configproto.AppConfigurationSerializer
import app.consent.ConsentConfig
import app.datasource.AppConfigDataSource
import app.datasource.PreferenceDataSource
import app.datasource.SavedArticlesLocalDataSourceImpl
import app.datasource.SavedArticlesRemoteDataSourceImpl
import app.datasource.SearchApiImpl
import app.datasource.SharedPreferencesDataSource
import app.elletec.ElleTec
import app.interceptor.RegionInterceptor
import app.interceptors.AuthenticationInterceptor
import app.memory.ArticleCacheImpl
import app.modules.AppConfigFileProducer
import app.modules.PreferencesFileProducer
import app.player.PlayerConnection
import app.usecase.CoreDependencies
import app.usecase.DeleteSavedArticleUseCase
import app.usecase.EventsFlowFactory
import app.usecase.GetArticle
import app.usecase.GetArticleVoiceOverMedia
import app.usecase.GetUserState
import app.usecase.GetWebViewConfig
import app.usecase.ReadStateUseCase
import app.usecase.SaveArticleUseCase
import deeplink.UrlFragments
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.article.viewmodels.ArticleUiState
import viewstate.ArticleViewState as ResultState
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel
import nl.selsaren.pubble.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.MediaSessionPlayer
import stub.backend.StubBackend

/** The article screen's view model, wired as ViewModelProviders case 1 wires it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticleDetailTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * Shared by the DataStores and the media player; tearDown cancels it after closing the
     * database.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Room throws on main-thread queries unless this is set, and some work here runs on the idled
     * main looper.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
        scope.cancel()
    }

    /** Parts this path never calls (analytics, consent sources of other platforms). */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T

    /** Runs the main looper (where viewModelScope works) until [block] gives a value. */
    private fun <T : Any> await(block: () -> T?): T {
        // Up to 500 rounds of idle, check and 20 ms sleep, about ten seconds of sleeping. Idling
        // comes before the check, so the first round already runs pending main-looper work; the
        // first non-null value is returned.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(20)
        }
        // Throws IllegalStateException, failing the test with a generic message.
        error("timed out")
    }

    @Test
    fun articleOpensAndIsSaved() {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val moshi = ApiFactory.moshi()
        val users = SharedPreferencesDataSource(dataStore, context.getSharedPreferences("secure", 0), Dispatchers.IO, moshi)
        val preferences = PreferenceDataSource(dataStore)
        val local = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        val base = ApiFactory.baseClient(details)
        val auth = ApiFactory.authService(details, moshi, base)
        val api = ApiFactory.apiService(details, moshi, ApiFactory.apiClient(
            base,
            RegionInterceptor(Provider { AppPreferenceRepositoryImpl(preferences) }),
            AuthenticationInterceptor(Provider { users }),
            TokenAuthenticator(users, local, auth),
        ))
        // Signing in through the repository stores the subscriber's token in users, which the
        // authentication interceptor then attaches.
        runBlocking { AuthRepositoryImpl(details, api, auth, users, preferences).authenticate("abonnee@example.com", "welkom01").getOrThrow() }
        val saved = SavedArticlesRepositoryImpl(local, SavedArticlesRemoteDataSourceImpl(api))
        val articles = MenuRepositoryImpl(api)
        val userRepository = UserRepositoryImpl(details, users, local, preferences, api)
        val configStore = DataStoreFactory.create(AppConfigurationSerializer, scope = scope, produceFile = AppConfigFileProducer(0, context))
        val appConfig = AppConfigurationRepositoryImpl(SearchApiImpl(api), AppConfigDataSource(configStore), preferences)
        // Analytics is not under test here: its calls are accepted and dropped.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics2::class.java)) { _, _, _ -> Unit } as Analytics2
        // The same bridge goes into EventsFlowFactory below, so calling it directly later reaches
        // the view model as if the page had called it; the cache holds at most 10 event items.
        val bridge = JsBridgeEventHandler(moshi, ArticleCacheImpl(LruCache<Int, EventItem>(10)))
        // No playback service runs here: the player's connection to it fails, as on a device without it.
        val playerService = ComponentName(context, "PlayerStreamService")
        // Robolectric makes any bindService call to this component fail.
        shadowOf(context as Application).declareComponentUnbindable(playerService)
        // The saved-state handle carries article id 1003, which every assertion below expects.
        val viewModel = ArticleViewModel(
            SavedStateHandle(mapOf("articleId" to 1003)),
            GetArticleVoiceOverMedia(articles),
            AdConfiguration(details),
            MediaSessionPlayer(PlayerConnection(context, playerService), ArticleLocalRepository(database.articleDao()), scope, analytics),
            analytics,
            GetArticle(articles),
            EventsFlowFactory(bridge),
            GetWebViewConfig(details, UrlFragments, userRepository, appConfig, ElleTec(ConsentConfig.None(), unused(), unused(), unused())),
            ReadStateUseCase(saved),
            SaveArticleUseCase(saved),
            DeleteSavedArticleUseCase(saved),
            GetUserState(userRepository),
            CoreDependencies(appConfig, AppPreferenceRepositoryImpl(preferences)),
        )

        val states = mutableListOf<ArticleUiState>()
        // Collecting on viewModelScope records every combined state in order, so later checks can
        // read the newest one.
        viewModel.viewModelScope.launch { viewModel.combinedState.collect { states += it } }
        // A LiveData only receives from its sources while it has an active observer, so this empty
        // one keeps the article's load running.
        viewModel.articleLiveData.observeForever {}

        // Waits for the first article state and checks that it belongs to the requested article.
        assertEquals(1003, await { viewModel.articleState.value }.articleId)
        // The web view gets the article's page as the backend renders it.
        val page = await { viewModel.articleLiveData.value } as WebResourceContent.WebLoadRequest
        assertTrue(page.url, page.url.contains("/api/v1/Render/Article/1003"))
        // It goes out with the subscriber's access token, so the backend renders the closed article
        // whole (without it, only its paywall); the page offers its voice-over to the bridge. The
        // stand-in serves plain http.
        fun fetch(headers: Map<String, String>) = (URL(page.url.replaceFirst("https:", "http:")).openConnection() as HttpURLConnection)
            .run { headers.forEach(::setRequestProperty); inputStream.bufferedReader().readText() }
        val rendered = fetch(page.headers)
        assertFalse(rendered, rendered.contains("paywall"))
        assertTrue(rendered.contains("PubbleApp.toggleVoiceOver(true)"))
        // The same URL without the request's headers gets only the paywalled version.
        assertTrue(fetch(emptyMap()).contains("paywall"))
        // Share sends the article's own link.
        viewModel.emitShareEvent()
        // shareEvent holds a wrapper, and its inner value is the link text.
        assertTrue(viewModel.shareEvent.value!!.value.endsWith("/1003"))

        // The first recorded state must read unsaved, so the later true can only come from
        // saveArticle.
        assertEquals(false, await { states.lastOrNull() }.isSaved)
        viewModel.saveArticle()
        await { states.lastOrNull()?.takeIf { it.isSaved } }
        // Comparing the backend's whole list with one id confirms that exactly this article is
        // saved, and not just the local flag.
        assertEquals(listOf(1003), runBlocking { saved.refreshSavedArticles().getOrThrow().map { it.articleId } })

        // The page offers its voice-over through the bridge; the tap then fetches the spoken article.
        bridge.toggleVoiceOver(true)
        await { viewModel.voiceOverEnabled.value?.takeIf { it } }
        viewModel.loadArticleVoiceOver()
        // Waits until the voice-over fetch reaches ReadyState; a stuck loading or error state
        // times out.
        await { viewModel.voiceOverLoadState.value as? ResultState.ReadyState }
    }
}

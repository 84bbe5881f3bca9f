/*
 * Wires the My News data path from an in-memory Room database, a preferences DataStore and
 * ApiFactory services, with the backend URL taken from StubBackend through the pubble.backendUrl
 * property. Each test signs in and then reads the saved or read list through the use cases or view
 * models. Lists are observed with AsyncPagingDataDiffer on the main dispatcher, which under
 * Robolectric only advances when waitFor idles the main looper, so every check first waits for an
 * item count. The init block sets the property before building anything, and tearDown stops the
 * backend, clears the property, and closes the database and the scope.
 */
package nl.selsaren.pubble.mynews

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.room.Room
import api.ApiFactory
import app.action.DeleteSavedArticleActions
import app.article.ApplicationDetails
import app.article.SavedArticle
import app.auth.TokenAuthenticator
import app.banners.AppPreferenceRepositoryImpl
import app.banners.AuthRepositoryImpl
import app.article.Article
import app.banners.ReadArticlesRepositoryImpl
import app.banners.SavedArticlesRepositoryImpl
import app.datasource.PreferenceDataSource
import app.datasource.SavedArticlesLocalDataSourceImpl
import app.datasource.SavedArticlesRemoteDataSourceImpl
import app.datasource.SharedPreferencesDataSource
import app.interceptor.RegionInterceptor
import app.interceptors.AuthenticationInterceptor
import app.modules.PreferencesFileProducer
import app.action.GetUserStateUseCase
import app.article.ViewScope
import app.repository.AppConfigurationRepository
import app.usecase.ContentDependencies
import app.usecase.DeleteSavedArticleUseCase
import app.usecase.ObserveReadArticlesUseCase
import app.usecase.ObserveSavedArticlesFlowUseCase
import androidx.paging.PagingData
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.backend.StubBackend

/** The saved list of a signed-in user through the My News use cases, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SavedArticlesAgainstBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh, empty in-memory
     * database and saved rows never carry over.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val repository: SavedArticlesRepositoryImpl
    private val auth: AuthRepositoryImpl
    private val api: api.ApiService
    private val details: ApplicationDetails
    private val preferences: PreferenceDataSource

    init {
        // The property is set before ApplicationDetails and the services below are built; tearDown
        // clears it again.
        System.setProperty("pubble.backendUrl", StubBackend.start())
        details = ApplicationDetails("Pubble", 35)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val moshi = ApiFactory.moshi()
        // One users instance feeds the authentication interceptor, the token authenticator and
        // AuthRepositoryImpl, so whatever authenticate stores is visible to all three.
        val users = SharedPreferencesDataSource(dataStore, context.getSharedPreferences("secure", 0), Dispatchers.IO, moshi)
        preferences = PreferenceDataSource(dataStore)
        val savedLocal = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        val base = ApiFactory.baseClient(details)
        val authService = ApiFactory.authService(details, moshi, base)
        // The API client adds region, authentication and token-refresh handling on top of base,
        // while authService is built on base alone.
        val client = ApiFactory.apiClient(
            base,
            RegionInterceptor(Provider { AppPreferenceRepositoryImpl(preferences) }),
            AuthenticationInterceptor(Provider { users }),
            TokenAuthenticator(users, savedLocal, authService),
        )
        api = ApiFactory.apiService(details, moshi, client)
        auth = AuthRepositoryImpl(details, api, authService, users, preferences)
        // Saved articles combine a Room source with a remote source over the authenticated api.
        repository = SavedArticlesRepositoryImpl(savedLocal, SavedArticlesRemoteDataSourceImpl(api))
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
        scope.cancel()
    }

    @Test
    fun savedListAfterLoginThenRemoveOne() {
        // Sign-in and both saves finish before any observation starts; getOrThrow makes a failed
        // Result fail the test at once.
        runBlocking {
            auth.authenticate("abonnee@example.com", "welkom01").getOrThrow()
            repository.addSavedArticle(1004, "NewsArticle").getOrThrow()
            repository.addSavedArticle(1007, "NewsArticle").getOrThrow()
        }
        // Both dispatchers are Main, so diffing and presenting only happen while waitFor idles the
        // main looper.
        val differ = AsyncPagingDataDiffer(Same, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch {
            // collectLatest drops an older PagingData as soon as a newer one arrives, the way a
            // list screen would.
            ObserveSavedArticlesFlowUseCase(repository)().collectLatest { differ.submitData(it) }
        }
        waitFor { differ.itemCount == 2 }
        // Newest first: 1007 was saved after 1004, so it comes first.
        assertEquals(listOf(1007, 1004), differ.snapshot().items.map { it.articleId })

        runBlocking {
            // After the delete through the use case, the same differ should see the list shrink to
            // the article that remains.
            DeleteSavedArticleUseCase(repository).deleteSavedArticle(DeleteSavedArticleActions.Action.DeleteSavedArticle(1007, "NewsArticle")).getOrThrow()
        }
        waitFor { differ.itemCount == 1 }
        assertEquals(listOf(1004), differ.snapshot().items.map { it.articleId })
        job.cancel()
    }

    @Test
    fun openedArticlesShowInRead() {
        runBlocking {
            auth.authenticate("abonnee@example.com", "welkom01").getOrThrow()
            // Opening articles through the API is what places them in the read list; the responses
            // themselves are not used.
            api.getArticle(1007, "NewsArticle")
            api.getArticle(1002, "NewsArticle")
        }
        val differ = AsyncPagingDataDiffer(SameArticle, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch {
            ObserveReadArticlesUseCase(ReadArticlesRepositoryImpl(api))().collectLatest { differ.submitData(it) }
        }
        waitFor { differ.itemCount == 2 }
        // Most recently opened first: 1002 was opened after 1007.
        assertEquals(listOf(1002, 1007), differ.snapshot().items.map { it.articleId })
        job.cancel()
    }

    @Test
    fun backFromAnArticleMyNewsShowsTheSavedAndReadListsAgain() {
        runBlocking {
            auth.authenticate("abonnee@example.com", "welkom01").getOrThrow()
            repository.addSavedArticle(1004, "NewsArticle").getOrThrow()
            api.getArticle(1007, "NewsArticle")
        }
        // A fixed token scope, so both view models take their signed-in path.
        val signedIn = object : GetUserStateUseCase {
            override fun invoke(params: GetUserStateUseCase.Action): Flow<ViewScope> = flowOf(ViewScope.Token("token"))
        }
        // A dynamic proxy whose every method throws with the method's name, so if these view
        // models touch the configuration repository, the test fails and names the call.
        val unusedConfiguration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationRepository::class.java)) { _, m, _ -> error("unused: ${m.name}") }
        val podcasts = ContentDependencies(details, AppPreferenceRepositoryImpl(preferences), unusedConfiguration as AppConfigurationRepository)
        val saved = SavedArticlesViewModel(ObserveSavedArticlesFlowUseCase(repository), DeleteSavedArticleUseCase(repository), podcasts, signedIn)
        // The read view model shares the same podcasts dependencies and signed-in state.
        val read = ReadArticlesViewModel(ObserveReadArticlesUseCase(ReadArticlesRepositoryImpl(api)), podcasts, signedIn)
        // The tab's first view, then the new view shown on the way back from an article, submit the list the view model keeps.
        repeat(2) {
            // Each pass starts a new collector on the same uiState, so the second pass checks that
            // a late subscriber still gets the kept list with its one item.
            assertEquals(1, shownItems(saved.uiState.map { it.pagingData }))
            assertEquals(1, shownItems(read.uiState.map { it.pagingData }))
        }
    }

    /** The items a view shows that submits [pagingData] as the My News tabs do, until it has some (or ten seconds pass). */
    private fun <T : Any> shownItems(pagingData: Flow<PagingData<T>>): Int {
        // Item equality stands in for identity here, since the item types vary.
        val differ = AsyncPagingDataDiffer(Equal<T>(), NoUpdates, Dispatchers.Main, Dispatchers.Main)
        val job = CoroutineScope(Dispatchers.Main).launch { pagingData.collectLatest { differ.submitData(it) } }
        // If ten seconds pass with no items, itemCount is still 0 and the caller's assertion
        // reports the failure.
        waitFor { differ.itemCount > 0 }
        job.cancel()
        return differ.itemCount
    }

    /**
     * Treats two items as the same, and as unchanged, only when they are equal, for any item type.
     */
    private class Equal<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }

    /**
     * Polls about every 20 ms and idles the main looper on each pass so Main-dispatched work runs.
     * It returns silently after ten seconds and leaves the failure report to the assertion that
     * follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Identity is the article id and contents are full equality, so a changed saved article counts
     * as an update rather than a new item.
     */
    private object Same : DiffUtil.ItemCallback<SavedArticle>() {
        override fun areItemsTheSame(oldItem: SavedArticle, newItem: SavedArticle) = oldItem.articleId == newItem.articleId
        override fun areContentsTheSame(oldItem: SavedArticle, newItem: SavedArticle) = oldItem == newItem
    }

    private object SameArticle : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article) = oldItem.articleId == newItem.articleId
        override fun areContentsTheSame(oldItem: Article, newItem: Article) = oldItem == newItem
    }

    /**
     * The differ requires an update callback, but these tests read itemCount and snapshot()
     * instead, so the updates are ignored.
     */
    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {}
        override fun onRemoved(position: Int, count: Int) {}
        override fun onMoved(fromPosition: Int, toPosition: Int) {}
        override fun onChanged(position: Int, count: Int, payload: Any?) {}
    }
}

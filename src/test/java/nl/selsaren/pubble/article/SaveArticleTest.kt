package nl.selsaren.pubble.article

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import api.ApiFactory
import app.action.DeleteSavedArticleActions
import app.action.SaveArticleActions
import app.article.ApplicationDetails
import app.auth.TokenAuthenticator
import app.banners.AppPreferenceRepositoryImpl
import app.banners.AuthRepositoryImpl
import app.banners.SavedArticlesRepositoryImpl
import app.datasource.PreferenceDataSource
import app.datasource.SavedArticlesLocalDataSourceImpl
import app.datasource.SavedArticlesRemoteDataSourceImpl
import app.datasource.SharedPreferencesDataSource
import app.interceptor.RegionInterceptor
import app.interceptors.AuthenticationInterceptor
import app.modules.PreferencesFileProducer
import app.usecase.DeleteSavedArticleUseCase
import app.usecase.SaveArticleUseCase
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.StubBackend

/** The article's save and unsave, through its use cases and the saved-articles repository, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveArticleTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
        scope.cancel()
    }

    @Test
    fun savedArticleIsListedUntilUnsaved() = runBlocking {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val moshi = ApiFactory.moshi()
        val users = SharedPreferencesDataSource(dataStore, context.getSharedPreferences("secure", 0), Dispatchers.IO, moshi)
        val preferences = PreferenceDataSource(dataStore)
        val local = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        val base = ApiFactory.baseClient(details)
        val auth = ApiFactory.authService(details, moshi, base)
        val client = ApiFactory.apiClient(
            base,
            RegionInterceptor(Provider { AppPreferenceRepositoryImpl(preferences) }),
            AuthenticationInterceptor(Provider { users }),
            TokenAuthenticator(users, local, auth),
        )
        val api = ApiFactory.apiService(details, moshi, client)
        AuthRepositoryImpl(details, api, auth, users, preferences).authenticate("abonnee@example.com", "welkom01").getOrThrow()
        val saved = SavedArticlesRepositoryImpl(local, SavedArticlesRemoteDataSourceImpl(api))

        SaveArticleUseCase(saved).execute(SaveArticleActions.Action.SaveArticle(1004, "NewsArticle")).getOrThrow()
        assertEquals(listOf(1004), saved.refreshSavedArticles().getOrThrow().map { it.articleId })
        assertEquals(true, saved.observeSaved(1004, "NewsArticle").first())

        DeleteSavedArticleUseCase(saved).deleteSavedArticle(DeleteSavedArticleActions.Action.DeleteSavedArticle(1004, "NewsArticle")).getOrThrow()
        assertEquals(emptyList<Int>(), saved.refreshSavedArticles().getOrThrow().map { it.articleId })
        assertEquals(false, saved.observeSaved(1004, "NewsArticle").first())
    }
}

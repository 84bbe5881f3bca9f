/*
 * Exercises sign-in, token refresh, saved articles and reading history through the real
 * repositories, interceptors and authenticator. These run against an in-memory Room database, a
 * DataStore and the StubBackend server. JUnit builds a new instance for each test, so each test
 * starts a fresh backend, database and token store in the constructor, and tearDown releases them.
 * Tokens are read back from the SharedPreferencesDataSource to check what a call stored or
 * cleared.
 */
package api

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import app.article.ApplicationDetails
import app.auth.TokenAuthenticator
import app.banners.AppPreferenceRepositoryImpl
import app.banners.AuthRepositoryImpl
import app.banners.ReadArticlesPagingSource
import app.banners.SavedArticlesRepositoryImpl
import app.banners.UserRepositoryImpl
import app.datasource.PreferenceDataSource
import app.datasource.SavedArticlesLocalDataSourceImpl
import app.datasource.SavedArticlesRemoteDataSourceImpl
import app.datasource.SharedPreferencesDataSource
import app.interceptor.RegionInterceptor
import app.interceptors.AuthenticationInterceptor
import app.modules.PreferencesFileProducer
import androidx.paging.PagingSource
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.api.model.CredentialsDto
import nl.selsaren.pubble.data.database.AppDatabase
import nl.selsaren.pubble.domain.exceptions.AuthExceptions
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.backend.StubBackend

/**
 * Account, token refresh, saved and read articles through the app's repositories, wired as the
 * app component wires them (ApiFactory), against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountAgainstBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val details: ApplicationDetails
    private val users: SharedPreferencesDataSource
    private val preferences: PreferenceDataSource
    private val savedLocal = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
    private val auth: AuthService
    private val api: ApiService

    /**
     * Runs after the fields declared above it and before authRepository and userRepository, so
     * those repositories receive the services built here. The backend's address is set as a system
     * property before any client is built.
     */
    init {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        details = ApplicationDetails("Pubble", 35)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val moshi = ApiFactory.moshi()
        users = SharedPreferencesDataSource(dataStore, context.getSharedPreferences("secure", 0), Dispatchers.IO, moshi)
        preferences = PreferenceDataSource(dataStore)
        val base = ApiFactory.baseClient(details)
        auth = ApiFactory.authService(details, moshi, base)
        // The interceptors get Providers rather than instances, and the region Provider builds a
        // new AppPreferenceRepositoryImpl on each get.
        val client = ApiFactory.apiClient(
            base,
            RegionInterceptor(Provider { AppPreferenceRepositoryImpl(preferences) }),
            AuthenticationInterceptor(Provider { users }),
            TokenAuthenticator(users, savedLocal, auth),
        )
        api = ApiFactory.apiService(details, moshi, client)
    }

    private val authRepository = AuthRepositoryImpl(details, api, auth, users, preferences)
    private val userRepository = UserRepositoryImpl(details, users, savedLocal, preferences, api)

    /**
     * Stops the backend and clears its address, then closes the database and cancels the scope the
     * DataStore runs in.
     */
    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
        scope.cancel()
    }

    @Test
    fun signInThenLoadTheAccount() = runBlocking {
        assertTrue(authRepository.authenticate("lezer@example.com", "geheim123").isSuccess)
        val user = userRepository.getAccountDetail().getOrThrow()
        assertEquals("lezer@example.com", user.email)
        assertEquals("Lotte", user.firstName)
    }

    @Test
    fun wrongPasswordStoresNothing() = runBlocking {
        val result = authRepository.authenticate("lezer@example.com", "fout")
        // A refused password must fail with AuthenticateNotAuthorized and leave no access token
        // behind.
        assertTrue(result.exceptionOrNull() is AuthExceptions.AuthenticateNotAuthorized)
        assertNull(users.getAccessToken())
    }

    @Test
    fun expiredTokenIsRefreshedOnce() = runBlocking {
        authRepository.authenticate("lezer@example.com", "geheim123").getOrThrow()
        val before = users.getAccessToken()
        // With the access token expired, the account call succeeds only if the authenticator
        // refreshed the token, and the stored token must then differ from the one saved before.
        StubBackend.expireAccessTokens()
        assertTrue(userRepository.getAccountDetail().isSuccess)
        assertNotEquals(before, users.getAccessToken())
    }

    @Test
    fun refusedRefreshSignsTheUserOut() = runBlocking {
        authRepository.authenticate("lezer@example.com", "geheim123").getOrThrow()
        // Another client spends the refresh token first.
        auth.requestToken(CredentialsDto(null, null, null, users.getRefreshToken()))
        // The refresh token was already spent by the direct requestToken call. The refresh
        // therefore fails, the account call fails, and the stored access token is cleared.
        StubBackend.expireAccessTokens()
        assertTrue(userRepository.getAccountDetail().isFailure)
        assertNull(users.getAccessToken())
    }

    /** A refresh that cannot reach the server is no refusal: the user stays signed in. */
    @Test
    fun refreshThatCannotReachTheServerKeepsTheUser() = runBlocking {
        authRepository.authenticate("lezer@example.com", "geheim123").getOrThrow()
        StubBackend.stop()
        // This request is never sent. The 401 response is built by hand and given straight to the
        // authenticator, whose refresh then cannot reach the stopped backend; a null result means
        // no retry.
        val request = Request.Builder().url("http://localhost/v2/user").build()
        val unauthorized = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        assertNull(TokenAuthenticator(users, savedLocal, auth).authenticate(null, unauthorized))
        assertNotNull(users.getAccessToken())
    }

    @Test
    fun savedAndReadArticlesFollowTheUser() = runBlocking {
        authRepository.authenticate("abonnee@example.com", "welkom01").getOrThrow()
        val saved = SavedArticlesRepositoryImpl(savedLocal, SavedArticlesRemoteDataSourceImpl(api))
        saved.addSavedArticle(1004, "NewsArticle").getOrThrow()
        // The saved article must come back from the server list as its only entry.
        assertEquals(listOf(1004), saved.refreshSavedArticles().getOrThrow().map { it.articleId })

        // Fetching these articles records them as read. The assertion below expects the one read
        // later, 1002, to come first.
        api.getArticle(1007, "NewsArticle")
        api.getArticle(1002, "NewsArticle")
        // A Refresh with a null key loads the first page, up to 20 items, without placeholders.
        val page = ReadArticlesPagingSource(api).load(PagingSource.LoadParams.Refresh(null, 20, false))
        assertEquals(listOf(1002, 1007), (page as PagingSource.LoadResult.Page).data.map { it.articleId })
    }
}

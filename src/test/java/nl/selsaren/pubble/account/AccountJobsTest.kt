/*
 * Runs the account view models and use cases against StubBackend, with no PubbleApp and no
 * dependency injection. The init block wires one graph by hand: a DataStore-backed user source, a
 * preference source, and a Room in-memory database for saved articles. On top of these sit the API
 * clients with their region and authentication interceptors and token authenticator, and then the
 * repositories that all share those sources. JUnit builds a new instance for each test, so the
 * backend is started in init and stopped in tearDown once per test. settle polls a view model's
 * state until it is no longer loading.
 */
package nl.selsaren.pubble.account

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import api.ApiFactory
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.auth.TokenAuthenticator
import app.banners.AppPreferenceRepositoryImpl
import app.banners.AuthRepositoryImpl
import app.banners.ReadArticlesRepositoryImpl
import app.banners.SavedArticlesRepositoryImpl
import app.banners.SettingsRepositoryImpl
import app.banners.UserRepositoryImpl
import app.action.NewsletterActions
import app.action.RetentionPreferenceActions
import app.action.UserStatusAction
import app.article.RetentionPeriod
import kotlinx.coroutines.flow.first
import app.datasource.PreferenceDataSource
import app.datasource.SavedArticlesLocalDataSourceImpl
import app.datasource.SavedArticlesRemoteDataSourceImpl
import app.datasource.SharedPreferencesDataSource
import app.interceptor.RegionInterceptor
import app.interceptors.AuthenticationInterceptor
import app.modules.PreferencesFileProducer
import app.usecase.AuthenticateUseCase
import app.usecase.CreateAccountUseCase
import app.usecase.DeleteAccountUseCase
import app.usecase.GetUserStatusUseCase
import app.usecase.PersistReadArticlesRetentionPeriodPreferenceUseCase
import app.usecase.SettingsUseCase
import app.usecase.UpdateNewsletterSubscriptionUseCase
import app.usecase.SendResetPasswordInstructions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel
import nl.selsaren.pubble.account.ui.login.LoginViewModel
import nl.selsaren.pubble.account.ui.register.RegisterViewModel
import nl.selsaren.pubble.core_ui.error.ErrorType
import nl.selsaren.pubble.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stub.backend.StubBackend
import viewstate.ArticleViewState

/** Sign-in, registration, password reset and deletion through the account view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the DataStore's scope. tearDown cancels
     * the scope when each test ends.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val authRepository: AuthRepositoryImpl
    private val saved: SavedArticlesRepositoryImpl
    private val api: api.ApiService
    private val preferences: AppPreferenceRepositoryImpl
    private val users: UserRepositoryImpl

    init {
        // The backend URL property is set before any client below is built, and tearDown clears it
        // again.
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val moshi = ApiFactory.moshi()
        // This local shadows the users field, so the constructors below receive the data source,
        // while the field is assigned a UserRepositoryImpl at the end.
        val users = SharedPreferencesDataSource(dataStore, context.getSharedPreferences("secure", 0), Dispatchers.IO, moshi)
        val preferences = PreferenceDataSource(dataStore)
        val savedLocal = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        // The base client is shared: the auth service uses it directly, and the API client is
        // built on top of it.
        val base = ApiFactory.baseClient(details)
        val auth = ApiFactory.authService(details, moshi, base)
        // Each Provider.get() builds a new AppPreferenceRepositoryImpl over the same
        // PreferenceDataSource. The token authenticator gets the user source, the saved-articles
        // store and the auth service.
        api = ApiFactory.apiService(details, moshi, ApiFactory.apiClient(base,
            RegionInterceptor(Provider { AppPreferenceRepositoryImpl(preferences) }),
            AuthenticationInterceptor(Provider { users }), TokenAuthenticator(users, savedLocal, auth)))
        // The repositories share the same user and preference sources as the interceptors, so
        // state written by one of them is visible to the others.
        authRepository = AuthRepositoryImpl(details, api, auth, users, preferences)
        saved = SavedArticlesRepositoryImpl(savedLocal, SavedArticlesRemoteDataSourceImpl(api))
        // this. is needed because the local preferences shadows the field.
        this.preferences = AppPreferenceRepositoryImpl(preferences)
        this.users = UserRepositoryImpl(details, users, savedLocal, preferences, api)
    }

    /**
     * No-op analytics, so the view models can be built without a tracker.
     */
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

    /**
     * Idles the main looper and returns the first value that is neither null nor LoadingState.
     * After 10 s it returns whatever value() gives then, which may still be null or loading.
     */
    private fun <T> settle(value: () -> ArticleViewState<T>?): ArticleViewState<T>? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val v = value()
            if (v != null && v !is ArticleViewState.LoadingState) return v
            Thread.sleep(20)
        }
        return value()
    }

    /**
     * A new LoginViewModel is built for every call, so no state carries over between attempts.
     */
    private fun login(email: String, password: String): ArticleViewState<Unit>? {
        val vm = LoginViewModel(AuthenticateUseCase(authRepository, saved), analytics)
        vm.onEmailChanged(email)
        vm.onPasswordChanged(password)
        vm.login()
        return settle { vm.state.value }
    }

    @Test
    fun loginAcceptsTheRightPasswordOnly() {
        // The cast throws ClassCastException if the state is not an error, which fails the test.
        val refused = login("lezer@example.com", "fout") as ArticleViewState.ErrorState
        assertTrue(refused.error is ErrorType.WithMessage)
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ReadyState)
    }

    @Test
    fun aNewUserRegistersOnceAndSignsInWithTheMailedPassword() {
        val vm = RegisterViewModel(CreateAccountUseCase(authRepository), analytics)
        vm.emailState.value = "nieuw@example.com"
        vm.register()
        assertTrue(settle { vm.events.value } is ArticleViewState.ReadyState)
        // sentMail() is a list of (recipient, body) pairs, and the last one belongs to this
        // registration. The password is the text after the last ": ", so a body ending in ": abc"
        // gives "abc".
        val (to, mail) = StubBackend.sentMail().last()
        assertEquals("nieuw@example.com", to)
        assertTrue(login(to, mail.substringAfterLast(": ")) is ArticleViewState.ReadyState)
        // Reuses the same view model and address, so the backend sees a duplicate registration.
        vm.register()
        val error = settle { vm.events.value } as ArticleViewState.ErrorState
        assertTrue(error.error is ErrorType.WithMessage)
    }

    @Test
    fun resetInstructionsAreMailed() {
        val vm = ForgotPasswordViewModel(SendResetPasswordInstructions(authRepository), analytics)
        vm.email.value = "lezer@example.com"
        vm.sendInstructions()
        assertTrue(settle { vm.state.value } is ArticleViewState.ReadyState)
        assertEquals("lezer@example.com", StubBackend.sentMail().last().first)
    }

    /**
     * Signs in first, because the deletion goes through the authenticated API.
     */
    @Test
    fun aDeletedAccountCannotSignInAgain() {
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ReadyState)
        // execute() returns a Result. Only success is checked here, and the login that follows
        // shows the effect.
        assertTrue(runBlocking { DeleteAccountUseCase(authRepository).execute() }.isSuccess)
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ErrorState)
    }

    @Test
    fun aNewsletterIsSubscribedAndUnsubscribed() = runBlocking {
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ReadyState)
        val newsletters = SettingsUseCase(SettingsRepositoryImpl(api))
        val update = UpdateNewsletterSubscriptionUseCase(SettingsRepositoryImpl(api))
        // first() throws if the backend returns no newsletters. The same id is then looked up
        // again after each change, because the list is fetched fresh each time.
        val first = newsletters().getOrThrow().first()
        update.updateNewsletterSubscription(NewsletterActions.Action.Subscribe(first.id)).getOrThrow()
        assertTrue(newsletters().getOrThrow().first { it.id == first.id }.subscribed)
        update.updateNewsletterSubscription(NewsletterActions.Action.Unsubscribe(first.id)).getOrThrow()
        assertTrue(!newsletters().getOrThrow().first { it.id == first.id }.subscribed)
    }

    @Test
    fun theRetentionPeriodIsSentAndKept() = runBlocking {
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ReadyState)
        val persist = PersistReadArticlesRetentionPeriodPreferenceUseCase(ReadArticlesRepositoryImpl(api), preferences)
        // Success means the period was sent to the backend. The next line checks that it was also
        // stored locally.
        assertTrue(persist(RetentionPreferenceActions.Action.SetPreference(RetentionPeriod.OneMonth)).isSuccess)
        assertEquals(RetentionPeriod.OneMonth, preferences.observeReadArticlesRetentionPeriod().first())
    }

    @Test
    fun logoutForgetsTheUser() = runBlocking {
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ReadyState)
        // Loads the account detail into the user store, so observeUser() has a user to drop on
        // logout.
        users.getAccountDetail().getOrThrow()
        assertTrue(users.observeUser().first() != null)
        assertTrue(GetUserStatusUseCase(users)(UserStatusAction.Action.Logout).isSuccess)
        assertEquals(null, users.observeUser().first())
    }
}

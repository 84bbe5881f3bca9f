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
import app.banners.SavedArticlesRepositoryImpl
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
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val authRepository: AuthRepositoryImpl
    private val saved: SavedArticlesRepositoryImpl

    init {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val moshi = ApiFactory.moshi()
        val users = SharedPreferencesDataSource(dataStore, context.getSharedPreferences("secure", 0), Dispatchers.IO, moshi)
        val preferences = PreferenceDataSource(dataStore)
        val savedLocal = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        val base = ApiFactory.baseClient(details)
        val auth = ApiFactory.authService(details, moshi, base)
        val api = ApiFactory.apiService(details, moshi, ApiFactory.apiClient(base,
            RegionInterceptor(Provider { AppPreferenceRepositoryImpl(preferences) }),
            AuthenticationInterceptor(Provider { users }), TokenAuthenticator(users, savedLocal, auth)))
        authRepository = AuthRepositoryImpl(details, api, auth, users, preferences)
        saved = SavedArticlesRepositoryImpl(savedLocal, SavedArticlesRemoteDataSourceImpl(api))
    }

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

    private fun login(email: String, password: String): ArticleViewState<Unit>? {
        val vm = LoginViewModel(AuthenticateUseCase(authRepository, saved), analytics)
        vm.onEmailChanged(email)
        vm.onPasswordChanged(password)
        vm.login()
        return settle { vm.state.value }
    }

    @Test
    fun loginAcceptsTheRightPasswordOnly() {
        assertTrue(login("lezer@example.com", "fout") is ArticleViewState.ErrorState)
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ReadyState)
    }

    @Test
    fun aNewUserRegistersOnceAndSignsInWithTheMailedPassword() {
        val vm = RegisterViewModel(CreateAccountUseCase(authRepository), analytics)
        vm.emailState.value = "nieuw@example.com"
        vm.register()
        assertTrue(settle { vm.events.value } is ArticleViewState.ReadyState)
        val (to, mail) = StubBackend.sentMail().last()
        assertEquals("nieuw@example.com", to)
        assertTrue(login(to, mail.substringAfterLast(": ")) is ArticleViewState.ReadyState)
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

    @Test
    fun aDeletedAccountCannotSignInAgain() {
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ReadyState)
        assertTrue(runBlocking { DeleteAccountUseCase(authRepository).execute() }.isSuccess)
        assertTrue(login("lezer@example.com", "geheim123") is ArticleViewState.ErrorState)
    }
}

/*
 * Drives the account screen end to end under Robolectric. The test builds the real data layer: a
 * DataStore preference file, an in-memory Room database, and API clients reaching StubBackend
 * through the pubble.backendUrl property. It then signs in and builds an AccountViewModel itself.
 * AccountFragment receives that view model through a Hilt object chain: HostApp and HostActivity
 * return Components, Components returns Fragments, and Fragments returns a factory keyed only on
 * AccountViewModel. ViewModels answers that key with whatever the companion's accountViewModel
 * holds at that moment, so the field must be set before each AccountFragment is attached. The
 * screen is then tapped through newsletters, retention period, notifications and logout, with
 * await idling the main looper between steps.
 */
package nl.selsaren.pubble.account

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import api.ApiFactory
import app.action.CredentialsActions
import app.action.ObserveAppPreferenceDataActions
import app.action.ObserveAppPreferencesActions
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.auth.TokenAuthenticator
import app.banners.AppPreferenceRepositoryImpl
import app.banners.ArticleDownloadRepository
import app.banners.AuthRepositoryImpl
import app.banners.ReadArticlesRepositoryImpl
import app.banners.SavedArticlesRepositoryImpl
import app.banners.SettingsRepositoryImpl
import app.banners.UserRepositoryImpl
import app.content.ContentApiClient
import app.datasource.PreferenceDataSource
import app.datasource.SavedArticlesLocalDataSourceImpl
import app.datasource.SavedArticlesRemoteDataSourceImpl
import app.datasource.SharedPreferencesDataSource
import app.interceptor.RegionInterceptor
import app.interceptors.AuthenticationInterceptor
import app.modules.PreferencesFileProducer
import app.newspapers.NewspaperDataSource
import app.notifications.NotificationPresenter
import app.notifications.PushNotificationManagerImpl
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.Shadows.shadowOf
import push.MessagingClient
import app.permission.NotificationPermissionChecker
import app.banners.AppConfigurationRepositoryImpl
import app.configproto.AppConfigurationSerializer
import app.datasource.AppConfigDataSource
import app.datasource.SearchApiImpl
import app.modules.AppConfigFileProducer
import androidx.datastore.core.DataStoreFactory
import androidx.recyclerview.widget.RecyclerView
import app.article.RetentionPeriod
import kotlinx.coroutines.flow.first
import app.usecase.AuthenticateUseCase
import app.usecase.CoreDependencies
import app.usecase.DeleteAccountUseCase
import app.usecase.GetUserState
import app.usecase.GetUserStatusUseCase
import app.usecase.ObserveSavedArticlesUseCase
import app.usecase.ObserveUserPreferencesUseCase
import app.usecase.PersistDeletionStrategy
import app.usecase.PersistMeteringPreference
import app.usecase.PersistReadArticlesRetentionPeriodPreferenceUseCase
import app.usecase.ReadArticlesUseCase
import app.usecase.SettingsUseCase
import app.usecase.UpdateNewsletterSubscriptionUseCase
import app.usecase.WindowInsetsListener
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.account.ui.AccountFragment
import nl.selsaren.pubble.account.ui.AccountViewModel
import nl.selsaren.pubble.core.viewmodels.MainViewModel
import nl.selsaren.pubble.data.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import solidam.nedag.R
import stub.backend.StubBackend

/** The account screen as the app hosts it (Hilt fragment, AccountViewModel as VMP case 0 builds it) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountScreenTest.HostApp::class)
class AccountScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The two DataStores and the push manager below share this scope; SupervisorJob keeps one
     * failing child from cancelling the others, and tearDown cancels it all.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A fresh in-memory database for each test instance; its contents disappear when tearDown
     * closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    /**
     * Clearing the property keeps a later test in the same JVM from inheriting this test's backend
     * URL.
     */
    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        database.close()
        scope.cancel()
    }

    /**
     * Returns a dynamic proxy for interface T whose every method throws "unused: <name>", so a
     * dependency this path should never touch fails loudly; Proxy.newProxyInstance rejects T if it
     * is not an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T

    /**
     * Polls done for up to 10 seconds. Each round checks done first, fails with message what once
     * the deadline has passed, then runs posted main-looper work and sleeps 20 ms so IO-dispatcher
     * work can advance. A condition that is already true returns without idling.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(what, System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSignedInReaderTicksANewsletterKeepsReadArticlesThreeMonthsAndLogsOut() {
        // The backend is started and its returned value stored in the property before any client
        // below is created.
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val moshi = ApiFactory.moshi()
        // The user store and PreferenceDataSource share one DataStore, so whatever sign-in writes
        // is what the screen later reads.
        val userStore = SharedPreferencesDataSource(dataStore, context.getSharedPreferences("secure", 0), Dispatchers.IO, moshi)
        val preferences = PreferenceDataSource(dataStore)
        val appPreferences = AppPreferenceRepositoryImpl(preferences)
        val savedLocal = SavedArticlesLocalDataSourceImpl(database.savedArticlesDao())
        val base = ApiFactory.baseClient(details)
        val auth = ApiFactory.authService(details, moshi, base)
        // The API client reads appPreferences and userStore through Providers at request time, so
        // the token stored by the sign-in below is sent on later calls.
        val api = ApiFactory.apiService(details, moshi, ApiFactory.apiClient(base,
            RegionInterceptor(Provider { appPreferences }), AuthenticationInterceptor(Provider { userStore }), TokenAuthenticator(userStore, savedLocal, auth)))
        val authRepository = AuthRepositoryImpl(details, api, auth, userStore, preferences)
        val users = UserRepositoryImpl(details, userStore, savedLocal, preferences, api)
        // Signing in and loading the account detail happen before the screen exists; getOrThrow
        // makes a failed login fail here rather than as a missing view later.
        runBlocking {
            AuthenticateUseCase(authRepository, SavedArticlesRepositoryImpl(savedLocal, SavedArticlesRemoteDataSourceImpl(api)))
                .execute(CredentialsActions.Action.Credentials("lezer@example.com", "geheim123")).getOrThrow()
            users.getAccountDetail().getOrThrow()
        }
        // The fourth argument is a throwing proxy, so any call the account path makes on it fails
        // the test.
        val newspapers = ArticleDownloadRepository(details, api, preferences, unused(), scope)
        val settings = SettingsRepositoryImpl(api)
        val readArticles = ReadArticlesRepositoryImpl(api)
        val configStore = DataStoreFactory.create(AppConfigurationSerializer, null, emptyList(), scope, AppConfigFileProducer(0, context))
        val appConfig = AppConfigurationRepositoryImpl(SearchApiImpl(api), AppConfigDataSource(configStore), preferences)
        val push = PushNotificationManagerImpl(context, details, appPreferences, MessagingClient { FirebaseMessaging.getInstance() },
            NotificationPresenter(context), NotificationManagerCompat.from(context), scope)
        // A lambda rather than one instance, so the reopened screen gets a fresh view model over
        // the same repositories; state seen after reopening can then only come from what was
        // persisted.
        val newAccountViewModel = { AccountViewModel(ContentApiClient(newspapers), PersistMeteringPreference(newspapers),
            NewspaperDataSource().also { it.newspaperRepository = newspapers }, PersistDeletionStrategy(newspapers), GetUserState(users),
            GetUserStatusUseCase(users), SettingsUseCase(settings), DeleteAccountUseCase(authRepository), UpdateNewsletterSubscriptionUseCase(settings),
            ObserveUserPreferencesUseCase(appPreferences), ObserveSavedArticlesUseCase(appPreferences), analytics, details, push,
            NotificationPermissionChecker(context), WindowInsetsListener(appPreferences),
            PersistReadArticlesRetentionPeriodPreferenceUseCase(readArticles, appPreferences), ReadArticlesUseCase(readArticles), CoreDependencies(appConfig, appPreferences)) }
        // Must be set before the fragment is attached, because ViewModels' provider reads this
        // field when Hilt's factory creates the view model.
        accountViewModel = newAccountViewModel()

        // The theme is set before setup runs onCreate, so views inflate against the app's theme.
        val activity = Robolectric.buildActivity(HostActivity::class.java).also { it.get().setTheme(R.style.Theme_Pubble) }.setup().get()
        // Creating MainViewModel in the activity's store first means any later lookup of that
        // class in the same store gets this instance; both of its dependencies throw if called.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = MainViewModel(unused<ObserveAppPreferencesActions>(), unused<ObserveAppPreferenceDataActions>()) as T
        })[MainViewModel::class.java]
        val fragment = AccountFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var view = fragment.requireView()

        await("signed-in views") { view.findViewById<View>(R.id.button_logout)!!.isShown }
        assertEquals("lezer@example.com", view.findViewById<TextView>(R.id.user_email)!!.text.toString())
        assertTrue(!view.findViewById<View>(R.id.include_logged_out)!!.isShown)
        await("newsletters loaded") { view.findViewById<View>(R.id.button_newsletter)!!.isShown }

        val useCase = SettingsUseCase(settings)
        // The position of the first unsubscribed newsletter, read from the backend through the
        // same use case; it is -1 if every newsletter is already subscribed, so the backend must
        // offer at least one unsubscribed one.
        val index = runBlocking { useCase().getOrThrow() }.indexOfFirst { !it.subscribed }
        view.findViewById<View>(R.id.button_newsletter)!!.performClick()
        // Idling lets the click's dialog show, so getLatestDialog returns the newsletter list.
        ShadowLooper.idleMainLooper()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The dialog lists newsletters in the order the use case returned them, so the same index
        // picks the same newsletter.
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index))
        // Each poll is a blocking call to the backend, so the check reads the server's state, not
        // the screen's.
        await("subscribed at the backend") { runBlocking { useCase().getOrThrow()[index].subscribed } }

        val rows = view.findViewById<RecyclerView>(R.id.recycler)!!.adapter!!
        await("settings rows") { rows.itemCount == 2 }
        // The retention row is built and bound at position 0 directly with view type 0, instead of
        // waiting for the RecyclerView to lay out its children.
        val retentionRow = rows.createViewHolder(view.findViewById(R.id.recycler)!!, 0).also { rows.bindViewHolder(it, 0) }
        retentionRow.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val periods = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Picking the third entry (index 2) must end up stored as RetentionPeriod.ThreeMonths, as
        // the next wait checks.
        periods.performItemClick(periods.getChildAt(2), 2, periods.getItemIdAtPosition(2))
        // first() reads the current stored value of the preference flow on each poll.
        await("retention period kept") { runBlocking { appPreferences.observeReadArticlesRetentionPeriod().first() } == RetentionPeriod.ThreeMonths }

        // Notifications: off on a first start; on once allowed, and still on when the screen opens again.
        val notifications = { view.findViewById<TextView>(R.id.button_notifications)!!.text.toString() }
        assertEquals(context.getString(R.string.push_notifications_off), notifications())
        // Granting on the application's shadow is what NotificationPermissionChecker then sees
        // when the button is tapped.
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        view.findViewById<View>(R.id.button_notifications)!!.performClick()
        await("notifications on") { notifications() == context.getString(R.string.push_notifications_on) }
        // The view model is swapped before the new fragment is committed; replace removes the old
        // fragment.
        accountViewModel = newAccountViewModel()
        val reopened = AccountFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, reopened).commitNow()
        view = reopened.requireView()
        // Checked right after commitNow without waiting, so the reopened screen must show the
        // stored "on" state immediately.
        assertEquals(context.getString(R.string.push_notifications_on), notifications())

        await("signed-in views again") { view.findViewById<View>(R.id.button_logout)!!.isShown }
        // Logging out goes through the same AuthRepositoryImpl the sign-in used.
        view.findViewById<View>(R.id.button_logout)!!.performClick()
        await("signed-out views") { view.findViewById<View>(R.id.include_logged_out)!!.isShown && !view.findViewById<View>(R.id.button_logout)!!.isShown }
        // Signed out, the screen goes back to where it was opened from (here nothing: the host closes).
        await("left the screen") { activity.isFinishing }
    }

    /**
     * Every analytics call is a no-op. As a property initializer it runs at construction, before
     * the test method builds the view model with it.
     */
    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) {}
        override suspend fun trackScreen(title: String) {}
        override suspend fun logSearch(keyword: String) {}
        override suspend fun logLoginEvent() {}
        override suspend fun track(event: AnalyticsEvent) {}
    }

    /**
     * Both hosts return the same Components object, so every Hilt lookup from the app or the
     * activity ends at the objects below.
     */
    class HostApp : android.app.Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = Components
    }

    /** A Hilt host as the generated code makes it: its fragments get [accountViewModel] through Hilt's view-model factory. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = Components
    }

    /**
     * fragmentComponentBuilder always hands out Fragments; the entry point asking for the context
     * setting gets an empty set.
     */
    object Components : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = Fragments
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    /**
     * One object is both builder and component: fragment() and build() return itself whatever
     * fragment is passed. Its factory lists AccountViewModel's class name as the only Hilt
     * view-model key, with ViewModels as the component builder.
     */
    object Fragments : GeneratedComponent, FragmentComponentBuilder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
        override fun fragment(fragment: Fragment) = this
        override fun build() = this
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(setOf(AccountViewModel::class.java.name), ViewModels)
    }

    /**
     * Also builder and component at once; the saved-state handle and lifecycle are ignored. The
     * map's provider reads accountViewModel on each call, so a newly created fragment gets the
     * latest assigned instance.
     */
    object ViewModels : GeneratedComponent, ViewModelComponentBuilder, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build() = this
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> = mapOf(AccountViewModel::class.java.name to Provider<ViewModel> { accountViewModel })
    }

    companion object {
        /**
         * Kept in the companion because the nested objects cannot reach a test instance; reading
         * it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var accountViewModel: AccountViewModel
    }
}

/*
 * Builds NewspapersStandViewModel from its use cases over ArticleDownloadRepository, with an API
 * client aimed at StubBackend and an in-test DownloadQueue whose downloaded set, recorded
 * downloads and metered flag the tests set and read. viewModel() starts the backend and builds
 * everything. signIn() fetches an access token, which the client's interceptor adds to each later
 * request, so a reader can sign in after the view model exists. Tests turn the paged
 * categoriesState into a list with AsyncPagingDataDiffer, poll it with await, then call
 * openNewspaper and read navigation, selectedNewspaper or sheetState.
 */
package nl.selsaren.pubble.newspapersstand

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import api.ApiFactory
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.article.IssuePackageType
import app.article.NewsFeedItem
import app.banners.AppPreferenceRepositoryImpl
import app.banners.ArticleDownloadRepository
import app.banners.NotificationBannersRepository
import app.callbacks.NewspaperDiffCallback
import app.datasource.PreferenceDataSource
import app.injection2.DownloadQueue
import app.modules.PreferencesFileProducer
import app.usecase.GetSessionUseCase
import app.usecase.NewspaperIssuesUseCase
import app.usecase.NewspapersRepository
import app.usecase.PersistMeteringPreference
import nl.selsaren.pubble.data.api.model.CredentialsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import nl.selsaren.pubble.domain.usecase.PersistMeteringPreferenceUseCase
import nl.selsaren.pubble.newspapersstand.ui.NewspaperSheetState
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel
import okhttp3.OkHttpClient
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
import stub.backend.StubData

/** The stand as ViewModelProviders builds it, against the stand-in backend, signed out or in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandAgainstBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * The preferences DataStore and the repository run on this scope; tearDown cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Issue ids the queue reports as downloaded; a test adds an id to take the already-downloaded
     * path.
     */
    private val downloaded = mutableSetOf<String>()
    /**
     * Each download request as an issue id and its date, in call order.
     */
    private val downloads = mutableListOf<Pair<String, java.util.Date>>()
    /**
     * Returned by isMetered; a test sets it before viewModel() to act as if on mobile data.
     */
    private var metered = false
    private val preferences = PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0)))

    /** Read after the stand-in started: the details take its URL. */
    private val details by lazy { ApplicationDetails("Pubble", 35) }
    /** The signed-in account's access token, which the stand's requests carry. */
    private var token: String? = null

    /**
     * Looks up the account's password in StubData by email, and first() throws for an unknown
     * email. A plain OkHttpClient is used, so the token request itself sends no Authorization
     * header.
     */
    private fun signIn(email: String) {
        val credentials = CredentialsDto(email, StubData.accounts.first { it.email == email }.password, details.bearerToken)
        // Replaces any earlier token, so signing in a second account switches identity from the
        // next request on.
        token = runBlocking { ApiFactory.authService(details, ApiFactory.moshi(), OkHttpClient()).requestToken(credentials) }.accessToken
    }

    private fun viewModel(category: String): NewspapersStandViewModel {
        // Each call starts the backend again, and tearDown stops it.
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build()
        val api = ApiFactory.apiService(details, ApiFactory.moshi(), client)
        val reader = object : DownloadQueue {
            override fun start(context: Context) = Unit
            override suspend fun deleteIssues(issueIds: Set<String>) = Unit
            // An issue counts as downloaded only if a test has put its id in downloaded.
            override fun isDownloaded(issueId: String) = issueId in downloaded
            override fun isMetered() = metered
            // Records the issue id and date; the metered argument is not recorded.
            override suspend fun download(issueId: String, url: String, date: java.util.Date, metered: Boolean) = downloads.add(issueId to date)
            override fun downloadedIssues() = emptyFlow<List<app.download.DownloadedIssue>>()
            override fun downloadStates() = kotlinx.coroutines.flow.flowOf(emptyMap<String, app.download.DownloadState>())
        }
        val analytics = object : Analytics2 {
            override suspend fun logScreenView(screen: ScreenName) = Unit
            override suspend fun trackScreen(title: String) = Unit
            override suspend fun logSearch(keyword: String) = Unit
            override suspend fun logLoginEvent() = Unit
            override suspend fun track(event: AnalyticsEvent) = Unit
        }
        // One repository backs the issues use case, NewspapersRepository and
        // PersistMeteringPreference, so a preference written through one is seen by the others.
        val repository = ArticleDownloadRepository(details, api, preferences, reader, scope)
        return NewspapersStandViewModel(
            NewspaperIssuesUseCase(repository, AppPreferenceRepositoryImpl(preferences), Dispatchers.Default),
            NewspapersRepository(repository), PersistMeteringPreference(repository), analytics,
            GetSessionUseCase(NotificationBannersRepository(api)), SavedStateHandle(mapOf("category" to category)),
        )
    }

    @After
    fun tearDown() {
        StubBackend.stop()
        System.clearProperty("pubble.backendUrl")
        scope.cancel()
    }

    /**
     * Up to 200 polls about 25 ms apart, idling the main looper before each read. It returns the
     * first non-null value, or throws an AssertionError naming what it waited for.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun theCategoryShowsItsNewestEditionFirstThenTheOthersByMonth() {
        val viewModel = viewModel("weekeditie")
        val differ = AsyncPagingDataDiffer(NewspaperDiffCallback, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        // Each PagingData the LiveData emits is submitted from a new Main coroutine, which only
        // runs while the main looper is idled.
        viewModel.categoriesState.observeForever { CoroutineScope(Dispatchers.Main).launch { differ.submitData(it) } }
        // The list must hold more than one item, so there is a hero plus at least one more entry.
        val items = await("editions") { differ.snapshot().items.takeIf { it.size > 1 } }
        val hero = items.first() as NewsFeedItem.Hero
        val editions = items.mapNotNull { it.newspaper }
        assertTrue(editions.all { it.id.startsWith("weekeditie-") })
        // Edition dates must already be in newest-first order.
        assertEquals(editions.map { it.date }.sortedDescending(), editions.map { it.date })
        // The hero shows the newest edition.
        assertEquals(editions.first(), hero.newspaper)
        // Every item after the hero is either a preview or a month header.
        assertTrue(items.drop(1).all { it is NewsFeedItem.Preview || it is NewsFeedItem.Header })
    }

    @Test
    fun tappingAnEditionSignedOutAsksToSignInAndADownloadedOneOpens() {
        val viewModel = viewModel("dagblad")
        val differ = AsyncPagingDataDiffer(NewspaperDiffCallback, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        viewModel.categoriesState.observeForever { CoroutineScope(Dispatchers.Main).launch { differ.submitData(it) } }
        val editions = await("editions") { differ.snapshot().items.mapNotNull { it.newspaper }.takeIf { it.size > 1 } }

        viewModel.openNewspaper(editions[0])
        // navigation holds a wrapper; its value is the IssuePackageType the stand asks the screen
        // to handle.
        assertEquals(IssuePackageType.LoginRequired, await("navigation") { viewModel.navigation.value }.value)

        // Once the second edition is marked as downloaded, opening it selects it even while signed
        // out.
        downloaded += editions[1].id
        viewModel.openNewspaper(editions[1])
        assertEquals(editions[1], await("selection") { viewModel.selectedNewspaper.value }.value)
    }

    /** Signed in, the account's subscription decides: without one the stand offers it and downloads nothing; with one the edition downloads, with its date. */
    @Test
    fun aSignedInReaderWithoutSubscriptionIsOfferedOneAndASubscriberDownloads() {
        val viewModel = viewModel("dagblad")
        val differ = AsyncPagingDataDiffer(NewspaperDiffCallback, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        viewModel.categoriesState.observeForever { CoroutineScope(Dispatchers.Main).launch { differ.submitData(it) } }
        val edition = await("editions") { differ.snapshot().items.mapNotNull { it.newspaper }.firstOrNull() }

        signIn("lezer@example.com")
        viewModel.openNewspaper(edition)
        // An account without a subscription is sent to the offer, and nothing is downloaded.
        assertEquals(IssuePackageType.OutsideBundle, await("navigation") { viewModel.navigation.value }.value)
        assertEquals(emptyList<Any>(), downloads)

        signIn("abonnee@example.com")
        viewModel.openNewspaper(edition)
        assertEquals(edition, await("opened") { viewModel.selectedNewspaper.value }.value)
        // Exactly one download, carrying the edition's id and date.
        assertEquals(listOf(edition.id to edition.date), downloads)
    }

    /** On mobile data the sheet asks first; "always" is kept in the stored preferences, and a later tap downloads without asking. */
    @Test
    fun alwaysDownloadingOnMobileDataIsKeptInThePreferences() {
        // Set before viewModel() so the queue reports metered from its first call on.
        metered = true
        val viewModel = viewModel("dagblad")
        val differ = AsyncPagingDataDiffer(NewspaperDiffCallback, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        viewModel.categoriesState.observeForever { CoroutineScope(Dispatchers.Main).launch { differ.submitData(it) } }
        val editions = await("editions") { differ.snapshot().items.mapNotNull { it.newspaper }.takeIf { it.size > 1 } }
        signIn("abonnee@example.com")

        viewModel.openNewspaper(editions[0])
        // For a subscriber on mobile data, the first tap shows the sheet for that edition instead
        // of downloading.
        assertEquals(NewspaperSheetState.Show(editions[0]), await("sheet") { viewModel.sheetState.value })
        // The dialog's "always": the preference is written, then the download toggled.
        runBlocking { viewModel.newspaperRepository(PersistMeteringPreferenceUseCase.Params.SetPreference(true)) }
        viewModel.toggleDownload(editions[0], false)
        // Waits until exactly one download has been recorded.
        await("first download") { downloads.takeIf { it.size == 1 } }
        // The sheet is hidden by hand, so the Hide check below shows that the second tap did not
        // open it again.
        viewModel.mutableSheetState.value = NewspaperSheetState.Hide

        viewModel.openNewspaper(editions[1])
        // The second tap downloads without any further step from the test.
        await("second download") { downloads.takeIf { it.size == 2 } }
        assertEquals(NewspaperSheetState.Hide, viewModel.sheetState.value)
        // The "always" choice is read back from the stored preferences as true.
        assertTrue(runBlocking { preferences.observeMeteringAllowed().first() })
    }

    /**
     * The differ requires an update callback; these tests only read snapshot(), so the updates are
     * ignored.
     */
    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }
}

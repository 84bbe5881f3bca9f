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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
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

/** The stand as ViewModelProviders builds it, against the stand-in backend, signed out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StandAgainstBackendTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val downloaded = mutableSetOf<String>()

    private fun viewModel(category: String): NewspapersStandViewModel {
        System.setProperty("pubble.backendUrl", StubBackend.start())
        val details = ApplicationDetails("Pubble", 35)
        val api = ApiFactory.apiService(details, ApiFactory.moshi(), OkHttpClient())
        val preferences = PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0)))
        val reader = object : DownloadQueue {
            override fun start(context: Context) = Unit
            override suspend fun deleteIssues(issueIds: Set<String>) = Unit
            override fun isDownloaded(issueId: String) = issueId in downloaded
            override fun isMetered() = false
            override suspend fun download(issueId: String, url: String, metered: Boolean) = false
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
        viewModel.categoriesState.observeForever { CoroutineScope(Dispatchers.Main).launch { differ.submitData(it) } }
        val items = await("editions") { differ.snapshot().items.takeIf { it.size > 1 } }
        val hero = items.first() as NewsFeedItem.Hero
        val editions = items.mapNotNull { it.newspaper }
        assertTrue(editions.all { it.id.startsWith("weekeditie-") })
        assertEquals(editions.map { it.date }.sortedDescending(), editions.map { it.date })
        assertEquals(editions.first(), hero.newspaper)
        assertTrue(items.drop(1).all { it is NewsFeedItem.Preview || it is NewsFeedItem.Header })
    }

    @Test
    fun tappingAnEditionSignedOutAsksToSignInAndADownloadedOneOpens() {
        val viewModel = viewModel("dagblad")
        val differ = AsyncPagingDataDiffer(NewspaperDiffCallback, NoUpdates, Dispatchers.Main, Dispatchers.Main)
        viewModel.categoriesState.observeForever { CoroutineScope(Dispatchers.Main).launch { differ.submitData(it) } }
        val editions = await("editions") { differ.snapshot().items.mapNotNull { it.newspaper }.takeIf { it.size > 1 } }

        viewModel.openNewspaper(editions[0])
        assertEquals(IssuePackageType.LoginRequired, await("navigation") { viewModel.navigation.value }.value)

        downloaded += editions[1].id
        viewModel.openNewspaper(editions[1])
        assertEquals(editions[1], await("selection") { viewModel.selectedNewspaper.value }.value)
    }

    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }
}

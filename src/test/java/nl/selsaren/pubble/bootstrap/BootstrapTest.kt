/*
 * Tests BootstrapViewModel with in-test repositories and a real DataStore preference file. The
 * configuration repository succeeds or fails depending on the reachable flag, the user repository
 * always reports one signed-in user, and the saved-articles repository counts refreshes. One test
 * expects a single sync followed by EnterApp. The other expects ErrorState with no event while the
 * configuration fails, then EnterApp after retry once it succeeds again. settle runs main-looper
 * work until the view model leaves its loading state.
 */
package nl.selsaren.pubble.bootstrap

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.banners.AppPreferenceRepositoryImpl
import app.datasource.PreferenceDataSource
import app.modules.PreferencesFileProducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.robolectric.RuntimeEnvironment
import androidx.paging.PagingData
import app.article.ApiConfiguration
import app.article.AppConfiguration
import app.article.ConsentScreenState
import app.article.MenuConfiguration
import app.article.MyNewsConfiguration
import app.article.RegionsConfiguration
import app.article.SavedArticle
import app.article.SavedArticleKey
import app.article.User
import app.article.ViewScope
import app.repository.AppConfigurationRepository
import app.repository.SavedArticlesRepository
import app.repository.UserRepository
import app.usecase.CoreDependencies
import app.usecase.SyncSavedArticlesUseCase
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import nl.selsaren.pubble.bootstrap.ui.BootstrapEventType
import nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import viewstate.ArticleViewState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BootstrapTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = AppPreferenceRepositoryImpl(PreferenceDataSource(
        PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(RuntimeEnvironment.getApplication() as Context, 0))))
    /** Answers while the backend is reachable. */
    private var reachable = true
    /**
     * Reads reachable on every call, so flipping it between calls changes the next answer; success
     * carries empty lists and strings, and failure carries IllegalStateException.
     */
    private val config = object : AppConfigurationRepository {
        override suspend fun getAppConfiguration(gender: app.article.TopicSelection?) =
            if (reachable) Result.success(AppConfiguration(RegionsConfiguration(emptyList()), MenuConfiguration(emptyList()), ApiConfiguration("", null), ConsentScreenState("", "", "", emptyList()), MyNewsConfiguration(true, true, true)))
            else Result.failure(IllegalStateException("unreachable"))
    }
    /**
     * Counts calls to refreshSavedArticles; the signed-in test expects exactly one.
     */
    private var refreshed = 0
    private val user = User(7, "lezer@example.com", "Lea", null, "Nederlands Dagblad", "member", 3, "token-7", emptyList())
    /**
     * Every observer and call sees the same signed-in user, and logout always succeeds.
     */
    private val users = object : UserRepository {
        override fun observeUser() = flowOf<User?>(user)
        override suspend fun getAccountDetail() = Result.success(user)
        override fun observeAccountState() = flowOf<ViewScope>(ViewScope.Known(user))
        override suspend fun logout() = Result.success(Unit)
    }
    /**
     * Nothing is ever saved: the refresh returns an empty list, every article observes as unsaved,
     * and adds and removes report success.
     */
    private val saved = object : SavedArticlesRepository {
        override suspend fun refreshSavedArticles(): Result<List<SavedArticleKey>> { refreshed++; return Result.success(emptyList()) }
        override fun observeSaved(articleId: Int, articleType: String) = flowOf(false)
        override fun pagedSavedArticles() = emptyFlow<PagingData<SavedArticle>>()
        override suspend fun addSavedArticle(articleId: Int, articleType: String) = Result.success(true)
        override suspend fun removeSavedArticle(articleId: Int, articleType: String) = Result.success(true)
    }

    @After
    fun close() = scope.cancel()

    // As ViewModelProviders case 3 builds it.
    private fun viewModel() = BootstrapViewModel(
        CoreDependencies(config, preferences),
        SyncSavedArticlesUseCase(users, saved),
    )

    /**
     * Up to 50 rounds, but it only idles and sleeps 10 ms while the state is LoadingState; once
     * the state leaves loading, the remaining rounds do nothing. It does not fail on timeout, and
     * the assertions that follow catch a state still loading.
     */
    private fun BootstrapViewModel.settle() =
        repeat(50) { if (state.value is ArticleViewState.LoadingState) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

    @Test
    fun signedInStartSyncsSavedArticlesThenEntersTheApp() {
        val viewModel = viewModel()
        viewModel.settle()

        assertEquals(1, refreshed)
        assertTrue(viewModel.state.value is ArticleViewState.ReadyState)
        // events holds a wrapper, and its inner value is the event type.
        assertEquals(BootstrapEventType.EnterApp, viewModel.events.value?.value)
    }

    @Test
    fun failedConfigurationShowsTheErrorAndRetryEntersTheApp() {
        reachable = false
        val viewModel = viewModel()
        viewModel.settle()
        assertTrue(viewModel.state.value is ArticleViewState.ErrorState)
        // A failed configuration leaves events empty, so the app is not entered.
        assertEquals(null, viewModel.events.value)

        reachable = true
        // Retry reads the configuration again, now reachable, and must reach ReadyState and
        // EnterApp like a first successful start.
        viewModel.retry()
        viewModel.settle()
        assertTrue(viewModel.state.value is ArticleViewState.ReadyState)
        assertEquals(BootstrapEventType.EnterApp, viewModel.events.value?.value)
    }
}

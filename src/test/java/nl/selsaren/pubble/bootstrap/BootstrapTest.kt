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
    private val config = object : AppConfigurationRepository {
        override suspend fun getAppConfiguration(gender: app.article.TopicSelection?) = Result.failure<app.article.AppConfiguration>(IllegalStateException())
    }
    private var refreshed = 0
    private val user = User(7, "lezer@example.com", "Lea", null, "Nederlands Dagblad", "member", 3, "token-7", emptyList())
    private val users = object : UserRepository {
        override fun observeUser() = flowOf<User?>(user)
        override suspend fun getAccountDetail() = Result.success(user)
        override fun observeAccountState() = flowOf<ViewScope>(ViewScope.Known(user))
        override suspend fun logout() = Result.success(Unit)
    }
    private val saved = object : SavedArticlesRepository {
        override suspend fun refreshSavedArticles(): Result<List<SavedArticleKey>> { refreshed++; return Result.success(emptyList()) }
        override fun observeSaved(articleId: Int, articleType: String) = flowOf(false)
        override fun pagedSavedArticles() = emptyFlow<PagingData<SavedArticle>>()
        override suspend fun addSavedArticle(articleId: Int, articleType: String) = Result.success(true)
        override suspend fun removeSavedArticle(articleId: Int, articleType: String) = Result.success(true)
    }

    @After
    fun close() = scope.cancel()

    @Test
    fun signedInStartSyncsSavedArticlesThenEntersTheApp() {
        // As ViewModelProviders case 3 builds it; the config side is not read on this path.
        val viewModel = BootstrapViewModel(
            CoreDependencies(config, preferences),
            SyncSavedArticlesUseCase(users, saved),
        )
        repeat(50) { if (viewModel.events.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals(1, refreshed)
        assertTrue(viewModel.state.value is ArticleViewState.ReadyState)
        assertEquals(BootstrapEventType.EnterApp, viewModel.events.value?.value)
    }
}

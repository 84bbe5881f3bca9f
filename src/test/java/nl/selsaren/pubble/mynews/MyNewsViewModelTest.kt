/*
 * Builds a MyNewsViewModel on a real GetMyNewsTabs and AppConfigurationRepositoryImpl and checks
 * the first state it publishes. The configuration sources and the user state are replaced by
 * objects that each emit one fixed value. viewModel() fixes everything except the saved and read
 * switches of MyNewsConfiguration and the ViewScope the user state emits, so a test varies only
 * those three. The preferences DataStore runs on scope, which tearDown cancels after each test.
 */
package nl.selsaren.pubble.mynews

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.action.GetUserStateUseCase
import app.article.ApiConfiguration
import app.article.AppConfiguration
import app.article.ConsentScreenState
import app.article.MenuConfiguration
import app.article.MyNewsConfiguration
import app.article.MyNewsTab
import app.article.RegionsConfiguration
import app.article.ViewScope
import app.banners.AppConfigurationRepositoryImpl
import app.datasource.AppConfigurationLocalDataSource
import app.datasource.PreferenceDataSource
import app.modules.PreferencesFileProducer
import app.remote.SearchApi
import app.usecase.GetMyNewsTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.mynews.ui.MyNewsUiState
import nl.selsaren.pubble.mynews.ui.MyNewsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My News tabs follow the app configuration; the user state decides the logged-out view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MyNewsViewModelTest {
    /**
     * With the SupervisorJob, one failing child does not cancel the DataStore's other work;
     * tearDown cancels all of it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() = scope.cancel()

    private fun viewModel(showSaved: Boolean, showRead: Boolean, user: ViewScope): MyNewsViewModel {
        // Only MyNewsConfiguration carries test input: its first flag is always true here, and the
        // saved and read flags come from the arguments.
        val config = AppConfiguration(
            RegionsConfiguration(emptyList()), MenuConfiguration(emptyList()), ApiConfiguration("", null),
            ConsentScreenState("", "", "", emptyList()), MyNewsConfiguration(true, showSaved, showRead),
        )
        val local = object : AppConfigurationLocalDataSource {
            override suspend fun saveAppConfiguration(appConfiguration: AppConfiguration) {}
            // flowOf emits this single configuration and completes, so the repository never sees a
            // later update.
            override fun observeConfiguration(): Flow<AppConfiguration> = flowOf(config)
        }
        val remote = object : SearchApi {
            // The remote fetch succeeds with the same configuration, so the tabs come from config
            // whichever source the repository reads.
            override suspend fun fetchItems(query: String) = Result.success(config)
        }
        val context = RuntimeEnvironment.getApplication() as Context
        // This is a real preferences DataStore that runs its work on scope.
        val store = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
        val repository = AppConfigurationRepositoryImpl(remote, local, PreferenceDataSource(store))
        val userState = object : GetUserStateUseCase {
            // The action passed in is ignored; the flow emits the chosen user once.
            override fun invoke(params: GetUserStateUseCase.Action): Flow<ViewScope> = flowOf(user)
        }
        return MyNewsViewModel(GetMyNewsTabs(repository), userState)
    }

    @Test
    fun savedComesBeforeReadAndAnonymousIsLoggedOut() = runBlocking {
        // first() takes the first state the flow emits and then stops collecting.
        val state = viewModel(showSaved = true, showRead = true, user = ViewScope.Anonymous(false)).state.first()
        // With both switches on, the tabs must be saved first, then read; the second field is the
        // value expected for Anonymous(false).
        assertEquals(MyNewsUiState.OnMyNewsUiStateUpdate(listOf(MyNewsTab.SavedArticles, MyNewsTab.ReadArticles), false), state)
    }
}

/*
 * Tests SelectorDialogViewModel over SelectorRepository, which gets fake publication and region
 * sources and a real preferences DataStore. The "type" saved-state argument picks the list:
 * "publications" or "regions", and "none" is expected to throw IllegalStateException during
 * construction. Each test stores a preference first, then checks that exactly that entry is marked
 * selected. awaitReady idles the main looper until a read returns ReadyState and hands back its
 * data.
 */
package nl.selsaren.pubble.core.viewmodels

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.action.GetAppConfigurationAction
import app.action.PublicationsProvider
import app.action.RegionPreferenceActions
import app.action.SessionManager
import app.action.SourceLocationActions
import app.article.NewspaperPublication
import app.article.TopicSelection
import app.banners.AppPreferenceRepositoryImpl
import app.datasource.PreferenceDataSource
import app.modules.PreferencesFileProducer
import app.usecase.PersistPublicationPreference
import domain.SelectorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import model.SelectorItem
import nl.selsaren.pubble.core.ui.selectItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import viewstate.ArticleViewState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectorDialogViewModelTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * A real preference DataStore on scope, with its file from PreferencesFileProducer. It is
     * cancelled in close after each test.
     */
    private val preferences = AppPreferenceRepositoryImpl(
        PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0)))
    )
    private val morning = NewspaperPublication(1, "Morning", null)
    private val evening = NewspaperPublication(2, "Evening", null)
    private val north = TopicSelection(5, "North", null)

    @After
    fun close() = scope.cancel()

    /**
     * The same SelectorRepository fills three constructor parameters, and SourceLocationActions is
     * an empty object.
     */
    private fun viewModel(type: String): SelectorDialogViewModel {
        val publications = object : PublicationsProvider {
            override suspend fun fetchPublications() = Result.success(listOf(morning, evening))
        }
        val regions = object : GetAppConfigurationAction {
            // The region source emits North and South. Only North is stored by the region test.
            override fun invoke(params: GetAppConfigurationAction.Params) = flowOf(listOf(north, TopicSelection(6, "South", null)))
        }
        val repository = SelectorRepository(publications, regions, preferences)
        val unusedRegionWriter = object : RegionPreferenceActions {
            override suspend fun invoke(action: RegionPreferenceActions.Action.SetRegion) = runCatching { preferences.setRegion(action.region) }
        }
        val unusedSession = object : SessionManager {
            override fun invoke(params: SessionManager.Params) = flowOf(null)
        }
        return SelectorDialogViewModel(
            SavedStateHandle(mapOf("type" to type)), repository, repository, PersistPublicationPreference(preferences),
            repository, unusedSession, unusedRegionWriter, object : SourceLocationActions {},
        )
    }

    /**
     * Polls up to 200 times at 10 ms. Loading and other non-ready states keep it waiting, and on
     * timeout the message includes the last state read.
     */
    private fun <T> awaitReady(read: () -> ArticleViewState<T>?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (read() as? ArticleViewState.ReadyState)?.let { return it.data }
            Thread.sleep(10)
        }
        error("never ready: ${read()}")
    }

    @Test
    fun listMarksTheStoredPublicationAndPickStoresTheNewOne() = runBlocking {
        preferences.setPublication(morning)
        val vm = viewModel("publications")
        val items = awaitReady { vm.items.value }
        assertEquals(listOf("Morning" to true, "Evening" to false), items.map { it.title to it.selected })

        // Setting a non-ready LoadingState first makes awaitReady below wait for the state the
        // pick produces, not one left from before.
        vm.mutableLoading.value = ArticleViewState.LoadingState(false)
        // Evening is passed unselected, just as the list showed it.
        selectItem(SelectorItem("Evening", evening, false), vm)
        // Here the ReadyState carries a Boolean, expected true once the pick has been handled.
        assertTrue(awaitReady { vm.loading.value })
        // The pick must have replaced the stored Morning with Evening.
        assertEquals(evening, preferences.selectedPublication().first())
    }

    @Test
    fun regionListMarksTheStoredRegion() = runBlocking {
        preferences.setRegion(north)
        // The lambda builds a new view model on each poll and reads its items after the looper is
        // idled.
        val items = awaitReady { viewModel("regions").items.value }
        assertEquals(listOf("North" to true, "South" to false), items.map { it.title to it.selected })
    }

    /**
     * The test passes only if construction throws IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun unknownTypeFailsConstruction() {
        viewModel("none")
    }
}

/*
 * Checks that AppConfigurationRepositoryImpl stores a fetched app configuration in a DataStore
 * file and serves it from there when a later fetch fails after a restart. repository() builds new
 * configuration and preference stores over the same files on the current scope, with a SearchApi
 * that returns a fixed Result. The old scope has to be completed before a second call, which is
 * why scope is a var. A fetch also rewrites the selected region, and the menu repository reads its
 * entries from the same stored configuration.
 */
package app.datasource

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.article.ApiConfiguration
import app.article.AppConfiguration
import app.article.ConsentDto
import app.article.ConsentScreenState
import app.article.MenuConfiguration
import app.article.MenuEntry
import app.article.MenuGraphType
import app.article.MenuIcon
import app.article.MyNewsConfiguration
import app.article.RegionsConfiguration
import app.article.TopicSelection
import app.banners.AppConfigurationRepositoryImpl
import app.banners.SearchKeywordsRepositoryImpl
import app.configproto.AppConfigurationSerializer
import app.modules.AppConfigFileProducer
import app.modules.PreferencesFileProducer
import app.remote.SearchApi
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppConfigStoreTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun close() = scope.cancel()

    // As AppComponent ids 33/34 and 14 build them; a restart cancels the old stores first.
    private lateinit var preferences: PreferenceDataSource

    private fun repository(remote: Result<AppConfiguration>): AppConfigurationRepositoryImpl {
        // The positional arguments are the serializer, no corruption handler, no migrations, the
        // current scope and the file producer.
        val configStore = DataStoreFactory.create(AppConfigurationSerializer, null, emptyList(), scope, AppConfigFileProducer(0, context))
        preferences = PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0)))
        val api = object : SearchApi {
            // Whatever the query, the fetch yields the fixed Result passed to repository().
            override suspend fun fetchItems(query: String) = remote
        }
        // preferences is also kept in the field so the test can set and read the region directly.
        return AppConfigurationRepositoryImpl(api, AppConfigDataSource(configStore), preferences)
    }

    /**
     * Podcasts has sort order 3 and News 1, yet podcasts comes first in the configuration, so the
     * menu check shows that order comes from sortOrder, not list position.
     */
    private val podcasts = MenuEntry(MenuGraphType.Podcast, "Podcasts", "/podcast", MenuIcon.Opinion, 3, emptyList())
    private val channel = MenuEntry(MenuGraphType.NewsChannel, "Sport", "/sport", null, 10, emptyList())
    private val news = MenuEntry(MenuGraphType.News, "Nieuws", "/", MenuIcon.News, 1, listOf(channel))
    /**
     * Region 2 is "Zuid" with a null third field, which differs from the region stored before the
     * fetch.
     */
    private val configuration = AppConfiguration(
        RegionsConfiguration(listOf(TopicSelection(1, "Noord", "noord"), TopicSelection(2, "Zuid", null))),
        MenuConfiguration(listOf(podcasts, news)),
        ApiConfiguration("render.example", null),
        ConsentScreenState("Privacy", "Cookies", "v1", listOf(ConsentDto("analytics", "Stats", null, true))),
        MyNewsConfiguration(savedArticlesEnabled = true, showSaved = true, showRead = false),
    )

    @Test
    fun fetchedConfigurationIsStoredAndServedWhenTheBackendFailsAfterRestart() = runBlocking {
        val online = repository(Result.success(configuration))
        // Stored under the same id 2 but with a different name and third field.
        preferences.setSelectedRegion(TopicSelection(2, "Zuid (oud)", "zuid"))
        assertEquals(configuration, online.getAppConfiguration(null).getOrThrow())
        // The stored region is replaced by the fetched region with the same id.
        assertEquals(TopicSelection(2, "Zuid", null), preferences.observeSelectedRegion().first())
        // The old stores leave their files only once their scope has completed.
        scope.coroutineContext[Job]!!.cancelAndJoin()
        // The cancelled scope cannot host new stores, so the restarted ones get a fresh scope.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // This fetch fails, so the configuration can only come from the file written by the first
        // repository.
        val offline = repository(Result.failure(IOException("offline")))
        assertEquals(configuration, offline.getAppConfiguration(null).getOrThrow())
        // The menu repository (AppComponent id 56) reads the same store, in sortOrder.
        assertEquals(listOf(news, podcasts), SearchKeywordsRepositoryImpl(offline.localDataSource).getMenuItems().getOrThrow())
    }
}

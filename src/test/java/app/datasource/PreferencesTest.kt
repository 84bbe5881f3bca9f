/*
 * Checks that preference and sign-in data written through the app's data sources survive a
 * restart. The restart is simulated by completing the DataStore's scope and opening a new store
 * over the same file, which is why scope and dataStore are vars. Each data source is rebuilt over
 * the new store after a restart. The sign-in test pairs the DataStore with a plain
 * SharedPreferences file for tokens and the user.
 */
package app.datasource

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import org.robolectric.RuntimeEnvironment
import app.article.NewspaperPublication
import app.article.TopicSelection
import app.banners.AppPreferenceRepositoryImpl
import app.modules.PreferencesFileProducer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.data.model.UserPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private var scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var dataStore = open()

    // As AppComponent id 8 builds it; one store per file, so a restart cancels the old one first.
    private fun open(): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))

    private fun restart() {
        // The old store leaves its file only once its scope has completed, not when cancel returns.
        runBlocking { scope.coroutineContext[Job]!!.cancelAndJoin() }
        // The old scope is cancelled and cannot host a store, so the new store gets a fresh one.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        dataStore = open()
    }

    @After
    fun close() = scope.cancel()

    @Test
    fun regionSurvivesRestartAndClearsThePublication() = runBlocking {
        val repository = AppPreferenceRepositoryImpl(PreferenceDataSource(dataStore))
        repository.setPublication(NewspaperPublication(3, "Morning", "daily"))
        assertEquals(NewspaperPublication(3, "Morning", "daily"), repository.selectedPublication().first())
        // Setting a region after a publication clears the publication. After the restart the
        // region is still there and the publication reads as null.
        repository.setRegion(TopicSelection(5, "North", null))
        restart()
        val restarted = AppPreferenceRepositoryImpl(PreferenceDataSource(dataStore))
        assertEquals(TopicSelection(5, "North", null), restarted.observeSelectedRegion().first())
        assertNull(restarted.selectedPublication().first())
    }

    @Test
    fun signInSurvivesRestartAndFailedAuthClearsIt() = runBlocking {
        // The encrypted file's plain stand-in: the app's keystore-backed preferences are out of reach here.
        val secure = context.getSharedPreferences("pubble_secure_preferences.pref", 0)
        // addLast places the reflection adapter after any others, so Kotlin classes such as
        // UserPersistence can be serialized.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val user = UserPersistence(id = 11L, firstName = "Ann", email = "ann@example.org")
        // Both tokens and the user are written before the restart and read back afterwards through
        // a new instance.
        SharedPreferencesDataSource(dataStore, secure, Dispatchers.IO, moshi).apply {
            saveAccessToken("access")
            saveRefreshToken("refresh")
            saveUser(user)
        }
        restart()
        val users = SharedPreferencesDataSource(dataStore, secure, Dispatchers.IO, moshi)
        assertEquals("access", users.getAccessToken())
        assertEquals("refresh", users.getRefreshToken())
        // The user id is observed as a string, "11", taken from the stored user's id 11L.
        assertEquals("11", users.observeUserId().first())
        assertEquals(user, users.observeUserPersistence().first())

        // clearUserData empties the access token, the user id and the stored user, so all three
        // reads below return null.
        users.clearUserData()
        assertNull(users.getAccessToken())
        assertNull(users.observeUserId().first())
        assertNull(users.observeUserPersistence().first())
    }
}

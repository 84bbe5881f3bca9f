/*
 * Drives Analytics2Impl into FirebaseAnalytics under Robolectric and reads back what reached it.
 * Analytics2Impl gets the test's scope, the user flow, a ConsentRepository over ElleTec and two
 * trackers, so login and consent changes are pushed asynchronously on Dispatchers.IO. Tests that
 * depend on those changes poll with await instead of reading once. The FirebaseAnalytics instance
 * is shared across tests, so reset clears user state before each test, and the assertions search
 * the event log instead of taking its last entry.
 */
package app.analytics

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import app.article.ApplicationDetails
import app.article.User
import app.article.ViewScope
import app.comscore.ComScoreClientImpl
import app.comscore.ComScoreTrackerImpl
import app.consent.ConsentConfig
import app.consent.ConsentFileProducer
import app.consentdata.ConsentLocalStoreImpl
import app.elletec.ElleTec
import app.model.PrivacySettings
import app.repository.UserRepository
import app.sources.ConsentCookies
import app.sources.ConsentPreferences
import app.usecase.ConsentRepository
import com.google.firebase.analytics.FirebaseAnalytics
import elletec.ConsentSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val appInfo = ApplicationDetails("Pubble", 35)
    private val firebase = FirebaseAnalytics.getInstance(context)
    /**
     * Setting this value is how a test logs a user in: observeUser hands out the flow, and
     * getAccountDetail reads its current value.
     */
    private val user = MutableStateFlow<User?>(null)
    private val users = object : UserRepository {
        override fun observeUser() = user
        // With no user set, the account detail is a failure.
        override suspend fun getAccountDetail() = user.value?.let { Result.success(it) } ?: Result.failure(IllegalStateException())
        override fun observeAccountState() = emptyFlow<ViewScope>()
        override suspend fun logout() = Result.success(Unit)
    }
    private val elleTec = ElleTec(
        ConsentConfig.Builtin,
        object : ConsentPreferences {
            override fun observeChoice() = flowOf(PrivacySettings.Choice("", "", ""))
        },
        object : ConsentCookies {
            override fun observeConsentString() = flowOf("")
        },
        ConsentLocalStoreImpl(DataStoreFactory.create(ConsentSerializer, scope = scope, produceFile = ConsentFileProducer(0, context))),
    )
    private val analytics: Analytics2 = Analytics2Impl(
        scope,
        users,
        ConsentRepository(elleTec),
        FirebaseTrackerImpl(firebase, users, appInfo),
        ComScoreTrackerImpl(ComScoreClientImpl(appInfo), users, appInfo),
    )

    /** The stand-in is one object for the whole test run: clear what earlier tests left in what these read. */
    @Before
    fun reset() {
        // Collection is switched on again in case earlier work turned it off.
        firebase.setAnalyticsCollectionEnabled(true)
        // Setting a property to null removes it, so await below cannot be satisfied by a value
        // left over from an earlier test.
        listOf("user_login_status", "user_cookie_consent", "allow_personalized_ads").forEach { firebase.setUserProperty(it, null) }
        firebase.setUserId(null)
    }

    @After
    fun close() = scope.cancel()

    /**
     * Calls read up to 300 times with 10 ms sleeps between calls, about three seconds. It returns
     * the first non-null value and otherwise fails with "timed out".
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    /**
     * toList takes a copy, so events logged later on other threads do not change the list while it
     * is searched.
     */
    private fun events() = firebase.loggedEvents.toList()

    @Test
    fun screenViewReachesTheTrackerUnderItsName() = runBlocking {
        analytics.logScreenView(ScreenName.NewspapersDownloadOverview)

        // Other tests' app starts may still log into the same stand-in, so the event is looked up, not taken last.
        assertTrue(events().any { it.key == "screen_view" && it.value.getString("screen_name") == "newspapers_download_overview" })
    }

    @Test
    fun articleScreenIsLeftOutUnlessTheBuildTracksIt() = runBlocking {
        analytics.logSearch("kerk")
        // Here the screen name is passed raw: the search event must arrive, while the "article"
        // screen view is expected to be filtered out for this build.
        analytics.trackScreen("article")

        assertTrue(events().any { it.key == "search" && it.value.getString("search_term") == "kerk" })
        assertFalse(events().any { it.key == "screen_view" && it.value.getString("screen_name") == "article" })
    }

    @Test
    fun userStateFollowsLoginAndConsent() {
        // Consent for the single purpose "analytics" is saved before the user is set, and the
        // await below waits until both have arrived.
        runBlocking { elleTec.saveConsent("v1", "custom-analytics", setOf("analytics")) }
        user.value = User(7, "lezer@example.com", "Lea", null, "Nederlands Dagblad", "member", 3, "token-7", emptyList())

        // The login and the consent reach the tracker each in its own time.
        await { firebase.userProperties["user_login_status"]?.takeIf { it == "logged_in" && firebase.userProperties["user_cookie_consent"] == "1" } }
        // Only "analytics" was consented, and personalized ads are reported as "0".
        assertEquals("0", firebase.userProperties["allow_personalized_ads"])
        // The user id is the user's "token-7" string, not the numeric id 7.
        assertEquals("token-7", firebase.userId)
    }
}

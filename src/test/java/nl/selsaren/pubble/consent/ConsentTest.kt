/*
 * Saves consent through PubbleConsentViewModel, ConsentRepository and ElleTec, backed by a real
 * DataStore file in the Robolectric application context. ElleTec gets the Builtin config, plus
 * preference and cookie sources that each emit one empty value. Each test builds a view model,
 * sets selectedConsents, calls saveConsent and waits for result through await, which idles the
 * main looper between reads. The test then reads the stored state back with runBlocking, and the
 * scope that owns the DataStore is cancelled after each test.
 */
package nl.selsaren.pubble.consent

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStoreFactory
import androidx.lifecycle.SavedStateHandle
import app.action.AppConfigurationAction
import app.analytics.AnalyticsEvent
import app.analytics.Analytics2
import app.analytics.ScreenName
import app.article.ConsentDto
import app.article.ConsentScreenState
import app.article.ConsentState
import app.consent.ConsentConfig
import app.consent.ConsentFileProducer
import app.consentdata.ConsentLocalStoreImpl
import app.consentsync.ConsentSyncerImpl
import app.consenttargets.ConsentTarget
import app.consenttracking.ConsentTracker
import app.elletec.ElleTec
import app.model.PrivacySettings
import app.sources.ConsentCookies
import app.sources.ConsentPreferences
import app.usecase.ConsentRepository
import app.usecase.CookiePermissionFlow
import consentmodel.ConsentChange
import elletec.ConsentSerializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * The SupervisorJob keeps one failing child, such as a sync collector, from cancelling the
     * DataStore's work in the same scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = ConsentLocalStoreImpl(
        DataStoreFactory.create(ConsentSerializer, scope = scope, produceFile = ConsentFileProducer(0, context)),
    )
    private val elleTec = ElleTec(
        ConsentConfig.Builtin,
        object : ConsentPreferences {
            override fun observeChoice() = flowOf(PrivacySettings.Choice("", "", ""))
        },
        object : ConsentCookies {
            override fun observeConsentString() = flowOf("")
        },
        store,
    )
    /**
     * Version "v1" and these three ids are what the stored ConsentState is expected to carry after
     * a save.
     */
    private val screen = ConsentScreenState(
        "Privacy", "Choose", "v1",
        listOf(
            ConsentDto("functional", "Functional", null, false),
            ConsentDto("analytics", "Analytics", null, true),
            ConsentDto("advertising", "Ads", null, true),
        ),
    )
    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) = Unit
        override suspend fun trackScreen(title: String) = Unit
        override suspend fun logSearch(keyword: String) = Unit
        override suspend fun logLoginEvent() = Unit
        override suspend fun track(event: AnalyticsEvent) = Unit
    }

    @After
    fun close() = scope.cancel()

    /**
     * showCurrentConsent goes in through SavedStateHandle. With true, the second test expects the
     * view model to load the stored selection.
     */
    private fun viewModel(showCurrentConsent: Boolean) = PubbleConsentViewModel(
        object : AppConfigurationAction {
            override fun invoke(params: AppConfigurationAction.Params) = flowOf(screen)
        },
        ConsentRepository(elleTec),
        ConsentTracker(elleTec),
        analytics,
        SavedStateHandle(mapOf("showCurrentConsent" to showCurrentConsent)),
    )

    /**
     * Tries up to 300 times, idling the main looper and sleeping 10 ms each round. It returns the
     * first non-null read and otherwise throws IllegalStateException "timed out".
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun saveAndWait(vm: PubbleConsentViewModel) {
        vm.saveConsent()
        // Returns once the view model's result is non-null, meaning the save has completed from
        // the view model's side.
        await { vm.result.value }
    }

    @Test
    fun applyAllStoresFullConsentAndHandsItToTheTargets() {
        val received = mutableListOf<ConsentChange.ConsentState>()
        val target = object : ConsentTarget {
            override fun apply(consent: ConsentChange.ConsentState) {
                // Guarded by the list's lock because apply may run on an IO thread from the scope
                // while the test thread reads the list.
                synchronized(received) { received += consent }
            }
        }
        // Sync starts before the save so the target observes the change the save produces.
        ConsentSyncerImpl(setOf(target), ConsentRepository(elleTec), scope).sync()

        val vm = viewModel(showCurrentConsent = false)
        // Selecting every id on the screen is the "apply all" case.
        vm.selectedConsents.value = screen.consents.map { it.id }.toSet()
        saveAndWait(vm)

        val stored = runBlocking { ConsentRepository(elleTec).observeConsent().first() }
        // All three ids selected give summary "full", together with the screen's version "v1".
        assertEquals(ConsentChange.ConsentState("v1", "full", setOf("functional", "analytics", "advertising")), stored)
        // Waits for the last delivered state whose summary is "full", because earlier states may
        // reach the target first. It must equal the stored one.
        assertEquals(stored, await { synchronized(received) { received.lastOrNull()?.takeIf { it.summary == "full" } } })
        // The builtin platform hands the summary to web content as the cookie permission.
        assertEquals(ConsentState.CookiePermission("full"), runBlocking { elleTec.observeConsentState().first() })
    }

    @Test
    fun customChoiceIsKeptAndShownAgainWhenReopened() {
        val vm = viewModel(showCurrentConsent = false)
        vm.selectedConsents.value = setOf("functional", "analytics")
        saveAndWait(vm)
        // A partial choice is summarised as "custom-" followed by the chosen ids joined in screen
        // order, here functional then analytics.
        assertEquals("custom-functionalanalytics", runBlocking { store.observeConsent().first().summary })

        val reopened = viewModel(showCurrentConsent = true)
        // Waits until the set is non-empty because the reopened model fills it from the store
        // asynchronously.
        assertEquals(setOf("functional", "analytics"), await { reopened.selectedConsents.value.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun noConsentGivenYetGivesNoCookiePermission() {
        // With nothing saved, the first value of CookiePermissionFlow is null rather than a
        // permission.
        assertEquals(null, runBlocking { CookiePermissionFlow(elleTec.observeConsentState()).first() })
    }
}

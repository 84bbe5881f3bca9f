/*
 * Builds an OnboardingViewModel on a DataStore-backed preference stack and an Analytics2 that
 * records screen views. The test then moves to the last slide and completes onboarding. The slide
 * ids come from the app's onboarding_layouts typed array. current() activates a LiveData and turns
 * the main looper until it holds a value. The IO scope that owns the DataStore is cancelled after
 * each test.
 */
package nl.selsaren.pubble.onboarding

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.LiveData
import app.analytics.Analytics2
import app.analytics.AnalyticsEvent
import app.analytics.ScreenName
import app.article.ApplicationDetails
import app.article.OnboardingConfig
import app.banners.AppPreferenceRepositoryImpl
import app.datasource.PreferenceDataSource
import app.modules.PreferencesFileProducer
import app.ui.onboarding.logScreenViewEvent
import app.ui.onboarding.onboardingCompleted
import app.usecase.AppPreferenceUseCase
import app.usecase.PersistOnboardingPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import solidam.nedag.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * The DataStore runs in the test's scope, so cancelling that scope in close() also ends its
     * work.
     */
    private val dataStore = PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0))
    private val preferences = PreferenceDataSource(dataStore)
    private val repository = AppPreferenceRepositoryImpl(preferences)
    /**
     * Every ScreenName passed to logScreenView is appended in call order, which lets the test
     * assert on exactly one view.
     */
    private val screens = mutableListOf<ScreenName>()
    private val analytics = object : Analytics2 {
        override suspend fun logScreenView(screen: ScreenName) { screens += screen }
        override suspend fun trackScreen(title: String) = Unit
        override suspend fun logSearch(keyword: String) = Unit
        override suspend fun logLoginEvent() = Unit
        override suspend fun track(event: AnalyticsEvent) = Unit
    }

    // As ViewModelProviders case 20 builds it, with the app's slide array.
    private val slides = context.resources.obtainTypedArray(R.array.onboarding_layouts).let { a -> List(a.length()) { a.getResourceId(it, 0) }.also { a.recycle() } }
    private val viewModel = OnboardingViewModel(OnboardingConfig(slides), PersistOnboardingPreference(repository), analytics, AppPreferenceUseCase(ApplicationDetails("Pubble", 35), repository))

    @After
    fun close() = scope.cancel()

    /**
     * The empty observer never gets removed. It keeps the LiveData active so derived values get
     * computed. Up to 50 rounds of idle-then-sleep (about 500 ms) return the first non-null value;
     * after that the current value, possibly null, is returned.
     */
    private fun <T> LiveData<T>.current(): T? {
        observeForever { }
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); value?.let { return it }; Thread.sleep(10) }
        return value
    }

    @Test
    fun doneOnTheLastSlideStoresThatOnboardingIsComplete() = runBlocking {
        // Before any paging the state is false, because the first slide is not the last one.
        assertEquals(false, viewModel.viewState.current())
        assertEquals(true, viewModel.viewEvents.current())
        // The last slide's index is size minus one; with three slides that is 2.
        viewModel.pageIndex.value = slides.size - 1
        assertEquals(true, viewModel.viewState.current())
        // Without a selector slide ("none") done is enabled at once.
        assertEquals(true, viewModel.selection.current())

        viewModel.logScreenViewEvent()
        viewModel.onboardingCompleted()

        // Exactly one screen view must be logged, and the onboarded flag must read true from the
        // DataStore.
        assertEquals(listOf(ScreenName.Onboarding), screens)
        assertEquals(true, preferences.observeOnboarded().first())
    }
}

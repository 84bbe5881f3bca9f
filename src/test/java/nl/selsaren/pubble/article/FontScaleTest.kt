/*
 * Builds FontScaleDialogViewModel over a real DataStore-backed preference repository and follows
 * its scaleChangeData LiveData. The test checks that a first dialog starts at Normal and that
 * setting Large is published. A second view model over the same repository must then start at
 * Large, which can only come from the stored value. ApiService and DownloadQueue are throwing
 * proxies, so setting the scale must not reach the network or the download queue.
 */
package nl.selsaren.pubble.article

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import api.ApiService
import app.article.ApplicationDetails
import app.banners.AppPreferenceRepositoryImpl
import app.banners.ArticleDownloadRepository
import app.datasource.PreferenceDataSource
import app.injection2.DownloadQueue
import app.modules.PreferencesFileProducer
import app.usecase.GetAppPreference
import app.usecase.SetFontScaleUseCase
import fontscale.FontScale
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The font-size dialog's view model, wired as ViewModelProviders case 7 wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FontScaleTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun close() = scope.cancel()

    /**
     * Any call on the returned proxy throws, naming the method.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unused: ${m.name}") } as T

    /** Runs the main looper (viewModelScope, LiveData) until [block] gives a value. */
    private fun <T : Any> await(block: () -> T?): T {
        // Up to 300 rounds, about six seconds of sleeping; idling first lets posted LiveData
        // updates land before each check.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun chosenScaleIsAppliedAndKept() {
        val preferences = PreferenceDataSource(PreferenceDataStoreFactory.create(scope = scope, produceFile = PreferencesFileProducer(context, 0)))
        val appPreferences = AppPreferenceRepositoryImpl(preferences)
        // Each call makes a fresh view model over the shared appPreferences, so nothing carries
        // over in memory between dialogs.
        fun viewModel() = FontScaleDialogViewModel(
            SetFontScaleUseCase(appPreferences, ArticleDownloadRepository(ApplicationDetails("Pubble", 35), unused<ApiService>(), preferences, unused<DownloadQueue>(), scope)),
            GetAppPreference(appPreferences),
        )
        val dialog = viewModel()
        // The empty observer keeps the LiveData active so it loads the stored scale.
        dialog.scaleChangeData.observeForever {}
        assertEquals(FontScale.Normal.value, await { dialog.scaleChangeData.value })

        dialog.setFontScale(FontScale.Large)
        await { dialog.scaleChangeData.value?.takeIf { it == FontScale.Large.value } }

        // Opened again later, the dialog (and the article's text zoom) starts from the kept scale.
        val reopened = viewModel().scaleChangeData
        reopened.observeForever {}
        assertEquals(FontScale.Large.value, await { reopened.value })
    }
}

/*
 * Opens the builtin consent activity from a lifecycle coroutine. It loads the current
 * configuration screen and the stored consent, decides whether to ask, then listens for the
 * activity's completion broadcast. If the configuration fails to load, the failure is reported
 * through callback and nothing opens.
 */
package app.consentui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.action.AppConfigurationAction
import app.consent.ConsentConfig
import app.consenttracking.ConsentTracker
import app.usecase.ConsentRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentActivity

/**
 * The builtin consent modal ([PubbleConsentActivity]). Without a user request it opens only while
 * no consent is stored for the current consent configuration.
 */
class BuiltinConsentUi(
    private val appConfiguration: AppConfigurationAction,
    private val consentRepository: ConsentRepository,
    private val consentTracker: ConsentTracker,
) : ConsentUi<ConsentConfig.Builtin> {
    override fun show(
        activity: ComponentActivity,
        event: Boolean,
        onButtonClick: () -> Unit,
        callback: (String) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            val screen = try {
                appConfiguration(AppConfigurationAction.Params).first()
            } catch (e: Exception) {
                // Cancellation is rethrown so that the lifecycle ending the coroutine is not
                // reported as a failure.
                if (e is CancellationException) throw e
                callback(e.message ?: e.toString())
                return@launch
            }
            // Example: with no user request, a stored state "main" with a summary, and a screen
            // named "main", nothing opens; a screen named "home" opens the modal.
            val consent = consentRepository.observeConsent().first()
            // A consent given for another configuration is asked again.
            if (!event && consent.summary.isNotEmpty() && consent.state == screen.name) return@launch

            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Unregistering first makes onButtonClick fire once per opened modal.
                    context.unregisterReceiver(this)
                    onButtonClick()
                }
            }
            // The receiver is registered before the activity starts so the completion broadcast is
            // not missed; because it is not exported, only the app's own broadcasts reach it.
            ContextCompat.registerReceiver(
                activity.applicationContext,
                receiver,
                IntentFilter("action_pubble_cmp_completed"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
            activity.startActivity(
                Intent(activity, PubbleConsentActivity::class.java).putExtra("showCurrentConsent", event),
            )
        }
    }
}

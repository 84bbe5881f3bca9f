/*
 * Opens the consentmanager CMP layer unless a consent is already stored and the user did not ask
 * to see it.
 */
package app.consentui

import androidx.activity.ComponentActivity
import app.consent.ConsentConfig
import net.consentmanager.sdk.CMPConsentTool

/** The consentmanager CMP's consent layer. */
class CmpConsentUi(private val config: ConsentConfig.Cmp) : ConsentUi<ConsentConfig.Cmp> {
    override fun show(
        activity: ComponentActivity,
        event: Boolean,
        onButtonClick: () -> Unit,
        callback: (String) -> Unit,
    ) {
        // An empty exported CMP string means no consent is stored yet, so the layer opens.
        if (!event && CMPConsentTool.exportCmpString(activity).isNotEmpty()) return
        CMPConsentTool.openConsentLayer(activity, onButtonClick, callback)
    }
}

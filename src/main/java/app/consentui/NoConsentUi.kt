/*
 * Implements the consent UI for the configuration with no consent platform; show returns at once
 * and neither callback runs.
 */
package app.consentui

import androidx.activity.ComponentActivity
import app.consent.ConsentConfig

/** No consent platform: nothing is asked. */
class NoConsentUi : ConsentUi<ConsentConfig.None> {
    override fun show(
        activity: ComponentActivity,
        event: Boolean,
        onButtonClick: () -> Unit,
        callback: (String) -> Unit,
    ) = Unit
}

package app.consentui

import androidx.activity.ComponentActivity
import app.consent.ConsentConfig

/**
 * Asks for consent in the way of the configured consent platform. [event] is true when the user
 * asked to see the consent; else it is asked only when none is given yet.
 */
interface ConsentUi<T : ConsentConfig> {
    fun show(
        activity: ComponentActivity,
        event: Boolean,
        onButtonClick: () -> Unit,
        callback: (String) -> Unit,
    )
}

/*
 * Turns a save action into a write of the consent's state, summary and selected consents through
 * elleTec.
 */
package app.consenttracking

import app.elletec.ElleTec
import consentmodel.ConsentChange

/**
 * Keeps the consent changes made in the consent modal.
 */
class ConsentTracker(private val elleTec: ElleTec) {

    /**
     * Save is the only action, and it wraps one consent change.
     */
    sealed class Action {
        data class Save(val change: ConsentChange) : Action()
    }

    suspend fun save(action: Action) {
        when (action) {
            is Action.Save -> when (val change = action.change) {
                is ConsentChange.ConsentState ->
                    elleTec.saveConsent(change.state, change.summary, change.selectedConsents)
            }
        }
    }
}

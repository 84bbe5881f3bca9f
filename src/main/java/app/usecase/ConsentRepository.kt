package app.usecase

import app.elletec.ElleTec
import consentmodel.ConsentChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads the consent kept by [ElleTec].
 */
class ConsentRepository(private val elleTec: ElleTec) {

    suspend fun loadSelectedConsents(): Set<String> =
        elleTec.observeConsent().first().selectedConsentsList.toSet()

    /** The stored consent of the modal; an empty state while none was given. */
    fun observeConsent(): Flow<ConsentChange.ConsentState> = elleTec.observeConsent().map {
        ConsentChange.ConsentState(it.state, it.summary, it.selectedConsentsList.toSet())
    }

    fun observeConsentState() = elleTec.observeConsentState()
}

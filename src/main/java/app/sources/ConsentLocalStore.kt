package app.sources

import kotlinx.coroutines.flow.Flow
import nl.selsaren.pubble.consent.model.PubbleConsentProto

/** The consent given in the builtin consent modal. */
interface ConsentLocalStore {
    fun observeConsent(): Flow<PubbleConsentProto>

    suspend fun saveConsent(state: String, summary: String, selectedConsents: Set<String>)
}

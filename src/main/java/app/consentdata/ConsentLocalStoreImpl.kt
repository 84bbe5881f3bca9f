/*
 * Reads and writes the app's own consent record in a proto DataStore.
 */
package app.consentdata

import androidx.datastore.core.DataStore
import app.sources.ConsentLocalStore
import kotlinx.coroutines.flow.Flow
import nl.selsaren.pubble.consent.model.PubbleConsentProto

class ConsentLocalStoreImpl(
    private val dataStore: DataStore<PubbleConsentProto>,
) : ConsentLocalStore {
    /**
     * Emits the stored record and then each later update.
     */
    override fun observeConsent(): Flow<PubbleConsentProto> = dataStore.data

    /**
     * Replaces the stored consent as a whole, so consents left out of [selectedConsents] are
     * withdrawn.
     */
    override suspend fun saveConsent(state: String, summary: String, selectedConsents: Set<String>) {
        // The transform ignores the current value, so any field not set below is left at its
        // default.
        dataStore.updateData {
            PubbleConsentProto.newBuilder()
                .setState(state)
                .setSummary(summary)
                .addAllSelectedConsents(selectedConsents)
                .build()
        }
    }
}

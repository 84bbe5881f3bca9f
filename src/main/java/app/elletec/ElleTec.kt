package app.elletec

import app.article.ConsentState
import app.consent.ConsentConfig
import app.sources.ConsentCookies
import app.sources.ConsentLocalStore
import app.sources.ConsentPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import nl.selsaren.pubble.consent.model.PubbleConsentProto

/**
 * The consent store: where the consent of the configured platform is read from, and where the
 * builtin modal's consent is kept.
 */
class ElleTec(
    private val config: ConsentConfig,
    private val preferences: ConsentPreferences,
    private val cookies: ConsentCookies,
    private val localStore: ConsentLocalStore,
) {
    fun observeConsent(): Flow<PubbleConsentProto> = localStore.observeConsent()

    suspend fun saveConsent(state: String, summary: String, selectedConsents: Set<String>) =
        localStore.saveConsent(state, summary, selectedConsents)

    /**
     * The given consent of the configured platform, null while none is given.
     */
    fun observeConsentState(): Flow<ConsentState?> = when (config) {
        ConsentConfig.Builtin -> localStore.observeConsent().map { consent ->
            consent.summary.takeIf { it.isNotEmpty() }?.let { ConsentState.CookiePermission(it) }
        }
        is ConsentConfig.Cmp -> cookies.observeConsentString().map { consent ->
            consent.takeIf { it.isNotEmpty() }?.let { ConsentState.CmpImport(it) }
        }
        is ConsentConfig.GoogleUmp -> preferences.observeChoice().map { choice ->
            choice.tcString.takeIf { it.isNotEmpty() }?.let { ConsentState.TcString(it) }
        }
        is ConsentConfig.None -> flowOf(null)
    }
}

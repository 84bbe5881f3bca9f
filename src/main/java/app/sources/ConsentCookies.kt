package app.sources

import kotlinx.coroutines.flow.Flow

/** The consent string of the consentmanager CMP. */
interface ConsentCookies {
    fun observeConsentString(): Flow<String>
}

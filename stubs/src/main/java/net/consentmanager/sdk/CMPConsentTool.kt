// Stand-in for the consentmanager.net CMP SDK (net.consentmanager.sdk.CMPConsentTool), not served by any registry.
package net.consentmanager.sdk

import android.content.Context
import android.preference.PreferenceManager

class CMPConsentTool private constructor() {
    companion object {
        /** The default-SharedPreferences key under which the CMP keeps its consent string. */
        const val CONSENT_STRING_KEY = "CMPConsentTool_ConsentString"

        /** The stored consent string, empty when the user has given none. */
        @JvmStatic
        fun exportCmpString(context: Context): String =
            PreferenceManager.getDefaultSharedPreferences(context).getString(CONSENT_STRING_KEY, null) ?: ""

        /**
         * Opens the consent layer. This stand-in has no layer to show: it reports that through
         * [onError] and stores nothing.
         */
        @JvmStatic
        fun openConsentLayer(context: Context, onClose: () -> Unit, onError: (String) -> Unit) {
            onError("consent layer not available")
        }
    }
}

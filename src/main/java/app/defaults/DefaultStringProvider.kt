package app.defaults

import android.content.Context
import android.content.SharedPreferences
import net.consentmanager.sdk.CMPConsentTool

/**
 * Default string of a preference flow. Kind 1 is the consent string the CMP exports (from the
 * context alone); other kinds are empty.
 */
class DefaultStringProvider(
    private val kind: Int,
    private val context: Context,
) : (SharedPreferences) -> String {
    override fun invoke(preferences: SharedPreferences): String = when (kind) {
        1 -> CMPConsentTool.exportCmpString(context)
        else -> ""
    }
}

package app.consent

import android.content.SharedPreferences
import app.model.PrivacySettings

/**
 * The TCF choice used while no consent platform has stored one.
 */
object DefaultChoiceProvider : (SharedPreferences) -> PrivacySettings.Choice {
    override fun invoke(preferences: SharedPreferences) = PrivacySettings.Choice("", "", "")
}

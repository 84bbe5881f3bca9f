package app.model

object PrivacySettings {
    /**
     * The IAB TCF consent a consent platform leaves in the default SharedPreferences; empty
     * strings when none is stored.
     */
    data class Choice(
        val tcString: String,
        val purposeConsents: String,
        val vendorConsents: String,
    )
}

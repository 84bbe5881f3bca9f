package app.consent

/**
 * An IAB TCF value in the default SharedPreferences, stored under [name] (the keys
 * app/serializers/ChoiceSerializer.kt reads).
 */
sealed class PreferenceKey(val name: String) {
    object TcString : PreferenceKey("IABTCF_TCString")

    object PurposeConsents : PreferenceKey("IABTCF_PurposeConsents")

    object VendorConsents : PreferenceKey("IABTCF_VendorConsents")
}

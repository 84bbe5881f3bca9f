package pubbleconsent

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of PubbleConsentActivity: [showCurrentConsent] shows the stored consent and lets the
 * user leave with back.
 */
data class PubbleConsentActivityArgs(val showCurrentConsent: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PubbleConsentActivityArgs(bundle.getBoolean("showCurrentConsent", false))
    }
}

/** Arguments of PubbleConsentFragment, as the activity hands them on. */
data class PubbleConsentFragmentArgs(val showCurrentConsent: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            PubbleConsentFragmentArgs(bundle.getBoolean("showCurrentConsent", false))
    }
}

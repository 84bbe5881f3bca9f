/*
 * Reads the required resId argument of a support-journalism page from a navigation Bundle.
 */
package onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of a support-journalism page: the image it shows. */
data class SupportJournalismSlideArgs(val resId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportJournalismSlideArgs {
            bundle.classLoader = SupportJournalismSlideArgs::class.java.classLoader
            // A Bundle without resId throws IllegalArgumentException. getInt alone would silently
            // return 0.
            require(bundle.containsKey("resId")) { "Required argument \"resId\" is missing and does not have an android:defaultValue" }
            return SupportJournalismSlideArgs(bundle.getInt("resId"))
        }
    }
}

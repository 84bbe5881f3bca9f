/*
 * Carries the optional category the newspapers stand opens on.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the newspapers stand (newspapers_stand_graph). */
data class NewspapersStandPagerFragmentArgs(
    val category: String? = null,
) : NavArgs {
    companion object {
        /**
         * A bundle without a "category" entry yields null, the default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NewspapersStandPagerFragmentArgs(bundle.getString("category"))
    }
}

/*
 * Holds the reader's issue id. fromBundle reads the "issueId" key and throws
 * IllegalArgumentException when that key is missing.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the newspaper reader (newspaper_reader_graph). */
data class NewspaperReaderFragmentArgs(
    val issueId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NewspaperReaderFragmentArgs(
            requireNotNull(bundle.getString("issueId")),
        )
    }
}

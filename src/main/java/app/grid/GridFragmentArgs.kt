/*
 * Holds the grid screen's navigation arguments and reads them from a Bundle. Keys that are absent
 * fall back to defaults: News grid, empty path, no title and no screen tracking.
 */
package app.grid

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import nl.selsaren.pubble.core.enums.GridType

data class GridFragmentArgs(
    val gridType: GridType = GridType.News,
    val path: String = "",
    val title: String? = null,
    val shouldTrackScreen: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GridFragmentArgs {
            // Set before reading so the bundle can deserialize the GridType value with this
            // class's loader.
            bundle.classLoader = GridFragmentArgs::class.java.classLoader

            val gridType = if (bundle.containsKey("gridType")) {
                // A runtime guard that GridType can be stored in a bundle at all; it throws before
                // any value is read.
                if (!Parcelable::class.java.isAssignableFrom(GridType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(GridType::class.java)
                ) {
                    throw UnsupportedOperationException("${GridType::class.java.name} must implement Parcelable or Serializable or must" + " be an Enum.")
                }
                // A key that is present but holds null is rejected for gridType and path, while
                // title accepts null either way.
                bundle.get("gridType") as GridType? ?: throw IllegalArgumentException(
                    "Argument \"gridType\" is marked as non-null but was passed a null value."
                )
            } else {
                GridType.News
            }

            val path = if (bundle.containsKey("path")) {
                bundle.getString("path") ?: throw IllegalArgumentException(
                    "Argument \"path\" is marked as non-null but was passed a null value."
                )
            } else {
                ""
            }

            return GridFragmentArgs(
                gridType = gridType,
                path = path,
                title = if (bundle.containsKey("title")) bundle.getString("title") else null,
                shouldTrackScreen = if (bundle.containsKey("shouldTrackScreen")) {
                    bundle.getBoolean("shouldTrackScreen")
                } else {
                    false
                }
            )
        }
    }
}

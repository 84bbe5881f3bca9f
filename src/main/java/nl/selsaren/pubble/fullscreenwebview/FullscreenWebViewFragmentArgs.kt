/*
 * Holds the full-screen web view's navigation arguments and rebuilds them from a Bundle with the
 * same defaults as the constructor.
 */
package nl.selsaren.pubble.fullscreenwebview

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the full-screen web view (fullscreen_webview_graph). */
data class FullscreenWebViewFragmentArgs(
    val targetUrl: String = "/",
    val title: String? = null,
    val showToolbar: Boolean = true,
    val isTab: Boolean = false,
    val shouldTrackScreen: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * An empty bundle yields targetUrl "/", no title, a shown toolbar, isTab false and no
         * screen tracking.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = FullscreenWebViewFragmentArgs(
            bundle.getString("targetUrl") ?: "/",
            bundle.getString("title"),
            bundle.getBoolean("showToolbar", true),
            bundle.getBoolean("isTab", false),
            bundle.getBoolean("shouldTrackScreen", false),
        )
    }
}

package app.navigation

import androidx.navigation.NavOptionsBuilder
import gallery.PopUpToOptions
import solidam.nedag.R

/** Nav options of the image link dialog: a new one replaces the open one. */
class ImageLinkResultListener : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(R.id.image_link_dialog_graph, PopUpToOptions())
    }
}

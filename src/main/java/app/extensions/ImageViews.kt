package app.extensions

import android.widget.ImageView

/** Shows the image fully when active, dimmed when not (an edition being selected or unavailable). */
fun ImageView.load(active: Boolean) {
    alpha = if (active) 1f else 0.4f
}

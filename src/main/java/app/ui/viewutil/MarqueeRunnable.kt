package app.ui.viewutil

import android.widget.TextView

/**
 * Runnable that sets the TextView as selected to start the marquee effect.
 */
class MarqueeRunnable(private val textView: TextView) : Runnable {
    override fun run() {
        // A TextView only scrolls its marquee while it is selected.
        textView.isSelected = true
    }
}

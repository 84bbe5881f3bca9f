package nl.selsaren.pubble.core.webview

import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import webview2.ProgressWebChromeClient

/**
 * Shows the page's load progress in the screen's progress bar.
 */
class PubbleAppWebChromeClient(
    progressView: ProgressBar? = null,
    val viewBinding: ViewBinding? = null,
) : ProgressWebChromeClient(progressView)

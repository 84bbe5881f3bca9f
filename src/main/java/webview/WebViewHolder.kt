/*
 * Hosts a supplied web view in a list item's frame: onBind attaches the view sized from the data,
 * and onUnbind empties the frame.
 */
package webview

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.binding.SwitchableImageFrameBinding
import webdata.WebViewData
import webviews.BaseHolder
import webviews.SingleWebView

internal class WebViewHolder(
    private val binding: SwitchableImageFrameBinding,
    private val provideSingleWebView: (WebViewData) -> SingleWebView
) : BaseHolder(binding.root) {
    lateinit var data: WebViewData

    override fun onBind() {
        super.onBind()

        provideSingleWebView(data).apply {
            (parent as? ViewGroup)?.removeView(this)
            bind(data)

            val width = data.width
            val height = data.height
            // Both sizes must be present for a fixed, centered size; if either is missing, the
            // view fills the frame.
            val layoutParams = if (height != null && width != null) {
                FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            } else {
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            binding.secondView.addView(this, layoutParams)
        }
    }

    override fun onUnbind() {
        super.onUnbind()

        binding.secondView.removeAllViews()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}

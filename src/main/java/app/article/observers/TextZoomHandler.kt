/*
 * Sets the article web view's text zoom, a percentage where 100 is normal size.
 */
package app.article.observers

import nl.selsaren.pubble.article.ui.ArticleFragment

class TextZoomHandler(private val fragment: ArticleFragment) {

    operator fun invoke(size: Int) {
        fragment.binding.webview.settings.textZoom = size
    }
}

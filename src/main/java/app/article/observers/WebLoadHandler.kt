/*
 * Loads a requested URL with its extra headers into the article web view, after first posting a
 * loading voice-over state to the view model.
 */
package app.article.observers

import app.article.WebResourceContent
import viewstate.ArticleViewState
import nl.selsaren.pubble.article.ui.ArticleFragment

class WebLoadHandler(private val fragment: ArticleFragment) {

    operator fun invoke(webLoadRequest: WebResourceContent.WebLoadRequest) {
        fragment.articleViewModel.postVoiceOverState(ArticleViewState.LoadingState(false))

        fragment.binding.webview.loadUrl(webLoadRequest.url, webLoadRequest.headers)
    }
}

/*
 * Routes one untyped value by branch to one of two handlers. Branch 0 treats it as a caption
 * string for an ArticleFragment receiver. Any other branch treats it as an ArticleViewState for a
 * BootstrapFragment receiver. The bound receiver must match its branch's type, or the cast throws.
 */
package app.articles.ui

import android.view.View
import android.webkit.WebView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import nl.selsaren.pubble.bootstrap.ui.BootstrapFragment
import viewstate.ArticleViewState
import nl.selsaren.pubble.core_ui.error.ErrorView

class CaptionWebViewBinder(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
    @JvmField val branch: Int,
) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit = when (branch) {
        0 -> invoke(value as String?)
        else -> invoke(value as ArticleViewState)
    }

    operator fun invoke(caption: String?) {
        val target = receiver as ArticleFragment
        val captionWebView: WebView = target.binding.articleCaptionWebView
        // A null caption hides the WebView with GONE, so it takes no layout space.
        if (caption != null) {
            captionWebView.visibility = View.VISIBLE
            captionWebView.loadUrl(caption)
        } else captionWebView.visibility = View.GONE
    }

    operator fun invoke(articleViewState: ArticleViewState) {
        val target = receiver as BootstrapFragment
        // Loader and error visibility are set independently, so ReadyState hides both and each
        // other state shows exactly one.
        target.binding.contentLoader.visibility =
            if (articleViewState is ArticleViewState.LoadingState) View.VISIBLE else View.GONE
        target.binding.errorView.visibility =
            if (articleViewState is ArticleViewState.ErrorState) View.VISIBLE else View.GONE
        // Error details are filled only for ErrorState, after the view is made visible.
        if (articleViewState is ArticleViewState.ErrorState) {
            ErrorView.showError(target.binding.errorView, articleViewState.error)
        }
    }
}

/*
 * Destroys the WebView held by an article binding. A null binding or a null webview field is
 * skipped, and Unit is returned either way; a non-binding argument throws ClassCastException.
 */
package app.article.observers;

import android.webkit.WebView;

import nl.selsaren.pubble.article.databinding.FragmentArticleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.selsaren.pubble.article.ui.ArticleFragment;

public final class WebViewDestroyer implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object obj) {
        FragmentArticleBinding articleBinding = (FragmentArticleBinding) obj;
        if (articleBinding != null) {
            WebView webView = articleBinding.webview;
            if (webView != null) {
                webView.destroy();
            }
        }
        return Unit.INSTANCE;
    }
}

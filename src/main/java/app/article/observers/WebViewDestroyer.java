package app.article.observers;

import android.webkit.WebView;

import app.article.binding.ArticleBinding;

import nl.selsaren.pubble.article.ui.ArticleFragment;

public final class WebViewDestroyer implements p7.l_2 {
    @Override
    public final Object h(Object obj) {
        ArticleBinding articleBinding = (ArticleBinding) obj;
        x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
        // A null binding or null webView is skipped. A destroyed WebView must not be used again.
        if (articleBinding != null) {
            WebView webView = articleBinding.webView;
            if (webView != null) {
                webView.destroy();
            }
        }
        return c7.r_2.a;
    }
}

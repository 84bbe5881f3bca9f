package app.article.observers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import viewstate.ArticleViewState;
import nl.selsaren.pubble.core_ui.error.ErrorType;

import nl.selsaren.pubble.article.ui.ArticleFragment;

/**
 * Handles an error response for ArticleFragment. Neither the request nor the response is read.
 */
public final class ArticleWebErrorHandler implements p7.p_2 {
    public final ArticleFragment fragment;

    public ArticleWebErrorHandler(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
        x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
        ArticleFragment articleFragment = this.fragment;
        q7.k_2.f("this$0", articleFragment);
        q7.k_2.f("<unused var>", webResourceRequest);
        q7.k_2.f("<unused var>", webResourceResponse);
        // A response error is shown as generic, unlike a resource error, which WebViewErrorHandler
        // shows as no connection.
        articleFragment.getArticleViewModel().updateState(new ArticleViewState.ErrorState<>(ErrorType.Generic.INSTANCE));
        return c7.r_2.a;
    }
}

/*
 * A Kotlin two-argument function that takes a web request and its response and posts a generic
 * error state to the article fragment's view model. It returns Unit.
 */
package app.article.observers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import viewstate.ArticleViewState;
import nl.selsaren.pubble.core_ui.error.ErrorType;

import nl.selsaren.pubble.article.ui.ArticleFragment;

public final class ArticleWebErrorHandler implements Function2<Object, Object, Object> {
    public final ArticleFragment fragment;

    public ArticleWebErrorHandler(ArticleFragment articleFragment) {
        this.fragment = articleFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
        ArticleFragment articleFragment = this.fragment;
        // Intrinsics.checkNotNullParameter throws on a null argument, so a null fragment, request
        // or response never reaches the post below.
        Intrinsics.checkNotNullParameter(articleFragment, "this$0");
        Intrinsics.checkNotNullParameter(webResourceRequest, "<unused var>");
        Intrinsics.checkNotNullParameter(webResourceResponse, "<unused var>");
        // Neither argument is read past the null checks, so every call posts the same
        // ErrorType.Generic error, whatever the request or the response status.
        articleFragment.getArticleViewModel().postState(new ArticleViewState.ErrorState<>(ErrorType.Generic.INSTANCE));
        return Unit.INSTANCE;
    }
}

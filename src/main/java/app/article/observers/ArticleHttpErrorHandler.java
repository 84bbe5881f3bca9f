/*
 * Handles an HTTP error for the article page. Given the failed request and its response, it uses
 * neither and posts a UiState.Error carrying ErrorType.HttpError to the fragment's view model,
 * then returns Unit.
 */
package app.article.observers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core_ui.error.ErrorType;
import state.UiState;

public final class ArticleHttpErrorHandler implements Function2 {
    public final ArticleFragment2 fragment;

    public ArticleHttpErrorHandler(ArticleFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebResourceRequest request = (WebResourceRequest) obj;
        WebResourceResponse response = (WebResourceResponse) obj2;
        KProperty[] kPropertyArr = ArticleFragment2.properties;
        ArticleFragment2 this$0 = fragment;
        Intrinsics.f("this$0", this$0);
        Intrinsics.f("<unused var>", request);
        Intrinsics.f("<unused var>", response);
        // The same singleton HttpError is posted for every failing response, so the status code
        // and URL are not told apart.
        this$0.getViewModel().postState(new UiState.Error<>(ErrorType.HttpError.INSTANCE));
        return Unit.INSTANCE;
    }
}

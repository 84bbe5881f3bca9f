/*
 * Handles a resource load error for the article page. It takes the failed request and its
 * WebResourceError, uses neither, and posts a UiState.Error with ErrorType.LoadError to the
 * fragment's view model, returning Unit.
 */
package app.article.observers;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core_ui.error.ErrorType;
import state.UiState;

public final class ArticleResourceErrorHandler implements Function2 {
    public final ArticleFragment2 fragment;

    public ArticleResourceErrorHandler(ArticleFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WebResourceRequest request = (WebResourceRequest) obj;
        WebResourceError error = (WebResourceError) obj2;
        KProperty[] kPropertyArr = ArticleFragment2.properties;
        ArticleFragment2 this$0 = fragment;
        Intrinsics.f("this$0", this$0);
        Intrinsics.f("<unused var>", request);
        Intrinsics.f("<unused var>", error);
        // LoadError is one shared instance, so every error code and description leads to the same
        // state.
        this$0.getViewModel().postState(new UiState.Error<>(ErrorType.LoadError.INSTANCE));
        return Unit.INSTANCE;
    }
}

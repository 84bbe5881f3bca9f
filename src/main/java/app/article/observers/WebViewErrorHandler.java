/*
 * Turns WebView load failures into error states on the owning fragment's view model, chosen by
 * classId. With 0, the article fragment gets a NoConnection error through updateState, and the
 * second argument is a WebResourceError. With any other value, the fullscreen webview fragment
 * gets a Generic error through setState, and the second argument is a WebResourceResponse. Neither
 * branch reads the request or the error details, so every failure for a given classId yields the
 * same state.
 */
package app.article.observers;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.fragment.app.Fragment;

import viewstate.ArticleViewState;
import nl.selsaren.pubble.core_ui.error.ErrorType;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

public final class WebViewErrorHandler implements p7.p_2 {
    // Selects which fragment handles the web error.
    public final int classId;
    /**
     * Must be an ArticleFragment when classId is 0 and a FullscreenWebViewFragment otherwise; the
     * cast fails on a mismatch.
     */
    public final Fragment fragment;

    public WebViewErrorHandler(int i8, Fragment fragment2) {
        classId = i8;
        this.fragment = fragment2;
    }

    @Override
    public final Object r(Object obj, Object obj2) {
        Fragment fragment2 = this.fragment;
        int i8 = classId;
        // The first argument is a WebResourceRequest in both branches, so it is cast once before
        // the switch. The second argument's type differs by branch, so it is cast inside each one.
        WebResourceRequest webResourceRequest = (WebResourceRequest) obj;
        switch (i8) {
            case 0:
                WebResourceError webResourceError = (WebResourceError) obj2;
                x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
                ArticleFragment articleFragment = (ArticleFragment) fragment2;
                q7.k_2.f("this$0", articleFragment);
                q7.k_2.f("<unused var>", webResourceRequest);
                q7.k_2.f("<unused var>", webResourceError);
                // Any error on any request, including a subresource, puts the whole article into
                // the NoConnection error state.
                articleFragment.getArticleViewModel().updateState(new ArticleViewState.ErrorState<>(ErrorType.NoConnection.INSTANCE));
                return c7.r_2.a;
            default:
                WebResourceResponse webResourceResponse = (WebResourceResponse) obj2;
                x7.j_2<Object>[] kPropertyArr2 = FullscreenWebViewFragment.delegatedProperties;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) fragment2;
                q7.k_2.f("this$0", fullscreenWebViewFragment);
                q7.k_2.f("<unused var>", webResourceRequest);
                q7.k_2.f("<unused var>", webResourceResponse);
                // Any error response puts the fullscreen page into the Generic error state,
                // whatever its status code.
                fullscreenWebViewFragment.getViewModel().setState(new ArticleViewState.ErrorState<>(ErrorType.Generic.INSTANCE));
                return c7.r_2.a;
        }
    }
}

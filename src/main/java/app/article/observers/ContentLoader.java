/*
 * Runs one of two fragment actions picked by kind. Kind 0 replays an article view model's pending
 * web load request into the fragment's WebView. Any other kind selects only the required consent
 * options and saves them. The fragment passed in must match the branch's cast, and both branches
 * do nothing when the view-model value they read is null.
 */
package app.article.observers;

import androidx.fragment.app.Fragment;

import app.article.WebResourceContent;
import app.consent.ConsentOption;
import app.hilt.UiState;
import viewstate.ArticleViewState;

import java.util.ArrayList;
import java.util.Set;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel;

public final class ContentLoader implements p7.a_2 {
    public final int kind;
    public final Fragment fragment;

    public ContentLoader(int value, Fragment fragment) {
        this.kind = value;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        Fragment target = this.fragment;
        switch (kind) {
            case 0:
                {
                    x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
                    ArticleFragment articleFragment = (ArticleFragment) target;
                    q7.k_2.f("this$0", articleFragment);
                    // When a request is pending, the state is set to loading first and the URL is
                    // then loaded with the request's headers, so observers see loading before the
                    // WebView starts.
                    WebResourceContent.WebLoadRequest webLoadRequest = (WebResourceContent.WebLoadRequest) articleFragment.getArticleViewModel().pendingLoadRequest.d();
                    if (webLoadRequest != null) {
                        articleFragment.getArticleViewModel().setState(new ArticleViewState.LoadingState<>(false));
                        articleFragment.getBinding().webview.loadUrl(webLoadRequest.url, webLoadRequest.headers);
                    }
                    return c7.r_2.a;
                }
            default:
                {
                    x7.j_2<Object>[] kPropertyArr = PubbleConsentFragment.delegatedProperties;
                    PubbleConsentFragment consentFragment = (PubbleConsentFragment) target;
                    q7.k_2.f("this$0", consentFragment);
                    PubbleConsentViewModel model = consentFragment.getViewModel();
                    UiState uiState = (UiState) model.state.d();
                    if (uiState != null) {
                        // Select only the options that are not optional and save
                        Iterable<ConsentOption> options = (Iterable) uiState.data;
                        ArrayList list = new ArrayList<>();
                        for (Object option : options) {
                            // An option counts as required when its optional flag is false. For
                            // example, options A (required), B (optional) and C (required) yield
                            // the ids of A and C only.
                            if (!((ConsentOption) option).optional) {
                                list.add(option);
                            }
                        }
                        // Ids are taken from the filtered list in the same order and passed on as
                        // a set to the selection before saveConsent runs. This is the accept-all
                        // path without the optional entries.
                        ArrayList ids = new ArrayList<>(d7.l_2.o(list, 10));
                        for (ConsentOption option : (ArrayList<ConsentOption>) list) {
                            ids.add(option.id);
                        }
                        Set set = d7.r_2.i0(ids);
                        M8.r0_2 selection = model.selection;
                        selection.i(null, set);
                        model.saveConsent();
                    }
                    return c7.r_2.a;
                }
        }
    }
}

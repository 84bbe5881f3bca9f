/*
 * Runs one-argument callbacks that pick their behaviour from an integer kind fixed at
 * construction, so one class serves several screens. The target field holds the object each branch
 * acts on, and each branch casts it and the argument to the types it expects; a mismatched kind
 * and target fails with ClassCastException. Kinds 0 and 2 show an error as a toast, kind 1
 * notifies the article view model, kind 3 builds and loads an ad request, kind 4 marks a
 * fullscreen web view ready, and any other kind passes paging load states to a footer. Every
 * branch returns Unit.INSTANCE.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.Kk;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.kc_2;
import com.google.android.gms.internal.ads.vb_2;

import app.ads.AdItem;
import viewstate.ArticleViewState;
import app.ui.viewutil.UiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.core_ui.error.ErrorType;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;

public final class ActionCallback implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 4 have their own cases and every other value, such
     * as 5 or -1, goes to the default.
     */
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0 -> {
                ErrorType it = (ErrorType) arg;
                KProperty<Object>[] properties = NewspapersStandFragment.delegatedProperties;
                NewspapersStandFragment newspapersStandFragment = (NewspapersStandFragment) target;
                q7.k_2.f("this$0", newspapersStandFragment);
                q7.k_2.f("it", it);
                Context context = newspapersStandFragment.S();
                String string = newspapersStandFragment.o(it.getTitleResId());
                q7.k_2.e("getString(...)", string);
                // The toast text comes from the error's title resource id, resolved through the
                // fragment.
                UiUtils.showToast(context, string);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Uri uri = (Uri) arg;
                KProperty<Object>[] properties = ArticleFragment.delegatedProperties;
                ArticleFragment articleFragment = (ArticleFragment) target;
                q7.k_2.f("this$0", articleFragment);
                articleFragment.getArticleViewModel().onUriOpened();
                return Unit.INSTANCE;
            }
            case 2 -> {
                ErrorType anError = (ErrorType) arg;
                KProperty<Object>[] properties = MiniPlayerFragment.delegatedProperties;
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) target;
                q7.k_2.f("this$0", miniPlayerFragment);
                q7.k_2.f("it", anError);
                // Unlike kind 0, the text is obtained from the error itself given a context rather
                // than from a resource id.
                UiUtils.showToast(miniPlayerFragment.S(), anError.getTitle(miniPlayerFragment.S()));
                return Unit.INSTANCE;
            }
            case 3 -> {
                e3.b_2 adView = (e3.b_2) arg;
                AdItem.AdData adData = (AdItem.AdData) target;
                q7.k_2.f("$adData", adData);
                q7.k_2.f("adView", adView);
                d3.a_2 builder = new e3.a_2.a_3();
                String region = adData.region;
                // The "region" extra is added only when the ad data carries one, so a null region
                // leaves the request without that key.
                if (region != null) {
                    builder.a.e.putString("region", region);
                }
                // The builder returned after targeting is applied is cast back to the concrete
                // builder type so the request below can be constructed from it.
                e3.a_2.a_3 requestBuilder = (e3.a_2.a_3) builder.c(adData.targeting);
                d3.e_2 request = new e3.a_2(requestBuilder);
                N3.m_2.d("#008 Must be called on the main UI thread.");
                vb_2.a(adView.getContext());
                // The background path needs both checks to be true; if either is false, control
                // falls through to the direct load below.
                if (((Boolean) kc_2.f.d()).booleanValue()) {
                    kb_2 flag = vb_2.K9;
                    if (((Boolean) k3.r_2.d.c.a(flag)).booleanValue()) {
                        // Load the ad on the background executor
                        Kk.b.execute(new com.google.android.gms.internal.ads.w_2(adView, 1, request));
                        // Returning here keeps the request from also being loaded by the direct
                        // call below.
                        return Unit.INSTANCE;
                    }
                }
                // Loads the same request on the calling thread.
                adView.a.b(request.a);
                return Unit.INSTANCE;
            }
            case 4 -> {
                String value = (String) arg;
                KProperty<Object>[] properties = FullscreenWebViewFragment.delegatedProperties;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) target;
                q7.k_2.f("this$0", fullscreenWebViewFragment);
                ArticleViewState.ReadyState readyState = new ArticleViewState.ReadyState<>(Unit.INSTANCE);
                fullscreenWebViewFragment.getViewModel().updateState(readyState);
                return Unit.INSTANCE;
            }
            // Reached by any kind outside 0 to 4; the target must be the footer and the argument
            // the load-state object.
            default -> {
                G0.r_2 loadStates = (G0.r_2) arg;
                G0.N_2 footer = (G0.N_2) this.target;
                q7.k_2.f("$footer", footer);
                q7.k_2.f("loadStates", loadStates);
                footer.C(loadStates.c);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Runs one of four fixed UI actions picked by kind against the target given at construction. Kind
 * 0 runs the article primary action, kind 1 selects every consent option and saves, kind 2
 * refreshes the podcasts overview, and any other value starts the MainActivity's AppUpdater. The
 * target must be of the type its kind casts to, or c throws ClassCastException.
 */
package app.article.observers;

import app.consent.ConsentOption;
import app.hilt.UiState;
import app.update.AppUpdater;

import java.util.ArrayList;
import java.util.Set;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

public final class ActionRunner implements p7.a_2 {
    /**
     * Typed as Object so one class can serve several fragments and the activity; each branch casts
     * it to the type it needs.
     */
    public final Object target;
    public final int kind;

    public ActionRunner(int value, Object target) {
        this.kind = value;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                {
                    x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
                    ArticleFragment articleFragment = (ArticleFragment) target;
                    q7.k_2.f("this$0", articleFragment);
                    articleFragment.getArticleViewModel().onPrimaryAction();
                    return c7.r_2.a;
                }
            case 1:
                {
                    x7.j_2<Object>[] kPropertyArr = PubbleConsentFragment.delegatedProperties;
                    PubbleConsentFragment consentFragment = (PubbleConsentFragment) target;
                    q7.k_2.f("this$0", consentFragment);
                    PubbleConsentViewModel model = consentFragment.getViewModel();
                    // A null state means no options are known yet, so nothing is selected or
                    // saved.
                    UiState uiState = (UiState) model.state.d();
                    if (uiState != null) {
                        // Select every consent option and save
                        Iterable<ConsentOption> options = (Iterable) uiState.data;
                        // Each option's id is collected in iteration order before the set is
                        // built.
                        ArrayList list = new ArrayList<>(d7.l_2.o(options, 10));
                        for (ConsentOption option : options) {
                            list.add(option.id);
                        }
                        Set set = d7.r_2.i0(list);
                        // The selection is updated before saveConsent runs, so the save follows
                        // the full set of ids.
                        M8.r0_2 selection = model.selection;
                        selection.i(null, set);
                        model.saveConsent();
                    }
                    return c7.r_2.a;
                }
            case 2:
                {
                    x7.j_2<Object>[] kPropertyArr = PodcastsOverviewFragment.delegatedProperties;
                    PodcastsOverviewFragment podcastsFragment = (PodcastsOverviewFragment) target;
                    q7.k_2.f("this$0", podcastsFragment);
                    podcastsFragment.getViewModel().refresh();
                    return c7.r_2.a;
                }
            default:
                {
                    // The field is read directly. When it is null the branch throws before start
                    // is called, so start only runs on a non-null updater.
                    AppUpdater vendorConsentManager = ((MainActivity) target).vendorConsentManager;
                    if (vendorConsentManager == null) {
                        q7.k_2.l("vendorConsentManager");
                        throw null;
                    }
                    vendorConsentManager.start();
                    return c7.r_2.a;
                }
        }
    }
}

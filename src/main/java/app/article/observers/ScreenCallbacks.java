/*
 * A single-argument callback whose body is chosen by classId. The owner's type changes with the
 * branch. For 0, any string input sets the article fragment's view model to a ReadyState. For 1,
 * it reports whether an onboarding page index has reached the last item. For 2, it filters a
 * component list by device target and then by ad settings. For 3, it routes a search result. Every
 * other classId passes the load states' c value to the footer's C method.
 */
package app.article.observers;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.article.Component;
import app.article.DeviceTarget;
import app.banners.ComponentsFlowFactory;
import app.search.SearchDirections;

import viewstate.ArticleViewState;
import configuration.AdConfiguration;
import configuration.DeviceConfiguration;
import util.CoroutineLauncher;
import searchresults.ArticleTeaser;
import searchresults.PodcastTeaser;
import searchresults.SearchResult;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;
import nl.selsaren.pubble.search.ui.SearchFragment;

import solidam.nedag.R;

public final class ScreenCallbacks implements p7.l_2 {
    // Selects which lambda body runs.
    public final int classId;
    /**
     * Its type follows classId: ArticleFragment, OnboardingViewModel, ComponentsFlowFactory,
     * SearchFragment, or, for any other value, the footer.
     */
    public final Object owner;

    public ScreenCallbacks(int i8, Object obj) {
        this.classId = i8;
        this.owner = obj;
    }

    @Override
    public final Object h(Object obj) {
        boolean z3;
        Object obj2 = this.owner;
        switch (this.classId) {
            case 0:
                // The string is cast, but it is never read.
                String str = (String) obj;
                x7.j_2<Object>[] kPropertyArr = ArticleFragment.delegatedProperties;
                ArticleFragment articleFragment = (ArticleFragment) obj2;
                q7.k_2.f("this$0", articleFragment);
                articleFragment.getArticleViewModel().updateState(new ArticleViewState.ReadyState<>(c7.r_2.a));
                return c7.r_2.a;
            case 1:
                int intValue = ((Integer) obj).intValue();
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) obj2;
                q7.k_2.f("this$0", onboardingViewModel);
                List list = (List) onboardingViewModel.items.d();
                // Compares the index against the last index. With 4 items the threshold is 3, so 3
                // gives true and 2 gives false. With a null list the threshold is -1, so any index
                // of 0 or more gives true.
                if (intValue >= (list != null ? list.size() - 1 : -1)) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                return Boolean.valueOf(z3);
            case 2:
                List list2 = (List) obj;
                ComponentsFlowFactory componentsFlowFactory = (ComponentsFlowFactory) obj2;
                q7.k_2.f("this$0", componentsFlowFactory);
                q7.k_2.f("components", list2);
                DeviceConfiguration deviceConfiguration = componentsFlowFactory.deviceConfiguration;
                q7.k_2.f("deviceConfiguration", deviceConfiguration);
                ArrayList arrayList = new ArrayList();
                // First pass: a component is kept if its target is Any or equals the current
                // device's target, and the original order is kept.
                for (Object next : (Iterable) list2) {
                    DeviceTarget deviceTarget = ((Component) next).componentSettings.target;
                    DeviceTarget deviceTarget2 = deviceConfiguration.deviceTarget();
                    q7.k_2.f("<this>", deviceTarget);
                    if (deviceTarget == DeviceTarget.Any || deviceTarget == deviceTarget2) {
                        arrayList.add(next);
                    }
                }
                AdConfiguration adConfiguration = componentsFlowFactory.adConfiguration;
                q7.k_2.f("adConfig", adConfiguration);
                ArrayList arrayList2 = new ArrayList();
                // Second pass over the survivors: ordinals 17 and 18 depend on showBanner, ordinal
                // 19 on showAd, and every other type is always kept.
                for (Object next2 : arrayList) {
                    switch (((Component) next2).componentSettings.type.ordinal()) {
                        case 17:
                        case 18:
                            z3 = adConfiguration.showBanner;
                            break;
                        case 19:
                            z3 = adConfiguration.showAd;
                            break;
                        default:
                            z3 = true;
                            break;
                    }
                    if (z3) {
                        arrayList2.add(next2);
                    }
                }
                // A new list is returned; the input list is only read.
                return arrayList2;
            case 3:
                SearchResult searchResult = (SearchResult) obj;
                x7.j_2<Object>[] kPropertyArr2 = SearchFragment.propertyDelegates;
                SearchFragment searchFragment = (SearchFragment) obj2;
                q7.k_2.f("this$0", searchFragment);
                q7.k_2.f("it", searchResult);
                // Article teasers navigate to the article graph with their id under "articleId".
                // Podcast teasers only pass a message to Wd.a_2.a.b. Any other SearchResult
                // subtype throws NoWhenBranchMatchedException.
                if (searchResult instanceof ArticleTeaser) {
                    ArticleTeaser articleTeaser = (ArticleTeaser) searchResult;
                    D0.m_2 navController = F0.d_2.j(searchFragment);
                    Bundle bundle = new Bundle();
                    bundle.putInt("articleId", articleTeaser.id);
                    navController.i(R.id.article_graph, bundle, CoroutineLauncher.actionOf(new SearchDirections()));
                } else if (searchResult instanceof PodcastTeaser) {
                    Wd.a_2.a.b("Missing #navigateToPodcastFragment for " + ((PodcastTeaser) searchResult));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return c7.r_2.a;
            default:
                // In this branch the argument and the owner are the load states and the footer.
                G0.r_2 loadStates = (G0.r_2) obj;
                G0.N_2 footer = (G0.N_2) obj2;
                q7.k_2.f("$footer", footer);
                q7.k_2.f("loadStates", loadStates);
                footer.C(loadStates.c);
                return c7.r_2.a;
        }
    }
}

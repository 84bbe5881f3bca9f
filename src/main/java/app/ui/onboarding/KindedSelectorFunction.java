/*
 * Implements h() with three behaviours chosen by kind, each working on target. Kind 0 sets a
 * selector slide's title, kind 1 fills navigation options for a D0.m_2, and any other kind passes
 * GridFragment view lifecycle events to its grid adapter. Each branch casts target to its own
 * type, so kind and target must match.
 */
package app.ui.onboarding;

import androidx.lifecycle.Lifecycle;

import D0.L_2;

import G0.E0_2;
import G0.I0_2;

import app.article.SelectorType;
import app.grid.adapter.GridAdapter;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel;

import onboarding.SelectorSlideBinding;

public final class KindedSelectorFunction implements p7.l_2 {
    public final int kind;
    public final Object target;

    public KindedSelectorFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public final Object h(Object obj) {
        int titleId;
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                SelectorSlideFragment.Companion companion = SelectorSlideFragment.Companion;
                SelectorSlideFragment selectorSlideFragment = (SelectorSlideFragment) owner;
                q7.k_2.f("this$0", selectorSlideFragment);
                x7.j_2<Object> property = SelectorSlideFragment.delegatedProperties[0];
                // The binding comes from the fragment's delegated property, so the fragment's view
                // must exist when this runs.
                SelectorSlideBinding selectorSlideBinding = (SelectorSlideBinding) selectorSlideFragment.binding.getValue(selectorSlideFragment, property);
                // A null string means no title was supplied, so one is taken from the view model's
                // selector type: ordinal 0 gives the edition title and ordinal 1 the region title.
                if (str == null) {
                    SelectorSlideViewModel viewModel = (SelectorSlideViewModel) selectorSlideFragment.selectorViewModel.getValue();
                    SelectorType.Companion selectorCompanion = SelectorType.Companion;
                    String selectorValue = viewModel.configuration.selectorType;
                    SelectorType selectorType = SelectorType.Companion.fromValue(selectorValue);
                    int iOrdinal = selectorType.ordinal();
                    if (iOrdinal == 0) {
                        titleId = solidam.nedag.R.string.onboarding_selector_slide_select_edition_title;
                    } else {
                        // Ordinal 2 throws an IllegalStateException naming the type; any ordinal
                        // beyond the three handled throws NoWhenBranchMatchedException.
                        if (iOrdinal != 1) {
                            if (iOrdinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            throw new IllegalStateException(("Invalid selector type: " + selectorType).toString());
                        }
                        titleId = solidam.nedag.R.string.onboarding_selector_slide_select_region_title;
                    }
                    String title = selectorSlideFragment.getString(titleId);
                    q7.k_2.e("getString(...)", title);
                    str = title;
                }
                // An explicit non-null string is shown as given, bypassing the selector-type
                // lookup.
                selectorSlideBinding.title.setText(str);
                return c7.r_2.a;
            case 1:
                D0.B_2 navOptions = (D0.B_2) obj;
                q7.k_2.f("$this_navigate", (D0.m_2) owner);
                q7.k_2.f("$this$navOptions", navOptions);
                int graphConstant = D0.w_2.N;
                navOptions.d = D0.w_2.a_2.a(((D0.m_2) owner).f()).h;
                navOptions.e = false;
                L_2 popUpToBuilder = new L_2();
                popUpToBuilder.a = true;
                popUpToBuilder.b = false;
                c7.r_2 unit = c7.r_2.a;
                // Overwrites the false written above: after this branch e is true and f is false,
                // both copied from popUpToBuilder.
                navOptions.e = popUpToBuilder.a;
                navOptions.f = popUpToBuilder.b;
                return c7.r_2.a;
            default:
                E0_2 lifecycleEvent = (E0_2) obj;
                x7.j_2<Object>[] gridProperties = GridFragment.propertyDelegates;
                q7.k_2.f("this$0", (GridFragment) owner);
                // The adapter is fetched from the fragment's gridAdapter holder on every event.
                I0_2 observer = (GridAdapter) ((GridFragment) owner).gridAdapter.getValue();
                // Uses the view lifecycle rather than the fragment's own; getViewLifecycleOwner()
                // throws if the fragment has no view at that moment.
                Lifecycle lifecycleRegistry = ((GridFragment) owner).getViewLifecycleOwner().getLifecycle();
                q7.k_2.c(lifecycleEvent);
                observer.D(lifecycleRegistry, lifecycleEvent);
                return c7.r_2.a;
        }
    }
}

/*
 * Shows an emitted list of onboarding slides: the pager gets a new SlidesPagerAdapter over the
 * list, and the tab layout is tied to the pager through TabLayoutMediator. Every step runs on each
 * invocation, so every new list also attaches a new mediator.
 */
package app.ui.onboarding;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

import onboardingbinding.OnboardingBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagesBinder implements Function1<Object, Object> {
    public final OnboardingBinding binding;
    public final OnboardingFragment fragment;

    public OnboardingPagesBinder(OnboardingBinding onboardingBinding, OnboardingFragment onboardingFragment) {
        this.binding = onboardingBinding;
        this.fragment = onboardingFragment;
    }


    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        OnboardingBinding onboardingBinding = this.binding;
        Intrinsics.checkNotNullParameter(onboardingBinding, "$this_with");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewPager2 viewPager2 = onboardingBinding.pager;
        // A null list fails here with an exception instead of reaching the adapter.
        Intrinsics.checkNotNull(list);
        // Each emitted list gets a new adapter that replaces the previous one, its pages the
        // fragment's own children.
        viewPager2.setAdapter(new SlidesPagerAdapter(list, fragment));
        // Must follow setAdapter, because TabLayoutMediator.attach throws IllegalStateException
        // when the pager has no adapter; SlideTabConfigurationStrategy decides how each tab is set
        // up.
        new TabLayoutMediator(onboardingBinding.tabLayout, viewPager2, new SlideTabConfigurationStrategy()).attach();
        return Unit.INSTANCE;
    }
}

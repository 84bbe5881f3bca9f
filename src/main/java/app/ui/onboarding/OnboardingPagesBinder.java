package app.ui.onboarding;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

import onboardingbinding.OnboardingBinding;

public final class OnboardingPagesBinder implements p7.l_2 {
    public final OnboardingBinding binding;
    public final OnboardingFragment fragment;

    public OnboardingPagesBinder(OnboardingBinding onboardingBinding, OnboardingFragment onboardingFragment) {
        this.binding = onboardingBinding;
        this.fragment = onboardingFragment;
    }


    @Override
    public final Object h(Object obj) {
        List list = (List) obj;
        x7.j_2<Object>[] properties = OnboardingFragment.delegatedProperties;
        OnboardingBinding onboardingBinding = this.binding;
        q7.k_2.f("$this_with", onboardingBinding);
        Fragment fragment = this.fragment;
        q7.k_2.f("this$0", fragment);
        ViewPager2 viewPager2 = onboardingBinding.pager;
        q7.k_2.c(list);
        // Each emitted list gets a new adapter that replaces the previous one, together with
        // fragment.Q().
        viewPager2.setAdapter(new SlidesPagerAdapter(list, fragment.Q()));
        // Tabs are attached after the adapter is set so they follow the new pages.
        // MultiInterfaceAdapter(0) leaves each tab as created.
        new com.google.android.material.tabs.d_2(onboardingBinding.tabLayout, viewPager2, new MultiInterfaceAdapter(0)).a();
        return c7.r_2.a;
    }
}

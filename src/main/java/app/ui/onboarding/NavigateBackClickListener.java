package app.ui.onboarding;

import android.view.View;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final OnboardingFragment owner;

    public NavigateBackClickListener(OnboardingFragment onboardingFragment) {
        this.owner = onboardingFragment;
    }


    @Override
    public final void onClick(View view) {
        x7.j_2<Object>[] properties = OnboardingFragment.delegatedProperties;
        OnboardingFragment onboardingFragment = this.owner;
        q7.k_2.f("this$0", onboardingFragment);
        // Navigates first, then launches OnboardingCompletedCoroutine through the view model
        // rather than the fragment.
        F0.d_2.j(onboardingFragment).l();
        OnboardingViewModel onboardingViewModel = onboardingFragment.getViewModel();
        w9.a_2.g(T3.b_2.j(onboardingViewModel), null, null, new OnboardingCompletedCoroutine(onboardingViewModel, null), 3);
    }
}

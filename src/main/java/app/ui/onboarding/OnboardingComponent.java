package app.ui.onboarding;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

/**
 * The fragment component is cast to this type to inject a OnboardingFragment once.
 */
public interface OnboardingComponent {
    void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}

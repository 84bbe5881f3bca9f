package app.ui.onboarding;

import app.ui.onboarding.SelectorSlideFragment;

/**
 * The fragment component is cast to this type to inject a SelectorSlideFragment once.
 */
public interface SelectorSlideComponent {
    void injectSelectorSlideFragment(SelectorSlideFragment selectorSlideFragment);
}

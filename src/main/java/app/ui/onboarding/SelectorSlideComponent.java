package app.ui.onboarding;

import nl.selsaren.pubble.onboarding.ui.SelectorSlideFragment;

/**
 * The fragment component is cast to this type to inject a SelectorSlideFragment once.
 */
public interface SelectorSlideComponent {
    void injectSelectorSlideFragment(SelectorSlideFragment selectorSlideFragment);
}

package search;

import nl.selsaren.pubble.search.ui.SearchFragment;

/**
 * The fragment component is cast to this type to inject a SearchFragment once.
 */
public interface SearchInjector {
    void injectSearch(SearchFragment searchFragment);
}

package grid;

import nl.selsaren.pubble.grid.ui.GridFragment;

/**
 * The fragment component is cast to this type to inject a GridFragment once.
 */
public interface GridInjector {
    void injectGrid(GridFragment gridFragment);
}

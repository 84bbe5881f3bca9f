/*
 * Component contract that injects a NewspapersStandFragment in one call.
 */
package app.callbacks;

import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;

public interface NewspapersStandFragmentInjector {
    void inject(NewspapersStandFragment fragment);
}

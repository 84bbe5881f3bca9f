package brivedor;

import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;

/**
 * The fragment component is cast to this type to inject a BriveDorFragment once.
 */
public interface BriveDorInjector {
    void injectBriveDor(BriveDorFragment briveDorFragment);
}

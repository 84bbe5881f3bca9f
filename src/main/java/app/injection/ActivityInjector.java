/*
 * Entry point through which a component fills MainActivity's injected fields.
 */
package app.injection;

import nl.selsaren.pubble.MainActivity;

public interface ActivityInjector {
    void injectActivity(MainActivity activity);
}

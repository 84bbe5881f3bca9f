/*
 * Entry point through which the application component fills the application's injected fields.
 */
package app.injection;

import nl.selsaren.pubble.PubbleApp;

public interface ApplicationInjector {
	public void injectApplication(PubbleApp app);
}

package fullscreenwebview;

import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

/**
 * The fragment component is cast to this type to inject a FullscreenWebViewFragment once.
 */
public interface FullscreenWebViewInjector {
    void injectFullscreenWebView(FullscreenWebViewFragment fullscreenWebViewFragment);
}

/*
 * Injection entry point for the downloads overview fragment, called once per instance from
 * InjectableFragment's onAttach.
 */
package app.newspapers.downloads;

import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

public interface FragmentInjector {
    void inject(DownloadsOverviewFragment downloadsOverviewFragment);
}

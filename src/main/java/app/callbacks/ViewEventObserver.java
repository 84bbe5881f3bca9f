/*
 * Reacts to one emitted value according to kind, with owner cast to the type that kind expects.
 * Kind 0 routes to the newspaper reader for a NewspaperItem, kind 1 updates the downloads
 * contextual toolbar for a selection count, kind 2 shows or hides the onboarding back button, and
 * any other kind handles a consent-check failure message on MainActivity. Every case returns
 * c7.r_2.a.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import consent.ConsentProvider;

import domain.Destination;
import app.article.NewspaperItem;

import nl.selsaren.pubble.MainActivity;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

import onboardingbinding.OnboardingBinding;

import solidam.nedag.R;

import vendorconsent.VendorConsentManager;

public final class ViewEventObserver implements p7.l_2 {
    public final int kind;
    public final Object owner;

    public ViewEventObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object h(Object value) {
        switch (kind) {
            case 0:
                NewspaperItem newspaper = (NewspaperItem) value;
                // Only the newspaper's id goes into the destination; the rest of the item is not
                // passed on.
                NewspapersStandFragment standFragment = (NewspapersStandFragment) owner;
                ((NavigationViewModel) standFragment.navigationViewModel.getValue()).emitRoute(new Destination.NewspaperReaderFragmentDestination(newspaper.id));
                return c7.r_2.a;
            case 1:
                Integer count = (Integer) value;
                int selectedCount = count;
                DownloadsOverviewFragment downloadsFragment = (DownloadsOverviewFragment) owner;
                Toolbar contextualToolbar = downloadsFragment.getBinding().contextualToolbar;
                // Delete is enabled only for a positive count, so 0 disables it and 1 or more
                // enables it.
                contextualToolbar.getMenu().findItem(R.id.delete).setEnabled(selectedCount > 0);
                Object[] formatArgs = {count};
                contextualToolbar.setTitle(downloadsFragment.n().getString(R.string.selected_item, formatArgs));
                return c7.r_2.a;
            case 2:
                Boolean firstPage = (Boolean) value;
                OnboardingBinding onboardingBinding = (OnboardingBinding) owner;
                View backButton = onboardingBinding.backButton;
                // 8 is View.GONE and 0 is View.VISIBLE, so the back button is hidden on the first
                // page and shown on every other page.
                backButton.setVisibility(firstPage.booleanValue() ? 8 : 0);
                return c7.r_2.a;
            default:
                String message = (String) value;
                Wd.a_2.a_3 logger = Wd.a_2.a;
                MainActivity activity = (MainActivity) owner;
                ConsentProvider consentProvider = activity.consentProvider;
                // The failure is logged with the current consent provider and the message before
                // the vendor consent manager handles it.
                logger.b("Failed to checkConsent with " + consentProvider + " " + message);
                VendorConsentManager vendorConsentManager = activity.vendorConsentManager;
                vendorConsentManager.handleConsentFailure();
                return c7.r_2.a;
        }
    }
}

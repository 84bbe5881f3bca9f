/*
 * Maps an IssuePackageType reported for the newspapers stand to a reaction by its ordinal. Ordinal
 * 1 emits the login route on the fragment's navigation view model, ordinals 2 and 3 build a dialog
 * from string resources, and ordinals 0 and 4 do nothing. Every handled ordinal returns c7.r_2.a.
 */
package app.callbacks;

import androidx.appcompat.app.AlertController;

import domain.Destination;
import app.article.IssuePackageType;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;

import solidam.nedag.R;

public final class NavigationReasonObserver implements p7.l_2 {
    public final NewspapersStandFragment fragment;

    public NavigationReasonObserver(NewspapersStandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object obj) {
        IssuePackageType reason = (IssuePackageType) obj;
        NewspapersStandFragment standFragment = fragment;
        // The switch is on ordinal, so reordering the IssuePackageType constants changes which
        // branch each value takes.
        switch (reason.ordinal()) {
            case 0:
                break;
            case 1:
                ((NavigationViewModel) standFragment.navigationViewModel.getValue()).emitRoute(Destination.LoginDestination.INSTANCE);
                break;
            case 2:
                F4.b_2 builderPackageOutsideBundle = new F4.b_2(standFragment.S());
                AlertController.b_2 outsideBundleParams = builderPackageOutsideBundle.a;
                outsideBundleParams.d = outsideBundleParams.a.getText(R.string.metering_dialog_title);
                builderPackageOutsideBundle.b(R.string.subscribe_dialog_body);
                // Each of the two dialog cases passes one option text with a null listener through
                // d and then calls a() on the result.
                builderPackageOutsideBundle.d(R.string.metering_dialog_option_cancel, null).a();
                break;
            case 3:
                F4.b_2 builderPackageUnavailable = new F4.b_2(standFragment.S());
                AlertController.b_2 unavailableParams = builderPackageUnavailable.a;
                unavailableParams.d = unavailableParams.a.getText(R.string.package_unavailable_dialog_title);
                builderPackageUnavailable.b(R.string.package_unavailable_dialog_body);
                builderPackageUnavailable.d(R.string.package_unavailable_dialog_positive, null).a();
                break;
            case 4:
                break;
            // Any ordinal above 4 throws NoWhenBranchMatchedException instead of being ignored.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return c7.r_2.a;
    }
}

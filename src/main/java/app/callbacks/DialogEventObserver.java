/*
 * Reacts to one value according to kind. Kind 0 turns a NewspaperSheetState from the newspapers
 * stand into a choice dialog for one newspaper, kind 1 enables the onboarding done button, and any
 * other kind enables the forgot-password submit button. Each case casts owner unchecked to the
 * type its kind expects, so a mismatched kind and owner throw ClassCastException. Every case
 * returns c7.r_2.a.
 */
package app.callbacks;

import androidx.appcompat.app.AlertController;

import app.analytics.ScreenName;

import app.article.NewspaperItem;

import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspaperSheetState;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel;

import onboardingbinding.OnboardingBinding;

import solidam.nedag.R;

public final class DialogEventObserver implements p7.l_2 {
    public final int kind;
    public final Object owner;

    public DialogEventObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object h(Object value) {
        switch (kind) {
            case 0:
                NewspaperSheetState sheetState = (NewspaperSheetState) value;
                NewspapersStandFragment standFragment = (NewspapersStandFragment) owner;
                // Only Show carries a newspaper, so any other sheet state is ignored here; the
                // state is set back to Hide through DialogDismissListener once the dialog goes
                // away.
                if (sheetState instanceof NewspaperSheetState.Show) {
                    NewspaperItem newspaper = ((NewspaperSheetState.Show) sheetState).newspaper;
                    F4.b_2 builder = new F4.b_2(standFragment.S());
                    AlertController.b_2 params = builder.a;
                    params.d = params.a.getText(R.string.metering_dialog_title);
                    builder.b(R.string.metering_dialog_body);
                    // The once option is passed through d and the always option through c, each
                    // with a listener holding the same fragment and newspaper. Either choice
                    // therefore acts on the newspaper from this Show state.
                    androidx.appcompat.app.b_2.a_2 dialogBuilder = builder.d(R.string.metering_dialog_option_once, new NewspaperOnceClickListener(standFragment, newspaper)).c(R.string.metering_dialog_option_always, new NewspaperAlwaysClickListener(standFragment, newspaper));
                    AlertController.b_2 dialogParams = dialogBuilder.a;
                    // The cancel text is written straight into params field k, with null in l, so
                    // no click handler of its own is attached to it.
                    dialogParams.k = dialogParams.a.getText(R.string.metering_dialog_option_cancel);
                    dialogParams.l = null;
                    DialogDismissListener dismissListener = new DialogDismissListener(standFragment);
                    dialogBuilder.a.n = dismissListener;
                    dialogBuilder.a();
                    NewspapersStandViewModel viewModel = standFragment.getNewspapersStandViewModel();
                    // After a() is called, a LogScreenViewCoroutine for
                    // ScreenName.ConfirmAlertDialog, built from the view model, is passed to
                    // w9.a_2.g together with the view model's T3.b_2.j value.
                    w9.a_2.g(T3.b_2.j(viewModel), null, null, new LogScreenViewCoroutine(viewModel, ScreenName.ConfirmAlertDialog, null), 3);
                }

                return c7.r_2.a;

            case 1:
                Boolean doneEnabled = (Boolean) value;
                OnboardingBinding onboardingBinding = (OnboardingBinding) owner;
                onboardingBinding.doneButton.setEnabled(doneEnabled);
                return c7.r_2.a;
            default:
                Boolean submitEnabled = (Boolean) value;
                ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) owner;
                forgotPasswordFragment.getBinding().submitButton.setEnabled(submitEnabled);
                return c7.r_2.a;
        }
    }
}

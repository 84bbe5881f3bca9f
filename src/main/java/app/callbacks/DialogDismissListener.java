/*
 * Whenever the dialog this listener is attached to is dismissed, it sets the newspapers stand view
 * model's sheet state to NewspaperSheetState.Hide. The sheet state then no longer holds the Show
 * that opened the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import nl.selsaren.pubble.newspapersstand.ui.NewspaperSheetState;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final NewspapersStandFragment fragment;

    public DialogDismissListener(NewspapersStandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        NewspapersStandFragment standFragment = fragment;
        standFragment.getNewspapersStandViewModel().getMutableSheetState().setValue(NewspaperSheetState.Hide.INSTANCE);
    }
}

/*
 * Handles the once option of the metering dialog: on click it calls toggleDownload with the stored
 * newspaper and true on the stand view model, ignoring which dialog or button fired.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.article.NewspaperItem;

import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;

public final class NewspaperOnceClickListener implements DialogInterface.OnClickListener {
    public final NewspaperItem newspaper;
    public final NewspapersStandFragment fragment;

    public NewspaperOnceClickListener(NewspapersStandFragment fragment, NewspaperItem newspaper) {
        this.fragment = fragment;
        this.newspaper = newspaper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NewspapersStandFragment standFragment = fragment;
        NewspaperItem item = newspaper;
        standFragment.getNewspapersStandViewModel().toggleDownload(item, true);
    }
}

package app.callbacks;

import android.content.DialogInterface;

import app.article.NewspaperItem;

import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel;

/**
 * Always option of the metering dialog. Unlike the once option, it launches
 * MeteringDownloadContinuation in the view model's scope instead of calling toggleDownload.
 */
public final class NewspaperAlwaysClickListener implements DialogInterface.OnClickListener {
    public final NewspaperItem newspaper;
    public final NewspapersStandFragment fragment;

    public NewspaperAlwaysClickListener(NewspapersStandFragment fragment, NewspaperItem newspaper) {
        this.fragment = fragment;
        this.newspaper = newspaper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NewspapersStandFragment standFragment = fragment;
        NewspaperItem item = newspaper;
        NewspapersStandViewModel viewModel = standFragment.getNewspapersStandViewModel();
        w9.a_2.g(T3.b_2.j(viewModel), null, null, new MeteringDownloadContinuation(viewModel, item, null), 3);
    }
}

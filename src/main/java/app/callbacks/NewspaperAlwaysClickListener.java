/*
 * Handles the always option of the metering dialog for one newspaper. On click it launches, in the
 * stand view model's viewModelScope with EmptyCoroutineContext and default start, the block that
 * MeteringDownloadContinuation builds from the view model and the newspaper.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.article.NewspaperItem;

import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel;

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
        // The launch returns at once without waiting for the work, and the dialog and the pressed
        // button are ignored. The work is cancelled if the view model's scope is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, MeteringDownloadContinuationKt.MeteringDownloadContinuation(viewModel, item));
    }
}

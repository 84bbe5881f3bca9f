/*
 * Handles the confirm button of the delete-confirmation dialog by launching a coroutine in the
 * downloads view model's scope that deletes the selected issues.
 */
package app.newspapers.downloads;

import android.content.DialogInterface;

import coroutines.CoroutineLauncher;

import internal.Intrinsics;

import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel;

import reflect.KProperty;

import viewmodel.FragmentUtilsKt;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DownloadsOverviewFragment fragment;

    public DeleteConfirmListener(DownloadsOverviewFragment downloadsOverviewFragment) {
        this.fragment = downloadsOverviewFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DownloadsOverviewViewModel overviewViewModel;
        KProperty<Object>[] properties = DownloadsOverviewFragment.propertyDelegates;
        DownloadsOverviewFragment downloadsOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
        overviewViewModel = downloadsOverviewFragment.getOverviewViewModel();
        // The pressed button index is not checked, so this listener must only be set on the
        // confirming button. The work runs in the view model's scope rather than the fragment's,
        // so it is tied to the view model's lifetime.
        CoroutineLauncher.launch(FragmentUtilsKt.getViewModelScope(overviewViewModel), null, null, new DeleteSelectedIssuesCoroutine(overviewViewModel), 3);
    }
}

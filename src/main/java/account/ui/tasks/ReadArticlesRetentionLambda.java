/*
 * Callback for a confirm step about read-article retention. On true it turns every RetentionPeriod
 * entry into a display label through SharingStrategy.getStringResId and shows a single-choice
 * dialog of those labels; on false it does nothing. The dialog's selection callback is a
 * ReaderEventLambda bound to the view model's int-taking updateReadArticlesRetentionPeriod method,
 * and two further runners are built on the same view model.
 */
package account.ui.tasks;

import app.article.RetentionPeriod;
import app.article.observers.ScreenActionRunner;
import app.article.observers.ViewActionRunner;
import app.listeners2.ReaderEventLambda;
import app.paging.SharingStrategy;
import app.subscription.UriOpener;

import androidx.fragment.app.Fragment;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

import solidam.nedag.R;

public final class ReadArticlesRetentionLambda implements Function1 {
    public final AccountFragment fragment;

    public final AccountViewModel viewModel;

    public ReadArticlesRetentionLambda(AccountFragment accountFragment, AccountViewModel accountViewModel) {
        this.fragment = accountFragment;
        this.viewModel = accountViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean confirmed = (Boolean) obj;
        KProperty<Object>[] properties = AccountFragment.bindingDelegates;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AccountViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "$this_with");

        // A null argument fails here on unboxing; only true opens the dialog.
        if (confirmed.booleanValue()) {
            j7.b_2 entries = RetentionPeriod.ENTRIES;
            // The list is presized to the entry count and filled in iteration order, so label i
            // comes from the i-th entry returned.
            ArrayList periods = new ArrayList(entries.size());

            // iterates the retention periods to build their display labels
            d7.c_2.b_2 it = entries.new b_2();

            while (it.hasNext()) {
                periods.add(fragment.getString(SharingStrategy.getStringResId ((RetentionPeriod) it.next())));
            }

            // requireContext throws IllegalStateException when the fragment is not attached to a
            // context.
            UriOpener.showSingleChoiceDialog(fragment.requireContext(), R.string.retention_period_label, periods, new ReaderEventLambda(1, viewModel, AccountViewModel.class, "updateReadArticlesRetentionPeriod", "updateReadArticlesRetentionPeriod(I)V", 0, 2),
                    new ViewActionRunner(3, viewModel),
                    new ScreenActionRunner(3, viewModel));
        }

        return Unit.INSTANCE;
    }
}

/*
 * Runs one of two actions chosen by kind. Kind 0 treats fragment as a SearchKeywordDao and model
 * as a SearchKeyword, runs ArticleSyncDao.syncArticles with the argument as its Continuation, and
 * returns that call's result. Any other kind reads the argument as the yes/no answer to a prompt
 * on the account screen and always returns Unit.
 */
package app.database;

import account.ui.tasks.DeleteAllReadArticlesReference;

import app.analytics.ScreenName;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import app.database.entities.SearchKeyword;
import app.screens.FragmentSupplier;
import app.subscription.DialogConfirmListener;
import app.subscription.DialogDismissListener;
import app.subscription.DialogDismissOnClickListener;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

public final class DeleteHistoryDialogAction implements Function1 {
	public final Object fragment;
	public final Object model;
	public final int kind;

	public DeleteHistoryDialogAction(Object _fragment, int _kind, Object _model) {
		this.kind = _kind;
		this.fragment = _fragment;
		this.model = _model;
	}

	@Override
	public final Object invoke(Object arg_2) {
		switch (this.kind) {
			case 0:
				final Continuation continuation = (Continuation) arg_2;
				final var dao = (SearchKeywordDao) this.fragment;
				return ArticleSyncDao.syncArticles(dao, (SearchKeyword) model, continuation);
			default:
				// The argument must be a Boolean here; a false answer skips the block and only
				// Unit is returned.
				final boolean isYes = ((Boolean) arg_2).booleanValue();
				x7.j_2<Object>[] delegates = AccountFragment.bindingDelegates;
				var __fragment = (AccountFragment) this.fragment;
				var viewModel = (AccountViewModel) this.model;
				if (isYes) {
					var context = __fragment.S();
					// Wraps viewModel.deleteAllReadArticles() as the callback that the yes button
					// runs through DialogConfirmListener.
					var callback = new DeleteAllReadArticlesReference(0, viewModel, AccountViewModel.class, "deleteAllReadArticles", "deleteAllReadArticles()V", 0);
					var onDismissCallback = new FragmentSupplier(2, viewModel);
					// The dialog's title is delete_my_history_label and its message is
					// delete_my_history_description; no dismisses through
					// DialogDismissOnClickListener.
					F4.b_2 builder = new F4.b_2(context).e(context.getResources().getString(solidam.nedag.R.string.delete_my_history_label));
					builder.a.n = new DialogDismissListener(onDismissCallback);
					builder.d(solidam.nedag.R.string.yes, new DialogConfirmListener(callback));
					builder.c(solidam.nedag.R.string.no, new DialogDismissOnClickListener());
					builder.b(solidam.nedag.R.string.delete_my_history_description);
					builder.a();
					// Logs the ConfirmAlertDialog screen view right after the dialog is built.
					viewModel.logScreenViewEvent(ScreenName.ConfirmAlertDialog);
				}
		}
		return Unit.INSTANCE;
	}
}

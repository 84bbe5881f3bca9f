/*
 * Handles a newsletter toggle on the account screen by starting a subscribe or unsubscribe
 * coroutine in the view model's scope. It records which newsletter that coroutine was started for.
 * It then writes a new ready state whose list holds the toggled newsletter at the given position.
 * The view model's pendingJob is shared by every toggle, while pendingNewsletterId belongs to this
 * lambda and decides whether the running job is cancelled.
 */
package account.ui.tasks;

import app.article.Newsletter;

import collections.ListUtils;

import common.CoroutineJob;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;

import viewmodel.FragmentUtilsKt;

import viewstate.ArticleViewState;

public final class NewsletterToggleLambda implements Function2 {
    public final AccountFragment fragment;

    /**
     * Id of the newsletter whose job this lambda launched last; it stays null until the first
     * toggle.
     */
    private Integer pendingNewsletterId;

    public NewsletterToggleLambda(AccountFragment accountFragment) {
        this.fragment = accountFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object position) {
        Newsletter newsletter = (Newsletter) obj;
        int intValue = ((Integer) position).intValue();

        KProperty<Object>[] properties = AccountFragment.bindingDelegates;
        AccountFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(newsletter, "newsletter");

        AccountViewModel model = fragment.getAccountViewModel();

        boolean subscribed = newsletter.subscribed;
        int newsletterId = newsletter.id;

        // A subscribed flag launches the subscribe action, and anything else the unsubscribe one.
        // Either way an earlier pending job for the same newsletter is cancelled first, so only its
        // latest toggle keeps running.
        if (subscribed) {

            CoroutineJob job = model.pendingJob;

            if (job != null && Integer.valueOf(newsletterId).equals(this.pendingNewsletterId)) {
                job.cancel(null);
            }

            model.pendingJob = CoroutineLauncher.launch$default(FragmentUtilsKt.viewModelScope(model), null, null, SubscribeNewsletterSuspendActionKt.SubscribeNewsletterSuspendAction(model, newsletterId), 3);
        } else {
            CoroutineJob job2 = model.pendingJob;

            if (job2 != null && Integer.valueOf(newsletterId).equals(this.pendingNewsletterId)) {
                job2.cancel(null);
            }

            model.pendingJob = CoroutineLauncher.launch$default(FragmentUtilsKt.viewModelScope(model), null, null, UnsubscribeNewsletterSuspendActionKt.UnsubscribeNewsletterSuspendAction(model, newsletterId), 3);
        }
        // This is recorded after launching, so the next call compares against this toggle. For
        // example, toggling id 7 twice cancels the first job, but toggling 9 after 7 leaves 7's
        // job running and only replaces the pendingJob reference.
        this.pendingNewsletterId = newsletterId;
        Object state = model.newsletters.getValue();

        List value = null;

        ArticleViewState.ReadyState articleViewState = state instanceof ArticleViewState.ReadyState ? (ArticleViewState.ReadyState) state : null;

        if (articleViewState != null) {
            value = (List) articleViewState.newsletters;
        }


        // Any state other than ReadyState leaves value null and this check throws, after the job
        // has already been launched.
        Intrinsics.checkNotNull(value);

        ArrayList newNewsletters = ListUtils.toMutableList((Collection) value);

        // The position indexes the list from ListUtils.toMutableList; an index outside it throws
        // IndexOutOfBoundsException from ArrayList.set.
        newNewsletters.set(intValue, newsletter);

        ArticleViewState.ReadyState state2 = new ArticleViewState.ReadyState(newNewsletters);
        model.newslettersState.setValue(state2);

        return Unit.INSTANCE;
    }
}

/*
 * Runs one of four no-argument actions chosen by kind, each on the object held in target: kind 0
 * saves the article of an ArticleFragment2, kind 1 refreshes a PodcastFragment's feed adapter,
 * kind 2 returns the news notification channel ID string, and any other kind logs the
 * ConfirmAlertDialog screen view. Each branch casts target to its own type, so the object passed
 * in must match the kind.
 */
package app.article.observers;

import app.analytics.ScreenName;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;

import notifications.NotificationHelper;

import podcast.ui.PodcastFeedAdapter;

import solidam.nedag.R;

public final class ScreenActionRunner implements p7.a_2 {
    public final int kind;
    public final Object target;

    public ScreenActionRunner(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object c() {
        // This is the shared result for the branches that produce no value; kind 2 returns a
        // String instead, so callers must not assume this type.
        c7.r_2 unit = c7.r_2.a;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                x7.j_2<Object>[] kPropertyArr = ArticleFragment2.properties;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) obj;
                q7.k_2.f("this$0", articleFragment2);
                articleFragment2.getViewModel().saveArticle();
                return unit;
            case 1:
                x7.j_2<Object>[] kPropertyArr2 = PodcastFragment.delegates;
                PodcastFragment podcastFragment = (PodcastFragment) obj;
                q7.k_2.f("this$0", podcastFragment);
                ((PodcastFeedAdapter) podcastFragment.adapter.getValue()).refresh();
                return unit;
            case 2:
                NotificationHelper notificationHelper = (NotificationHelper) obj;
                q7.k_2.f("this$0", notificationHelper);
                // The ID is read from the helper's context on each call rather than kept.
                return notificationHelper.context.getString(R.string.news_notification_channel_id);
            default:
                x7.j_2<Object>[] kPropertyArr3 = AccountFragment.bindingDelegates;
                AccountViewModel accountViewModel = (AccountViewModel) obj;
                q7.k_2.f("$this_with", accountViewModel);
                accountViewModel.logScreenViewEvent(ScreenName.ConfirmAlertDialog);
                return unit;
        }
    }
}

/*
 * Builds one of three objects each time c() is called, chosen by kind and made from source. Kind 0
 * passes a Context and the name "pubble_consent" to M5.U_2.b. Kind 1 builds a PodcastFeedAdapter
 * wired to a PodcastsOverviewFragment. Any other kind builds an AccountBinding from views found in
 * an AccountFragment's root. Each branch casts source to its own type, so kind and source must be
 * paired to match, or a ClassCastException follows.
 */
package app.ui.factories;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import account.AccountBinding;

import app.hilt.fragments.OverviewDrawableLambda;
import formatting.DateFormatterKt;

import formatting.DateFormatter;

import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import podcast.ui.PodcastFeedAdapter;

public final class ViewFactory implements p7.a_2 {
    /**
     * Selects the branch in c(). Only 0 and 1 have their own cases; every other value, negatives
     * included, takes the account-binding branch.
     */
    public final int kind;
    /**
     * Holds a Context, a PodcastsOverviewFragment or an AccountFragment, depending on kind; c()
     * reads it on every call.
     */
    public final Object source;

    public ViewFactory(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }


    @Override
    public final Object c() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                q7.k_2.f("$context", context);
                return M5.U_2.b(context, "pubble_consent");
            case 1:
                x7.j_2<Object>[] podcastProperties = PodcastsOverviewFragment.propertyDelegates;
                q7.k_2.f("this$0", (PodcastsOverviewFragment) obj);
                DateFormatter dateFormatter = ((PodcastsOverviewFragment) obj).dateFormatter;
                // The formatter is checked before any handler is built. When it is unset, q7.k_2.l
                // is called and throw null raises a NullPointerException, so no adapter is
                // returned.
                if (dateFormatter == null) {
                    q7.k_2.l("dateFormatter");
                    throw null;
                }
                // Each handler is bound to a named method of the fragment, so episode clicks,
                // podcast clicks and play/pause reach that fragment. The last argument binds date
                // formatting to the dateFormatter read above, so the adapter keeps that instance
                // even if the field is reassigned later.
                return new PodcastFeedAdapter(new PodcastsOverviewFragment.OpenEpisodeHandler(1, (PodcastsOverviewFragment) obj, PodcastsOverviewFragment.class, "onPodcastEpisodeClick", "onPodcastEpisodeClick(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0), new PodcastsOverviewFragment.ActionHandler(1, (PodcastsOverviewFragment) obj, PodcastsOverviewFragment.class, "onPodcastClick", "onPodcastClick(I)V", 0), new PodcastsOverviewFragment.PlayEpisodeHandler(1, (PodcastsOverviewFragment) obj, PodcastsOverviewFragment.class, "onPlayOrPausePodcastEpisode", "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0), new OverviewDrawableLambda(), new PodcastsOverviewFragment.FormatEpisodeDate(2, dateFormatter, DateFormatterKt.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
            default:
                x7.j_2<Object>[] accountProperties = AccountFragment.bindingDelegates;
                q7.k_2.f("this$0", (AccountFragment) obj);
                View root = ((AccountFragment) obj).getBinding().root;
                // i holds the ID being looked up and is reassigned before each lookup, so on
                // failure it names the first view that was missing.
                int i = solidam.nedag.R.id.body_text;
                TextView bodyText = (TextView) J8.G_2.c(root, solidam.nedag.R.id.body_text);
                if (bodyText != null) {
                    i = solidam.nedag.R.id.logo;
                    // The logo only has to exist: it is not passed into the binding, yet its
                    // absence still fails the bind.
                    if (((ImageView) J8.G_2.c(root, solidam.nedag.R.id.logo)) != null) {
                        i = solidam.nedag.R.id.primary_button;
                        Button button = (Button) J8.G_2.c(root, solidam.nedag.R.id.primary_button);
                        if (button != null) {
                            i = solidam.nedag.R.id.secondary_button;
                            TextView secondaryButton = (TextView) J8.G_2.c(root, solidam.nedag.R.id.secondary_button);
                            if (secondaryButton != null) {
                                i = solidam.nedag.R.id.separator;
                                View separator = J8.G_2.c(root, solidam.nedag.R.id.separator);
                                if (separator != null) {
                                    i = solidam.nedag.R.id.title_text;
                                    TextView titleText = (TextView) J8.G_2.c(root, solidam.nedag.R.id.title_text);
                                    if (titleText != null) {
                                        // Reached only when all six lookups return a view.
                                        return new AccountBinding(root, bodyText, button, secondaryButton, separator, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if body_text and logo are found but primary_button is not, i still
                // holds primary_button's ID, and the exception text ends with that view's resource
                // name.
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}

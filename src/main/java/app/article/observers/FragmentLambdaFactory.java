/*
 * Bundles five fragment lambdas into one Function0 class; kind chooses which one runs against the
 * stored fragment. Depending on kind, invoke runs an action on the article or account screen and
 * returns Unit, builds the podcast feed adapter, binds the confirmation sheet's views, or creates
 * a paging load-state adapter for the BriveDor screen. The fragment passed in must be the type its
 * kind expects, because each case casts it.
 */
package app.article.observers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import loading.PagingLoadStateAdapter;
import app.hilt.fragments.PodcastIntegerCallback;
import app.hilt.fragments.PodcastStateLambda;
import formatting.DateFormatter;
import bindingutils.ViewBinder;
import dialogbinding.ConfirmationSheetBinding;
import formatting.DateFormatterKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.dialogs.ui.ConfirmationBottomSheetDialogFragment;
import nl.selsaren.pubble.podcast.ui.fragments.BackgroundSetter;
import nl.selsaren.pubble.podcast.ui.fragments.EpisodeClickHandler;
import nl.selsaren.pubble.podcast.ui.fragments.EpisodePlayHandler;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.podcast.ui.fragments.ProgressLabelBuilder;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;
import podcast.ui.PodcastFeedAdapter;
import solidam.nedag.R;
import event.Event;

// Lambda shared by several fragments; kind selects what is run or created for the fragment.
public final class FragmentLambdaFactory implements Function0 {
    /**
     * Fixed at construction; every value other than 0 to 3 falls to the AccountFragment case.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentLambdaFactory(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment target = this.fragment;
        // kind 0 expects an ArticleFragment2, 1 a PodcastFragment, 2 a
        // ConfirmationBottomSheetDialogFragment, 3 a BriveDorFragment, and any other
        // value an AccountFragment. Kinds 1 to 3 return a new object, the others Unit.
        switch (kind) {
            case 0: {
                KProperty[] kPropertyArr = ArticleFragment2.properties;
                ArticleFragment2 fragment = (ArticleFragment2) target;
                Intrinsics.f("this$0", fragment);
                // Only the side effect of the chained call matters here; its result is dropped and
                // Unit is returned.
                fragment.Q().c().c();
                return Unit.INSTANCE;
            }
            case 1: {
                KProperty[] kPropertyArr = PodcastFragment.delegates;
                PodcastFragment fragment = (PodcastFragment) target;
                Intrinsics.f("this$0", fragment);
                // Each handler is built with the fragment as receiver plus the name and JVM
                // descriptor of a PodcastFragment method. Click, play or pause, and gradient
                // callbacks therefore all lead back to this fragment.
                EpisodeClickHandler episodeClick = new EpisodeClickHandler(1, fragment, PodcastFragment.class,
                        "onPodcastEpisodeClick",
                        "onPodcastEpisodeClick(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                EpisodePlayHandler playOrPause = new EpisodePlayHandler(1, fragment, PodcastFragment.class,
                        "onPlayOrPausePodcastEpisode",
                        "onPlayOrPausePodcastEpisode(Lnl/selsaren/pubble/core_ui/component/model/PodcastEpisode;)V", 0);
                BackgroundSetter gradient = new BackgroundSetter(1, fragment, PodcastFragment.class, "applyGradient",
                        "applyGradient(Landroid/graphics/drawable/GradientDrawable;)V", 0);
                DateFormatter dateFormatter = fragment.dateFormatter;
                // A null dateFormatter ends the call with an exception, so the adapter can only be
                // built once the fragment's formatter has been set.
                if (dateFormatter == null) {
                    Intrinsics.l("dateFormatter");
                    throw null;
                }
                // Here the receiver is the fragment's DateFormatter, and the owner is
                // DateFormatterKt rather than PodcastFragment.
                ProgressLabelBuilder dateFormat = new ProgressLabelBuilder(2, dateFormatter, DateFormatterKt.class, "formatDateAs",
                        "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;",
                        1);
                PodcastIntegerCallback callback = new PodcastIntegerCallback();
                PodcastFeedAdapter podcastFeedAdapter = new PodcastFeedAdapter(episodeClick, callback, playOrPause, gradient, dateFormat);
                // The lambda given to the adapter holds both the fragment and the adapter, which
                // is why it is created only after the adapter exists.
                podcastFeedAdapter.z(new PodcastStateLambda(fragment, podcastFeedAdapter));
                return podcastFeedAdapter;
            }
            case 2: {
                KProperty[] kPropertyArr = ConfirmationBottomSheetDialogFragment.delegatedProperties;
                ConfirmationBottomSheetDialogFragment fragment = (ConfirmationBottomSheetDialogFragment) target;
                Intrinsics.f("this$0", fragment);
                View U = fragment.U();
                // i always holds the id currently being looked up, so a failed lookup is named in
                // the exception. For example, with body found but button_close missing, i is
                // button_close and the message carries its resource name.
                int i = R.id.body;
                TextView textView = (TextView) ViewBinder.findChildViewById(U, R.id.body);
                if (textView != null) {
                    i = R.id.button_close;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(U, R.id.button_close);
                    if (imageView != null) {
                        i = R.id.button_done;
                        Button button = (Button) ViewBinder.findChildViewById(U, R.id.button_done);
                        if (button != null) {
                            i = R.id.title;
                            TextView textView2 = (TextView) ViewBinder.findChildViewById(U, R.id.title);
                            if (textView2 != null) {
                                // All four children were found. The root itself is cast to
                                // ConstraintLayout, so a different root type throws
                                // ClassCastException.
                                return new ConfirmationSheetBinding((ConstraintLayout) U, textView, imageView, button, textView2);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(U.getResources().getResourceName(i)));
            }
            case 3: {
                KProperty[] kPropertyArr = BriveDorFragment.bindingProperties;
                BriveDorFragment fragment = (BriveDorFragment) target;
                Intrinsics.f("this$0", fragment);
                // The action is built with kind 1 and the fragment, and a new adapter is created
                // on every invoke.
                FragmentAction action = new FragmentAction(1, fragment);
                return new PagingLoadStateAdapter(action);
            }
            default: {
                KProperty[] kPropertyArr = AccountFragment.bindingDelegates;
                AccountFragment this$0 = (AccountFragment) target;
                Intrinsics.f("this$0", this$0);
                // Pushes a fresh Event(null, false) to the account view model's navigationEvent on
                // each call.
                this$0.getAccountViewModel().navigationEvent.k(new Event<>(null, false));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * On each c() call, produces the object that one of four fragments needs, picked by kind. For the
 * player and podcast screens, it walks the root view from U() and gathers every required child
 * into one binding, stopping at the first null lookup. For the BriveDor screen, it pairs two
 * handlers built from the fragment's navigation view model and date formatter into an adapter. The
 * last branch only asks the account view model to update. The result is typed Object, so callers
 * cast it to the type their kind yields.
 */
package app.ui.wiring;

import J8.G_2;
import c7.r_2;
import formatting.DateFormatter;
import formatting.DateFormatterKt;
import nl.selsaren.pubble.account.ui.AccountFragment;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.brivedor.ui.UpdateDateFilterHandler;
import nl.selsaren.pubble.brivedor.ui.UpdateDateRangeHandler;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;
import p7.a_2;
import playerbinding.PlayerBinding;
import podcastbinding.PodcastBinding;
import q7.k_2;
import solidam.nedag.R;
import brivedor.BriveDorAdapter;
import x7.j_2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;

/**
 * Picks what c() does from kind: 0 builds a PlayerBinding, 1 a PodcastBinding, 2 a
 * BriveDorAdapter, and any other value calls update(false) on the account view model. The
 * fragment must be the type that kind expects, or the cast throws ClassCastException.
 */
public final class ScreenInitializer implements a_2 {
    /**
     * Fixed at construction, so one instance always takes the same branch of c().
     */
    public final int kind;
    /**
     * The screen the result comes from; its runtime class must agree with kind.
     */
    public final Fragment fragment;

    public ScreenInitializer(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Builds a new object on every call and caches nothing, so any reuse is up to the caller.
     */
    @Override
    public final Object c() {
        // i holds the ID of the view being looked up, for the error message
        int i;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                j_2<Object>[] playerProperties = PlayerFragment.delegatedProperties;
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                k_2.f("this$0", playerFragment);
                // U() supplies the root view that the lookups below search, one child at a time in
                // a fixed order.
                View playerView = playerFragment.U();
                // i is set before each lookup so that a null result names that view. For example,
                // if every view up to play_pause is found but play_pause is null, the message
                // names play_pause.
                i = R.id.cover_image;
                ImageView coverImage = (ImageView) G_2.c(playerView, R.id.cover_image);
                if (coverImage != null) {
                    i = R.id.date;
                    TextView date = (TextView) G_2.c(playerView, R.id.date);
                    if (date != null) {
                        i = R.id.loading_indicator;
                        CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) G_2.c(playerView, R.id.loading_indicator);
                        if (loadingIndicator != null) {
                            i = R.id.media_duration;
                            TextView mediaDuration = (TextView) G_2.c(playerView, R.id.media_duration);
                            if (mediaDuration != null) {
                                i = R.id.play_pause;
                                ImageButton playPause = (ImageButton) G_2.c(playerView, R.id.play_pause);
                                if (playPause != null) {
                                    i = R.id.playback_progress;
                                    Slider playbackProgress = (Slider) G_2.c(playerView, R.id.playback_progress);
                                    if (playbackProgress != null) {
                                        i = R.id.progress_label;
                                        TextView progressLabel = (TextView) G_2.c(playerView, R.id.progress_label);
                                        if (progressLabel != null) {
                                            i = R.id.skip_back;
                                            ImageButton skipBack = (ImageButton) G_2.c(playerView, R.id.skip_back);
                                            if (skipBack != null) {
                                                i = R.id.skip_forward;
                                                ImageButton skipForward = (ImageButton) G_2.c(playerView, R.id.skip_forward);
                                                if (skipForward != null) {
                                                    i = R.id.toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) G_2.c(playerView, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        i = R.id.track_list_name;
                                                        TextView trackListName = (TextView) G_2.c(playerView, R.id.track_list_name);
                                                        if (trackListName != null) {
                                                            i = R.id.track_name;
                                                            TextView trackName = (TextView) G_2.c(playerView, R.id.track_name);
                                                            if (trackName != null) {
                                                                // The root itself must be a ConstraintLayout;
                                                                // another root type throws ClassCastException here
                                                                // instead of the missing-view error.
                                                                ConstraintLayout layout = (ConstraintLayout) playerView;
                                                                // Reached only when all twelve lookups succeed; the
                                                                // root comes first, then the children in lookup
                                                                // order.
                                                                return new PlayerBinding(layout, coverImage, date, loadingIndicator, mediaDuration, playPause, playbackProgress, progressLabel, skipBack, skipForward, toolbar, trackListName, trackName);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed check above falls through to this point with i still holding the ID
                // that came back null. getResourceName turns that ID into its resource name for
                // the message.
                String message = "Missing required view with ID: ".concat(playerView.getResources().getResourceName(i));
                throw new NullPointerException(message);
            case 1:
                j_2<Object>[] podcastProperties = PodcastFragment.delegates;
                PodcastFragment podcastFragment = (PodcastFragment) fragment;
                k_2.f("this$0", podcastFragment);
                View podcastView = podcastFragment.U();
                i = R.id.appbar;
                // The app bar is checked for presence but not kept, because PodcastBinding takes
                // no app bar argument.
                if (((AppBarLayout) G_2.c(podcastView, R.id.appbar)) != null) {
                    i = R.id.content_loader;
                    CircularProgressIndicator contentLoader = (CircularProgressIndicator) G_2.c(podcastView, R.id.content_loader);
                    if (contentLoader != null) {
                        i = R.id.error_view;
                        ErrorView errorView = (ErrorView) G_2.c(podcastView, R.id.error_view);
                        if (errorView != null) {
                            i = R.id.gradient;
                            // The gradient is kept as a plain View with no cast, so a view of any
                            // type under that ID passes.
                            View gradient = G_2.c(podcastView, R.id.gradient);
                            if (gradient != null) {
                                i = R.id.podcast_recycler_view;
                                RecyclerView podcastRecyclerView = (RecyclerView) G_2.c(podcastView, R.id.podcast_recycler_view);
                                if (podcastRecyclerView != null) {
                                    i = R.id.toolbar;
                                    MaterialToolbar podcastToolbar = (MaterialToolbar) G_2.c(podcastView, R.id.toolbar);
                                    if (podcastToolbar != null) {
                                        // As in the player branch, the root must be a
                                        // ConstraintLayout.
                                        ConstraintLayout podcastLayout = (ConstraintLayout) podcastView;
                                        return new PodcastBinding(podcastLayout, contentLoader, errorView, gradient, podcastRecyclerView, podcastToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the six podcast lookups returns null; the message names the
                // ID stored last in i.
                String podcastMessage = "Missing required view with ID: ".concat(podcastView.getResources().getResourceName(i));
                throw new NullPointerException(podcastMessage);
            case 2:
                j_2<Object>[] briveDorProperties = BriveDorFragment.bindingProperties;
                BriveDorFragment briveDorFragment = (BriveDorFragment) fragment;
                k_2.f("this$0", briveDorFragment);
                // The navigation view model becomes the receiver of the first handler below.
                NavigationViewModel navigationViewModel = (NavigationViewModel) briveDorFragment.navigationViewModel.getValue();
                // The name and signature strings point this handler at
                // NavigationViewModel.navigate taking a WebAdvertisementItem; the numeric
                // arguments are passed as they stand.
                UpdateDateRangeHandler dateRangeHandler = new UpdateDateRangeHandler(1, navigationViewModel, NavigationViewModel.class, "navigate", "navigate(Lnl/selsaren/pubble/domain/model/WebAdvertisementItem;)V", 0);
                DateFormatter dateFormatter = briveDorFragment.dateFormatter;
                // dateFormatter is a field on the fragment that this class does not set. If it is
                // still null, the branch ends in an exception, so no adapter is built without a
                // formatter.
                if (dateFormatter == null) {
                    k_2.l("dateFormatter");
                    throw null;
                }
                // The second handler targets formatDateAs in DateFormatterKt, with the fragment's
                // formatter as the bound value. The adapter takes the navigation handler first and
                // the formatting handler second.
                return new BriveDorAdapter(dateRangeHandler, new UpdateDateFilterHandler(2, dateFormatter, DateFormatterKt.class, "formatDateAs", "formatDateAs(Lnl/selsaren/pubble/domain/dateformatter/DisplayDateFormatter;Lnl/selsaren/pubble/core_ui/enums/FormatOption;Ljava/util/Date;)Ljava/lang/String;", 1));
            default:
                j_2<Object>[] accountProperties = AccountFragment.bindingDelegates;
                AccountFragment accountFragment = (AccountFragment) fragment;
                k_2.f("this$0", accountFragment);
                // update is called with false. The branch returns r_2.a instead of a binding, so
                // callers using this kind get no view object back.
                accountFragment.getAccountViewModel().update(false);
                return r_2.a;
        }
    }

}

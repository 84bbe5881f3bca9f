/*
 * Supplies zero-argument actions chosen by an integer kind, each bound to a fragment that is cast
 * to the type that kind expects. Kind 0 creates the paging load-state adapter for the newspaper
 * stand, kind 1 builds the mini player's view binding from its root view, kind 2 starts a search
 * with the current search text, and every other kind stamps the fullscreen web view's load counter
 * with the current elapsed time. Kinds 0 and 1 return the object they build, while kind 2 and the
 * default return Unit.INSTANCE. Pairing a kind with the wrong fragment type throws
 * ClassCastException.
 */
package app.callbacks;

import loading.PagingLoadStateAdapter;
import app.player.MiniPlayerBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.player.ui.MiniPlayerFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;
import solidam.nedag.R;

public final class FragmentDeferredAction implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentDeferredAction(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                KProperty<Object>[] standProperties = NewspapersStandFragment.delegatedProperties;
                NewspapersStandFragment newspapersStandFragment = (NewspapersStandFragment) this.fragment;
                q7.k_2.f("this$0", newspapersStandFragment);
                // The adapter gets a FragmentCallback of kind 0 bound to the same fragment, so its
                // callback leads back to this fragment.
                return new PagingLoadStateAdapter(new FragmentCallback(0, newspapersStandFragment));
            case 1:
                KProperty<Object>[] playerProperties = MiniPlayerFragment.delegatedProperties;
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) this.fragment;
                q7.k_2.f("this$0", miniPlayerFragment);
                View root = miniPlayerFragment.U();
                // missingId is set to each id just before that id is looked up, so when a lookup
                // returns null the exception names exactly that view; for example, if the guide,
                // close button and cover image exist but the loading indicator does not, the throw
                // reports R.id.loading_indicator.
                int missingId = R.id.bottom_guide;
                // Both guidelines are only checked for presence and are not passed into the
                // binding.
                if (((Guideline) ViewBindings.findChildViewById(root, R.id.bottom_guide)) != null) {
                    missingId = R.id.close;
                    ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.close);
                    if (closeButton != null) {
                        missingId = R.id.cover_image;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.cover_image);
                        if (imageView != null) {
                            missingId = R.id.loading_indicator;
                            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(root, R.id.loading_indicator);
                            if (circularProgressIndicator != null) {
                                missingId = R.id.play_pause_button;
                                ImageButton playPauseButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.play_pause_button);
                                if (playPauseButton != null) {
                                    missingId = R.id.playback_progress;
                                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.playback_progress);
                                    if (linearProgressIndicator != null) {
                                        missingId = R.id.top_guide;
                                        if (((Guideline) ViewBindings.findChildViewById(root, R.id.top_guide)) != null) {
                                            missingId = R.id.track_list_name;
                                            TextView trackListName = (TextView) ViewBindings.findChildViewById(root, R.id.track_list_name);
                                            if (trackListName != null) {
                                                missingId = R.id.track_name;
                                                TextView trackName = (TextView) ViewBindings.findChildViewById(root, R.id.track_name);
                                                if (trackName != null) {
                                                    // Reached only when all nine lookups succeed; the
                                                    // root must itself be a ConstraintLayout or this
                                                    // cast throws.
                                                    return new MiniPlayerBinding((ConstraintLayout) root, closeButton, imageView, circularProgressIndicator, playPauseButton, linearProgressIndicator, trackListName, trackName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name so the message
                // identifies the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            case 2:
                KProperty<Object>[] searchProperties = SearchFragment.delegatedProperties;
                SearchFragment searchFragment = (SearchFragment) this.fragment;
                q7.k_2.f("this$0", searchFragment);
                // String.valueOf turns a null text into the string "null" instead of throwing, so
                // the search always receives a non-null query.
                searchFragment.getSearchViewModel().search(String.valueOf(searchFragment.getBinding().searchInput.getText()));
                return Unit.INSTANCE;
            default:
                KProperty<Object>[] webViewProperties = FullscreenWebViewFragment.delegatedProperties;
                FullscreenWebViewFragment fullscreenWebViewFragment = (FullscreenWebViewFragment) this.fragment;
                q7.k_2.f("this$0", fullscreenWebViewFragment);
                // elapsedRealtimeNanos is a monotonic clock that keeps counting through deep
                // sleep, so each call yields a value no smaller than the one before.
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The fresh timestamp goes to loadCounter together with a null first argument.
                fullscreenWebViewFragment.getViewModel().loadCounter.i(null, Long.valueOf(elapsedRealtimeNanos));
                return Unit.INSTANCE;
        }
    }
}

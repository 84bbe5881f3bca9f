/*
 * Produces an object for a fragment on demand, chosen by kind. Kind 0 gives a load-state adapter
 * for downloads, kind 1 a progress-reporting web chrome client for the article screen, and kinds
 * 2, 3 and any other give view bindings for the podcasts overview, image viewer and authentication
 * screens. The binding branches look up each required child of requireView() by id in a fixed
 * order and build the binding only when every one is found. Otherwise they throw a
 * NullPointerException naming the first missing id. Because they call requireView(), those
 * branches may only run once the fragment's view exists.
 */
package app.newspapers.downloads;

import account.AuthenticationBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialogs.ImageViewerFragment;
import loading.PagingLoadStateAdapter;

import binding.ViewBinder;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import functions.Function0;

import imageviewer.ImageViewerBinding;

import internal.Intrinsics;

import nl.selsaren.pubble.account.ui.authentication.AuthenticationFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.core_ui.error.ErrorView;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;

import podcasts.PodcastsOverviewBinding;

import reflect.KProperty;

import solidam.nedag.R;

import webview2.ProgressWebChromeClient;

public final class FragmentSupplier implements Function0 {
    /**
     * Picks the branch in invoke, and the fragment must be of the type that branch casts to.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentSupplier(int i, Fragment fragment) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Default id reported as missing. Only the podcasts branch relies on it, for the case
        // where every view except the toolbar is found.
        int i = R.id.toolbar;
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                KProperty<Object>[] downloadsProperties = DownloadsOverviewFragment.propertyDelegates;
                DownloadsOverviewFragment downloadsOverviewFragment = (DownloadsOverviewFragment) fragment;
                Intrinsics.checkNotNullParameter("this$0", downloadsOverviewFragment);
                // The retry action is an ArgumentSupplier of kind 0, which calls retry on this
                // fragment's list adapter.
                return new PagingLoadStateAdapter(new ArgumentSupplier(0, downloadsOverviewFragment));
            case 1:
                KProperty<Object>[] articleProperties = ArticleFragment2.properties;
                ArticleFragment2 articleFragment2 = (ArticleFragment2) fragment;
                Intrinsics.checkNotNullParameter("this$0", articleFragment2);
                // Hands the binding's progress bar to the chrome client, so getBinding must
                // already work when this runs.
                return new ProgressWebChromeClient(articleFragment2.getBinding().progressBar);
            case 2:
                KProperty<Object>[] podcastProperties = PodcastsOverviewFragment.propertyDelegates;
                Fragment podcastsFragment = (PodcastsOverviewFragment) fragment;
                Intrinsics.checkNotNullParameter("this$0", podcastsFragment);
                View podcastsView = podcastsFragment.requireView();
                // Tracks the id of the first required view that is missing; stays on the toolbar if only that one is.
                int missingId = R.id.appbar;
                // The appbar is only checked for presence and is not passed to the binding. Each
                // successful lookup moves missingId to the next id before trying it, so on failure
                // missingId already names that id. For example, if appbar is found and
                // content_loader is missing, content_loader is reported.
                if (((AppBarLayout) ViewBinder.findChildViewById(podcastsView, R.id.appbar)) != null) {
                    missingId = R.id.content_loader;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBinder.findChildViewById(podcastsView, R.id.content_loader);
                    if (circularProgressIndicator != null) {
                        missingId = R.id.error_view;
                        ErrorView errorView = (ErrorView) ViewBinder.findChildViewById(podcastsView, R.id.error_view);
                        if (errorView != null) {
                            missingId = R.id.podcast_components_recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(podcastsView, R.id.podcast_components_recycler_view);
                            if (recyclerView != null) {
                                missingId = R.id.swipeContainer;
                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBinder.findChildViewById(podcastsView, R.id.swipeContainer);
                                if (swipeRefreshLayout != null) {
                                    // A missing toolbar is the only failure with no else branch,
                                    // so i keeps its initial R.id.toolbar and the toolbar is
                                    // reported.
                                    MaterialToolbar materialToolbar = (MaterialToolbar) ViewBinder.findChildViewById(podcastsView, R.id.toolbar);
                                    if (materialToolbar != null) {
                                        return new PodcastsOverviewBinding((ConstraintLayout) podcastsView, circularProgressIndicator, errorView, recyclerView, swipeRefreshLayout, materialToolbar);
                                    }
                                } else {
                                    i = missingId;
                                }
                            } else {
                                i = missingId;
                            }
                        } else {
                            i = missingId;
                        }
                    } else {
                        i = missingId;
                    }
                } else {
                    i = missingId;
                }
                // getResourceName turns the int id into its package-qualified resource name, so
                // the message names the layout id rather than a raw number.
                String podcastsResourceName = podcastsView.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(podcastsResourceName));
            case 3:
                ImageViewerFragment.Companion companion = ImageViewerFragment.Companion;
                ImageViewerFragment imageViewerFragment = (ImageViewerFragment) fragment;
                Intrinsics.checkNotNullParameter("this$0", imageViewerFragment);
                View imageViewerView = imageViewerFragment.requireView();
                // Only the image view is required, and the root is cast to ConstraintLayout, so
                // the layout's root must be one.
                SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) ViewBinder.findChildViewById(imageViewerView, R.id.image);
                if (subsamplingScaleImageView != null) {
                    return new ImageViewerBinding((ConstraintLayout) imageViewerView, subsamplingScaleImageView);
                }
                String imageResourceName = imageViewerView.getResources().getResourceName(R.id.image);
                throw new NullPointerException("Missing required view with ID: ".concat(imageResourceName));
            default:
                KProperty<Object>[] authenticationProperties = AuthenticationFragment.delegatedProperties;
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) fragment;
                Intrinsics.checkNotNullParameter("this$0", authenticationFragment);
                View authenticationView = authenticationFragment.requireView();
                // This uses the same first-missing tracking as the podcasts branch, but each
                // failing nested if falls through to the shared throw, so no else assignments are
                // needed.
                int authenticationMissingId = R.id.logo;
                // The logo and title are only checked for presence. Only the root and the toolbar
                // go into the binding.
                if (((ImageView) ViewBinder.findChildViewById(authenticationView, R.id.logo)) != null) {
                    authenticationMissingId = R.id.title;
                    if (((TextView) ViewBinder.findChildViewById(authenticationView, R.id.title)) != null) {
                        authenticationMissingId = R.id.toolbar;
                        MaterialToolbar authenticationToolbar = (MaterialToolbar) ViewBinder.findChildViewById(authenticationView, R.id.toolbar);
                        if (authenticationToolbar != null) {
                            return new AuthenticationBinding((ConstraintLayout) authenticationView, authenticationToolbar);
                        }
                    }
                }
                String authenticationResourceName = authenticationView.getResources().getResourceName(authenticationMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(authenticationResourceName));
        }
    }
}

/*
 * Fragment-level component that fills the injected fields of each fragment type, with one method
 * per type. Every value comes from the app component. Article and full-screen web view fragments
 * get a JS bridge built from an auth store and a shared static coroutine scope. Most list and
 * player fragments get a value from AppComponent.provideDateFormatter. Providers supply analytics
 * and ads. View model factory keys come from the activity component, so fragments and the activity
 * resolve the same view models.
 */
package app.injection;

import app.usecase.EventProcessor;

import dagger.internal.Preconditions;

import app.platform.AppPlatform;

import kotlinx.coroutines.CoroutineScope;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import jsbridge.PubbleJsBridge;

import nl.selsaren.pubble.article.ui.ArticleFragment;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;
import nl.selsaren.pubble.grid.ui.GridFragment;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;
import nl.selsaren.pubble.newspapersstand.ui.reader.NewspaperReaderFragment;
import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;
import app.ui.onboarding.SelectorSlideFragment;
import nl.selsaren.pubble.player.ui.PlayerFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastFragment;
import nl.selsaren.pubble.podcast.ui.fragments.PodcastsOverviewFragment;
import nl.selsaren.pubble.search.ui.SearchFragment;
import nl.selsaren.pubble.brivedor.ui.BriveDorFragment;

public final class FragmentInjector extends FragmentBase {
    public final AppComponent appComponent;
    public final ActivityComponentImpl activityComponent;

    public FragmentInjector(AppComponent appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates instead of building its own set, so the view model key list lives only in
        // ActivityComponentImpl.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void onArticle(ArticleFragment2 articleFragment2) {
        AppComponent appComponent = this.appComponent;
        // The auth store is obtained on each injection and is not kept in this component.
        EventProcessor authStore = appComponent.createAuthStore();
        // The getClass() result is unused. The call only dereferences preferencesModule, so a null
        // module throws NullPointerException here.
        appComponent.preferencesModule.getClass();
        CoroutineScope workScheduler = AppPlatform.workScheduler;
        // Dagger's checkNotNull throws NullPointerException when the static scope has not been
        // set, before any bridge is built.
        Preconditions.checkNotNull(workScheduler);
        // injectFullscreenWebView and onArticleFragment repeat these same steps, so a change to
        // how the bridge is built must be made in all three methods.
        articleFragment2.pubbleJsBridge = new PubbleJsBridge(authStore, workScheduler);
    }

    @Override
    public final void injectFullscreenWebView(FullscreenWebViewFragment fullscreenWebViewFragment) {
        AppComponent appComponent = this.appComponent;
        EventProcessor authStore = appComponent.createAuthStore();
        appComponent.preferencesModule.getClass();
        CoroutineScope workScheduler = AppPlatform.workScheduler;
        Preconditions.checkNotNull(workScheduler);
        fullscreenWebViewFragment.pubbleJsBridge = new PubbleJsBridge(authStore, workScheduler);
    }

    @Override
    public final void bindPlayer(PlayerFragment playerFragment) {
        // playerHelper receives the provideDateFormatter value, which other fragments store as
        // dateFormatter.
        playerFragment.playerHelper = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void inject(NewspapersStandFragment newspapersStandFragment) {
        // provideDateFormatter is a static helper that takes the component and is called again at
        // every injection.
        newspapersStandFragment.dateFormatter = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void inject(DownloadsOverviewFragment downloadsOverviewFragment) {
        downloadsOverviewFragment.dateFormatter = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void injectPodcastFragment(PodcastFragment podcastFragment) {
        podcastFragment.dateFormatter = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void injectNewspaperReader(NewspaperReaderFragment newspaperReaderFragment) {
        // Only this method and injectGrid read providers on the component instead of using
        // provideDateFormatter.
        newspaperReaderFragment.analytics = this.appComponent.analyticsWrapperProvider.get();
    }

    @Override
    public final void injectSearch(SearchFragment searchFragment) {
        searchFragment.dateFormatter = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void injectBriveDor(BriveDorFragment briveDorFragment) {
        briveDorFragment.dateFormatter = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void onArticleFragment(ArticleFragment articleFragment) {
        AppComponent appComponent = this.appComponent;
        EventProcessor authStore = appComponent.createAuthStore();
        appComponent.preferencesModule.getClass();
        CoroutineScope workScheduler = AppPlatform.workScheduler;
        Preconditions.checkNotNull(workScheduler);
        articleFragment.pubbleJsBridge = new PubbleJsBridge(authStore, workScheduler);
    }

    @Override
    public final void injectPodcastEpisodeFragment(PodcastEpisodeFragment podcastEpisodeFragment) {
        podcastEpisodeFragment.dateFormatter = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void injectPodcastsOverviewFragment(PodcastsOverviewFragment podcastsOverviewFragment) {
        podcastsOverviewFragment.dateFormatter = AppComponent.provideDateFormatter(this.appComponent);
    }

    @Override
    public final void injectGrid(GridFragment gridFragment) {
        AppComponent appComponent = this.appComponent;
        // Ads come from a provider get() call, while the formatter comes from the static helper;
        // both are read from the same app component.
        gridFragment.adViewManager = appComponent.adLoaderProvider.get();
        gridFragment.dateFormatter = AppComponent.provideDateFormatter(appComponent);
    }

    @Override
    public final void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
        // Onboarding fragments have no injected fields.
    }

    /**
     * Selector slide fragments likewise receive nothing.
     */
    @Override
    public final void injectSelectorSlideFragment(SelectorSlideFragment selectorSlideFragment) {
    }
}

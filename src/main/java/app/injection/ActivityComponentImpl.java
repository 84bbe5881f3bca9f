/*
 * Activity-level component that hands out fragment component builders, view model factory keys and
 * field injection for MainActivity. It keeps the app component and view model component it was
 * created with. It passes both, together with itself, to every builder it makes, so fragment
 * components share the same app and retained state. FragmentInjector also reaches
 * getHiltInternalFactoryFactory, so fragments see the same key set as the activity.
 */
package app.injection;

import builders.FragmentComponentBuilder;

import com.google.common.collect.ImmutableSet;

import com.google.android.gms.internal.ads.N5_2;

import nl.selsaren.pubble.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ActivityBase {
    /**
     * Always this. It is passed to FragmentComponentBuilder as the activity component.
     */
    public final ActivityComponentImpl componentRef;
    public final AppComponent appComponent;
    public final ViewModelComponentImpl viewModelComponent;

    public ActivityComponentImpl(AppComponent appComponent, ViewModelComponentImpl viewModelComponent) {
        this.componentRef = this;
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder; nothing is cached here.
        return new FragmentComponentBuilder(this.appComponent, this.viewModelComponent, this.componentRef);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys are fully qualified view model class names held as plain strings. A new view model
        // must be added here by name, and a misspelled or moved class name still compiles but is
        // not matched. ImmutableSet.of merges the six leading names and the array into one set, so
        // a duplicated name would appear only once.
        ImmutableSet<String> viewModelKeys = ImmutableSet.of("nl.selsaren.pubble.account.ui.AccountViewModel", "nl.selsaren.pubble.article.viewmodels.ArticleViewModel", "nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel", "nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel", "nl.selsaren.pubble.news.ui.BottomMenuViewModel", "nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel", new String[]{"nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel", "nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel", "nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel", "nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel", "nl.selsaren.pubble.grid.ui.GridViewModel", "nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel", "nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel", "nl.selsaren.pubble.account.ui.login.LoginViewModel", "nl.selsaren.pubble.core.viewmodels.MainViewModel", "nl.selsaren.pubble.mynews.ui.MyNewsViewModel", "nl.selsaren.pubble.core.viewmodels.NavigationViewModel", "nl.selsaren.pubble.news.ui.NewsfeedViewModel", "nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerViewModel", "nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel", "nl.selsaren.pubble.onboarding.ui.OnboardingViewModel", "nl.selsaren.pubble.player.ui.PlayerViewModel", "nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel", "nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel", "nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel", "nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel", "nl.selsaren.puzzle.ui.PuzzleViewModel", "nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel", "nl.selsaren.pubble.account.ui.register.RegisterViewModel", "nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel", "nl.selsaren.pubble.search.ui.SearchViewModel", "nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel", "nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel", "nl.selsaren.pubble.brivedor.ui.BriveDorViewModel"});
        ViewModelComponentImpl viewModelComponentImpl = this.viewModelComponent;
        AppComponent appComponentImpl = this.appComponent;
        // The Hilt factory wraps the set and a new N5_2 built from the same two components, and it
        // is rebuilt on every call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, new N5_2(appComponentImpl, viewModelComponentImpl));
    }

    @Override
    public final void injectActivity(MainActivity activity) {
        // Field and provider names do not match. For example, featureHandler is filled from
        // adProviderFactory. Go by the pairing here, not by the names.
        activity.analytics = this.appComponent.analyticsWrapperProvider.get();
        // get() is called on each provider at every injection, so whether instances are shared
        // depends on how each provider is scoped.
        activity.featureHandler = this.appComponent.adProviderFactory.get();
        activity.appUpdater = this.appComponent.locationProvider.get();
    }
}

/*
 * Supplies the app's view models on request by class name. The constructor gives each view model a
 * SwitchingProvider with a fixed integer id, and getHiltViewModelMap maps each fully qualified
 * class name to that provider. When get is called on a provider, it runs the switch case for its
 * id, which wraps values from AppComponent in new use case objects and constructs the view model.
 * Every provider holds this same instance, so all view models built through it share its
 * AppComponent and SavedStateHandle. The static create*Dependencies helpers build the dependency
 * bundles that several cases pass on, and nothing built here is cached.
 */
package app.injection;

import dagger.hilt.android.ViewModelLifecycle;

import app.newspapers.NewspaperDataSource;

import app.platform.AppPlatform;

import app.content.ContentApiClient;

import app.banners.ApiUrlResolver;
import app.banners.NotificationBannersRepository;
import app.banners.PagePathResolver;

import app.usecase.AppConfigUseCase;
import app.usecase.AppPreferenceUseCase;
import app.usecase.AuthenticateUseCase;
import app.usecase.BottomNavUseCase;
import app.usecase.ConsentRepository;
import app.usecase.ContentDependencies;
import app.usecase.CoreDependencies;
import app.usecase.CreateAccountUseCase;
import app.usecase.DeleteAccountUseCase;
import app.usecase.DeleteDownloadedIssues;
import app.usecase.DeleteSavedArticleUseCase;
import app.usecase.DeleteSearchKeywordsUseCase;
import app.usecase.EventsFlowFactory;
import app.usecase.FeedDependencies;
import app.usecase.GetAppConfigurationUseCase;
import app.usecase.GetAppPreference;
import app.usecase.GetArticle;
import app.usecase.GetArticleVoiceOverMedia;
import app.usecase.GetEventFromCache;
import app.usecase.GetMyNewsTabs;
import app.usecase.GetNewspaperCategoriesUseCase;
import app.usecase.GetPageByPathRouteInfoUseCase;
import app.usecase.GetSessionUseCase;
import app.usecase.GetTimelinePages;
import app.usecase.GetUserStatusUseCase;
import app.usecase.MenuItemFinder;
import app.usecase.NewsDependencies;
import app.usecase.NewspaperEventsUseCase;
import app.usecase.NewspaperIssuesUseCase;
import app.usecase.NewspaperPublicationsUseCase;
import app.usecase.NewspapersRepository;
import app.usecase.ObserveAppPreferenceDataUseCase;
import app.usecase.ObserveAppPreferencesUseCase;
import app.usecase.ObserveReadArticlesUseCase;
import app.usecase.ObserveSavedArticlesFlowUseCase;
import app.usecase.ObserveSearchHistoryUseCase;
import app.usecase.ObserveUserPreferencesUseCase;
import app.usecase.PersistAuthenticationStatus;
import app.usecase.PersistDeletionStrategy;
import app.usecase.PersistMeteringPreference;
import app.usecase.PersistOnboardingPreference;
import app.usecase.PersistPublicationPreference;
import app.usecase.PersistReadArticlesRetentionPeriodPreferenceUseCase;
import app.usecase.PersistRegionPreferenceUseCase;
import app.usecase.PersistSearchKeywordUseCase;
import app.usecase.ReadArticlesUseCase;
import app.usecase.ReadStateUseCase;
import app.usecase.ResolvePagePathUseCase;
import app.usecase.SaveArticleUseCase;
import app.usecase.SearchArticlesUseCase;
import app.usecase.SearchHistoryRepository;
import app.usecase.SendResetPasswordInstructions;
import app.usecase.SetFontScaleUseCase;
import app.usecase.SettingsUseCase;
import app.usecase.SyncSavedArticlesUseCase;
import app.usecase.UpdateNewsletterSubscriptionUseCase;
import app.usecase.WindowInsetsListener;

import app.article.OnboardingConfig;

import app.consenttracking.ConsentTracker;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import app.layouts.LayoutArrayReader;


import app.repository.AppPreferenceRepository;
import app.repository.NewspaperRepository;

import app.ui.callbacks.FeedLoader;

import deeplink.DeeplinkHandler;

import domain.SelectorRepository;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import com.google.common.collect.ImmutableMap;

import nl.selsaren.pubble.account.ui.AccountViewModel;
import nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel;
import nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel;
import nl.selsaren.pubble.account.ui.login.LoginViewModel;
import nl.selsaren.pubble.account.ui.register.RegisterViewModel;
import nl.selsaren.pubble.article.viewmodels.ArticleViewModel;
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel;
import nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel;
import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel;
import nl.selsaren.pubble.core.viewmodels.MainViewModel;
import nl.selsaren.pubble.core.viewmodels.NavigationViewModel;
import nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel;
import nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel;
import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel;
import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel;
import nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel;
import nl.selsaren.pubble.grid.ui.GridViewModel;
import nl.selsaren.pubble.mynews.ui.MyNewsViewModel;
import nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel;
import nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel;
import nl.selsaren.pubble.news.ui.BottomMenuViewModel;
import nl.selsaren.pubble.news.ui.NewsfeedViewModel;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerViewModel;
import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel;
import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel;
import nl.selsaren.pubble.onboarding.ui.OnboardingViewModel;
import nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel;
import nl.selsaren.pubble.player.ui.PlayerViewModel;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel;
import nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel;
import nl.selsaren.pubble.search.ui.SearchViewModel;
import nl.selsaren.pubble.brivedor.ui.BriveDorViewModel;
import nl.selsaren.puzzle.ui.PuzzleViewModel;

import solidam.nedag.R;

// View model component: one switching provider per view model, keyed by the view model's class name.
public final class ViewModelProviders extends ServiceBase {
	/**
	 * The application-level component that every case draws repositories and providers from.
	 * SwitchingProvider.get reaches it both through its own component field and through
	 * owner.component; these are the same object, because the constructor passes this same
	 * component to each provider along with itself.
	 */
	public final AppComponent component;
	/**
	 * Passed into the view models of cases 1, 9, 10, 11, 12, 17, 19, 22, 23, 25, 31 and 33. Each
	 * provider reads this one field, so every view model this instance builds with a handle gets
	 * the same one.
	 */
	public final SavedStateHandle savedStateHandle;
	public final ViewModelLifecycle parentContext;
	/**
	 * getHiltViewModelMap pairs each provider field with a class name, and the id given to the
	 * field in the constructor picks the switch case. A field whose id points at another case
	 * would make the map hand out a different view model under that name.
	 */
	public final SwitchingProvider accountViewModelProvider;
	public final SwitchingProvider articleViewModelProvider;
	public final SwitchingProvider authenticationViewModelProvider;
	public final SwitchingProvider bootstrapViewModelProvider;
	public final SwitchingProvider bottomMenuViewModelProvider;
	public final SwitchingProvider datePickerDialogViewModelProvider;
	public final SwitchingProvider downloadsOverviewViewModelProvider;
	public final SwitchingProvider fontScaleDialogViewModelProvider;
	public final SwitchingProvider forgotPasswordViewModelProvider;
	public final SwitchingProvider fullScreenWebViewViewModelProvider;
	public final SwitchingProvider gridViewModelProvider;
	public final SwitchingProvider imageGalleryDialogViewModelProvider;
	public final SwitchingProvider imageLinkDialogViewModelProvider;
	public final SwitchingProvider loginViewModelProvider;
	public final SwitchingProvider mainViewModelProvider;
	public final SwitchingProvider myNewsViewModelProvider;
	public final SwitchingProvider navigationViewModelProvider;
	public final SwitchingProvider newsfeedViewModelProvider;
	public final SwitchingProvider newspapersStandPagerViewModelProvider;
	public final SwitchingProvider newspapersStandViewModelProvider;
	public final SwitchingProvider onboardingViewModelProvider;
	public final SwitchingProvider playerViewModelProvider;
	public final SwitchingProvider podcastEpisodeViewModelProvider;
	public final SwitchingProvider podcastViewModelProvider;
	public final SwitchingProvider podcastsOverviewViewModelProvider;
	public final SwitchingProvider pubbleConsentViewModelProvider;
	public final SwitchingProvider puzzleViewModelProvider;
	public final SwitchingProvider readArticlesViewModelProvider;
	public final SwitchingProvider registerViewModelProvider;
	public final SwitchingProvider savedArticlesViewModelProvider;
	public final SwitchingProvider searchViewModelProvider;
	public final SwitchingProvider selectorDialogViewModelProvider;
	public final SwitchingProvider selectorSlideViewModelProvider;
	/**
	 * Id 33, the last; together with the fields above it makes 34 providers, the same number given
	 * as the size hint in getHiltViewModelMap.
	 */
	public final SwitchingProvider briveDorViewModelProvider;

	/**
	 * Ids 0 to 33 must each match a case in SwitchingProvider.get with the same view model. Adding
	 * a view model needs a field, an unused id, a case for that id, a map entry, and a higher
	 * count in getHiltViewModelMap.
	 */
	public ViewModelProviders(AppComponent component, ViewModelComponentImpl viewModelComponent, ViewModelLifecycle parentContext, SavedStateHandle savedStateHandle) {
		// Providers read component and savedStateHandle from this object only inside get.
		// Assigning both before any provider is created means they are always set by the time a
		// provider can be asked for a view model.
		this.component = component;
		this.savedStateHandle = savedStateHandle;
		this.parentContext = parentContext;
		// Ids run from 0 upward in the same order as the map entries and the switch cases, which
		// makes the three lists easy to compare line by line. Lookup goes by key and by id, so
		// this order has no effect on behaviour.
		accountViewModelProvider = new SwitchingProvider<>(component, this, 0);
		articleViewModelProvider = new SwitchingProvider<>(component, this, 1);
		authenticationViewModelProvider = new SwitchingProvider<>(component, this, 2);
		bootstrapViewModelProvider = new SwitchingProvider<>(component, this, 3);
		bottomMenuViewModelProvider = new SwitchingProvider<>(component, this, 4);
		datePickerDialogViewModelProvider = new SwitchingProvider<>(component, this, 5);
		downloadsOverviewViewModelProvider = new SwitchingProvider<>(component, this, 6);
		fontScaleDialogViewModelProvider = new SwitchingProvider<>(component, this, 7);
		forgotPasswordViewModelProvider = new SwitchingProvider<>(component, this, 8);
		fullScreenWebViewViewModelProvider = new SwitchingProvider<>(component, this, 9);
		gridViewModelProvider = new SwitchingProvider<>(component, this, 10);
		imageGalleryDialogViewModelProvider = new SwitchingProvider<>(component, this, 11);
		imageLinkDialogViewModelProvider = new SwitchingProvider<>(component, this, 12);
		loginViewModelProvider = new SwitchingProvider<>(component, this, 13);
		mainViewModelProvider = new SwitchingProvider<>(component, this, 14);
		myNewsViewModelProvider = new SwitchingProvider<>(component, this, 15);
		navigationViewModelProvider = new SwitchingProvider<>(component, this, 16);
		newsfeedViewModelProvider = new SwitchingProvider<>(component, this, 17);
		newspapersStandPagerViewModelProvider = new SwitchingProvider<>(component, this, 18);
		newspapersStandViewModelProvider = new SwitchingProvider<>(component, this, 19);
		onboardingViewModelProvider = new SwitchingProvider<>(component, this, 20);
		playerViewModelProvider = new SwitchingProvider<>(component, this, 21);
		podcastEpisodeViewModelProvider = new SwitchingProvider<>(component, this, 22);
		podcastViewModelProvider = new SwitchingProvider<>(component, this, 23);
		podcastsOverviewViewModelProvider = new SwitchingProvider<>(component, this, 24);
		pubbleConsentViewModelProvider = new SwitchingProvider<>(component, this, 25);
		puzzleViewModelProvider = new SwitchingProvider<>(component, this, 26);
		readArticlesViewModelProvider = new SwitchingProvider<>(component, this, 27);
		registerViewModelProvider = new SwitchingProvider<>(component, this, 28);
		savedArticlesViewModelProvider = new SwitchingProvider<>(component, this, 29);
		searchViewModelProvider = new SwitchingProvider<>(component, this, 30);
		selectorDialogViewModelProvider = new SwitchingProvider<>(component, this, 31);
		selectorSlideViewModelProvider = new SwitchingProvider<>(component, this, 32);
		// 33 is the highest id assigned. A provider created with any other id would still
		// construct without error here, but would reach the default branch in get and throw there
		// on first use.
		briveDorViewModelProvider = new SwitchingProvider<>(component, this, 33);
	}

	/**
	 * Builds a new CoreDependencies on each call from the component's user data source and its
	 * current app preferences value. Cases 0, 1, 3, 17 and 31 call it, so each of those view
	 * models gets its own bundle object; whether the wrapped objects are shared depends on the
	 * component's providers.
	 */
	public static CoreDependencies createCoreDependencies(ViewModelProviders owner) {
		AppComponent component = owner.component;
		return new CoreDependencies(component.createUserDataSource(), component.appPreferencesProvider.get());
	}

	/**
	 * Used by cases 10, 22, 23, 24, 27 and 29. The user data source comes last here, while
	 * createCoreDependencies passes it first, so argument order is specific to each bundle's
	 * constructor.
	 */
	public static ContentDependencies createContentDependencies(ViewModelProviders owner) {
		AppComponent component = owner.component;
		return new ContentDependencies(component.createAppInfo(), component.appPreferencesProvider.get(), component.createUserDataSource());
	}

	/**
	 * Pairs the news provider's value with app preferences. Cases 10, 22, 23 and 24 pass this
	 * bundle together with the feed and content bundles.
	 */
	public static NewsDependencies createNewsDependencies(ViewModelProviders owner) {
		AppComponent component = owner.component;
		return new NewsDependencies(component.newsProvider.get(), component.appPreferencesProvider.get());
	}

	/**
	 * Wraps only the feed provider's value and is called in the same four cases as
	 * createNewsDependencies.
	 */
	public static FeedDependencies createFeedDependencies(ViewModelProviders owner) {
		return new FeedDependencies(owner.component.feedProvider.get());
	}

	/**
	 * Builds a new immutable map on every call, keyed by each view model's fully qualified class
	 * name. A lookup with a name that is not listed here finds no provider, so a view model class
	 * without an entry cannot be created through this map.
	 */
	@Override
	public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
		// 34 is only a capacity hint and does not limit the map, but it matches the provider
		// count. Guava's build throws IllegalArgumentException when two entries share a key, so a
		// copied line with an unchanged key fails on the first call.
		ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(34);
		// The raw Builder accepts the raw SwitchingProvider fields as values without casts. What
		// each provider really returns is never checked here; it is fixed only by the id inside
		// get.
		builder.put("nl.selsaren.pubble.account.ui.AccountViewModel", accountViewModelProvider);
		builder.put("nl.selsaren.pubble.article.viewmodels.ArticleViewModel", articleViewModelProvider);
		builder.put("nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel", authenticationViewModelProvider);
		builder.put("nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel", bootstrapViewModelProvider);
		builder.put("nl.selsaren.pubble.news.ui.BottomMenuViewModel", bottomMenuViewModelProvider);
		builder.put("nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel", datePickerDialogViewModelProvider);
		builder.put("nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel", downloadsOverviewViewModelProvider);
		builder.put("nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel", fontScaleDialogViewModelProvider);
		builder.put("nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel", forgotPasswordViewModelProvider);
		builder.put("nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel", fullScreenWebViewViewModelProvider);
		builder.put("nl.selsaren.pubble.grid.ui.GridViewModel", gridViewModelProvider);
		builder.put("nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel", imageGalleryDialogViewModelProvider);
		builder.put("nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel", imageLinkDialogViewModelProvider);
		builder.put("nl.selsaren.pubble.account.ui.login.LoginViewModel", loginViewModelProvider);
		builder.put("nl.selsaren.pubble.core.viewmodels.MainViewModel", mainViewModelProvider);
		builder.put("nl.selsaren.pubble.mynews.ui.MyNewsViewModel", myNewsViewModelProvider);
		builder.put("nl.selsaren.pubble.core.viewmodels.NavigationViewModel", navigationViewModelProvider);
		builder.put("nl.selsaren.pubble.news.ui.NewsfeedViewModel", newsfeedViewModelProvider);
		builder.put("nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerViewModel", newspapersStandPagerViewModelProvider);
		builder.put("nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel", newspapersStandViewModelProvider);
		builder.put("nl.selsaren.pubble.onboarding.ui.OnboardingViewModel", onboardingViewModelProvider);
		builder.put("nl.selsaren.pubble.player.ui.PlayerViewModel", playerViewModelProvider);
		builder.put("nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel", podcastEpisodeViewModelProvider);
		builder.put("nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel", podcastViewModelProvider);
		builder.put("nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel", podcastsOverviewViewModelProvider);
		builder.put("nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel", pubbleConsentViewModelProvider);
		// This key sits under nl.selsaren.puzzle rather than nl.selsaren.pubble, matching the
		// import of PuzzleViewModel. The string has to match the class's real package, or the
		// lookup for that view model finds nothing.
		builder.put("nl.selsaren.puzzle.ui.PuzzleViewModel", puzzleViewModelProvider);
		builder.put("nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel", readArticlesViewModelProvider);
		builder.put("nl.selsaren.pubble.account.ui.register.RegisterViewModel", registerViewModelProvider);
		builder.put("nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel", savedArticlesViewModelProvider);
		builder.put("nl.selsaren.pubble.search.ui.SearchViewModel", searchViewModelProvider);
		builder.put("nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel", selectorDialogViewModelProvider);
		builder.put("nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel", selectorSlideViewModelProvider);
		builder.put("nl.selsaren.pubble.brivedor.ui.BriveDorViewModel", briveDorViewModelProvider);
		// The result cannot be modified by callers. Adding a view model means adding an entry in
		// this method, not putting one into the returned map.
		return builder.build();
	}

	/**
	 * One class stands in for 34 provider types. Each instance keeps an id and dispatches on it
	 * inside get, so the type parameter T is only asserted by the unchecked casts there and is not
	 * checked when the provider is created.
	 */
	public static final class SwitchingProvider<T> implements Provider<T> {
		/**
		 * The same object as owner.component, since the enclosing constructor passes its own
		 * component and itself. The cases use the two names interchangeably.
		 */
		public final AppComponent component;
		/**
		 * Gives the cases access to savedStateHandle, and is the argument passed to the static
		 * create*Dependencies helpers.
		 */
		public final ViewModelProviders owner;
		/**
		 * Set once at construction and never changed, so a given provider always builds the same
		 * view model class.
		 */
		public final int id;

		public SwitchingProvider(AppComponent component, ViewModelProviders owner, int id) {
			this.component = component;
			this.owner = owner;
			this.id = id;
		}

		/**
		 * Constructs a new view model on every call, along with new use case objects around
		 * whatever the component's providers return. Nothing here stores the result. The cast to T
		 * is unchecked, so if T is not the built class, the ClassCastException appears where the
		 * caller uses the value rather than here.
		 */
		@Override
		public final T get() {
			switch (id) {
				case 0: // nl.selsaren.pubble.account.ui.AccountViewModel
				{
					// homeFeedProvider.get is called separately for each wrapper in this case.
					// Whether the wrappers receive the same repository depends on that provider's
					// scope, which this code does not set.
					ContentApiClient contentApiClient = new ContentApiClient(owner.component.homeFeedProvider.get());
					PersistMeteringPreference persistMeteringPreference = new PersistMeteringPreference(owner.component.homeFeedProvider.get());
					NewspaperRepository newspaperRepository = owner.component.homeFeedProvider.get();
					// NewspaperDataSource is created with no arguments and gets its repository by
					// field assignment. That assignment has to come before the AccountViewModel
					// call, so the view model receives a data source whose repository is already
					// set.
					NewspaperDataSource newspaperDataSource = new NewspaperDataSource();
					newspaperDataSource.newspaperRepository = newspaperRepository;
					// With 19 positional arguments, the most of any case, the list has to follow
					// AccountViewModel's parameter order exactly. It also draws on both
					// downloadProvider, for the read articles use cases, and articleListProvider,
					// for account deletion.
					return (T) new AccountViewModel(contentApiClient, persistMeteringPreference, newspaperDataSource, new PersistDeletionStrategy(owner.component.homeFeedProvider.get()), component.authStatusProvider.get(), new GetUserStatusUseCase(owner.component.delegate.get()), new SettingsUseCase(owner.component.sectionProvider.get()), new DeleteAccountUseCase(owner.component.articleListProvider.get()), new UpdateNewsletterSubscriptionUseCase(owner.component.sectionProvider.get()), new ObserveUserPreferencesUseCase(owner.component.appPreferencesProvider.get()), component.regionPreferenceProvider.get(), component.analyticsWrapperProvider.get(), component.createAppInfo(), component.trackingProvider.get(), component.bookmarkProvider.get(), new WindowInsetsListener(owner.component.appPreferencesProvider.get()), new PersistReadArticlesRetentionPeriodPreferenceUseCase(owner.component.downloadProvider.get(), owner.component.appPreferencesProvider.get()), new ReadArticlesUseCase(owner.component.downloadProvider.get()), createCoreDependencies(owner));
				}
				case 1: // nl.selsaren.pubble.article.viewmodels.ArticleViewModel
				{
					// ReadStateUseCase, SaveArticleUseCase and DeleteSavedArticleUseCase each wrap
					// their own syncProvider.get call. savedStateHandle goes first here but last
					// in most other cases, so argument position follows each constructor rather
					// than a shared pattern.
					return (T) new ArticleViewModel(owner.savedStateHandle, new GetArticleVoiceOverMedia(owner.component.articleRepositoryProvider.get()), component.adConfigProvider.get(), component.mediaSessionManagerProvider.get(), component.analyticsWrapperProvider.get(), new GetArticle(owner.component.articleRepositoryProvider.get()), new EventsFlowFactory(owner.component.authStoreProvider.get()), component.createArticleRepository(), new ReadStateUseCase(owner.component.syncProvider.get()), new SaveArticleUseCase(owner.component.syncProvider.get()), new DeleteSavedArticleUseCase(owner.component.syncProvider.get()), component.authStatusProvider.get(), createCoreDependencies(owner));
				}
				case 2: // nl.selsaren.pubble.account.ui.authentication.AuthenticationViewModel
				{
					// Only the persistence of the authentication status gets a new wrapper here;
					// the auth status and analytics objects are passed straight from their
					// providers.
					return (T) new AuthenticationViewModel(new PersistAuthenticationStatus(owner.component.appPreferencesProvider.get()), component.authStatusProvider.get(), component.analyticsWrapperProvider.get());
				}
				case 3: // nl.selsaren.pubble.bootstrap.ui.BootstrapViewModel
				{
					// The core bundle is combined with a sync use case that takes both the
					// delegate's value and the sync provider's value.
					return (T) new BootstrapViewModel(createCoreDependencies(owner), new SyncSavedArticlesUseCase(owner.component.delegate.get(), owner.component.syncProvider.get()));
				}
				case 4: // nl.selsaren.pubble.news.ui.BottomMenuViewModel
				{
					// The preference observer here is built the same way as in cases 14 and 16,
					// each with a fresh ObserveAppPreferenceDataUseCase over
					// userDataSourceProvider.
					return (T) new BottomMenuViewModel(new BottomNavUseCase(owner.component.searchProvider.get()), new ObserveAppPreferenceDataUseCase(owner.component.userDataSourceProvider.get()));
				}
				case 5: // nl.selsaren.pubble.dialogs.ui.DatePickerDialogViewModel
				{
					// The only case whose view model takes no constructor arguments, so it
					// receives nothing from the component.
					return (T) new DatePickerDialogViewModel();
				}
				case 6: // nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewViewModel
				{
					// Both use cases wrap separate readerProvider.get calls, one for observing
					// issue events and one for deleting downloads.
					return (T) new DownloadsOverviewViewModel(new NewspaperEventsUseCase(owner.component.readerProvider.get()), new DeleteDownloadedIssues(owner.component.readerProvider.get()), component.analyticsWrapperProvider.get());
				}
				case 7: // nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel
				{
					// SetFontScaleUseCase takes the preferences value and the home feed
					// repository, while GetAppPreference reads only preferences.
					return (T) new FontScaleDialogViewModel(new SetFontScaleUseCase(owner.component.appPreferencesProvider.get(), owner.component.homeFeedProvider.get()), new GetAppPreference(owner.component.appPreferencesProvider.get()));
				}
				case 8: // nl.selsaren.pubble.account.ui.forgotpassword.ForgotPasswordViewModel
				{
					// The reset instructions use case wraps articleListProvider's value, the same
					// source used by login in case 13, registration in case 28 and account
					// deletion in case 0.
					return (T) new ForgotPasswordViewModel(new SendResetPasswordInstructions(owner.component.articleListProvider.get()), component.analyticsWrapperProvider.get());
				}
				case 9: // nl.selsaren.pubble.fullscreenwebview.FullScreenWebViewViewModel
				{
					// createArticleRepository is a factory call made each time this case runs.
					// Case 1 makes the same call for ArticleViewModel.
					return (T) new FullScreenWebViewViewModel(component.adConfigProvider.get(), component.createArticleRepository(), component.analyticsWrapperProvider.get(), owner.savedStateHandle);
				}
				case 10: // nl.selsaren.pubble.grid.ui.GridViewModel
				{
					// Uses all three of the news, feed and content bundles. The auth store comes
					// from the createAuthStore factory, while cases 1, 11 and 12 read
					// authStoreProvider instead, and case 16 uses both.
					return (T) new GridViewModel(createNewsDependencies(owner), component.mediaSessionManagerProvider.get(), createFeedDependencies(owner), component.analyticsWrapperProvider.get(), createContentDependencies(owner), component.createAuthStore(), owner.savedStateHandle);
				}
				case 11: // nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogViewModel
				{
					// Cases 11 and 12 are built the same way: the shared saved state handle plus a
					// cache lookup over authStoreProvider's value.
					return (T) new ImageGalleryDialogViewModel(owner.savedStateHandle, new GetEventFromCache(owner.component.authStoreProvider.get()));
				}
				case 12: // nl.selsaren.pubble.dialogs.ui.ImageLinkDialogViewModel
				{
					return (T) new ImageLinkDialogViewModel(owner.savedStateHandle, new GetEventFromCache(owner.component.authStoreProvider.get()));
				}
				case 13: // nl.selsaren.pubble.account.ui.login.LoginViewModel
				{
					// Authentication takes both the article list provider's value and the sync
					// provider's value, so login has the sync source available along with the
					// account source.
					return (T) new LoginViewModel(new AuthenticateUseCase(owner.component.articleListProvider.get(), owner.component.syncProvider.get()), component.analyticsWrapperProvider.get());
				}
				case 14: // nl.selsaren.pubble.core.viewmodels.MainViewModel
				{
					// These are the same two observers as in case 16, passed here in the opposite
					// order.
					return (T) new MainViewModel(new ObserveAppPreferencesUseCase(owner.component.createAppInfo(), owner.component.appPreferencesProvider.get()), new ObserveAppPreferenceDataUseCase(owner.component.userDataSourceProvider.get()));
				}
				case 15: // nl.selsaren.pubble.mynews.ui.MyNewsViewModel
				{
					// The tabs come from a user data source created for this call, not from
					// userDataSourceProvider.
					return (T) new MyNewsViewModel(new GetMyNewsTabs(owner.component.createUserDataSource()), component.authStatusProvider.get());
				}
				case 16: // nl.selsaren.pubble.core.viewmodels.NavigationViewModel
				{
					// A PagePathResolver, each with its own new ApiUrlResolver, is built twice
					// here: once for GetPageByPathRouteInfoUseCase and once for
					// ResolvePagePathUseCase. The two use cases therefore do not share a resolver
					// instance. DeeplinkHandler gets app info and the Moshi provider's value.
					return (T) new NavigationViewModel(new ObserveAppPreferenceDataUseCase(owner.component.userDataSourceProvider.get()), new ObserveAppPreferencesUseCase(owner.component.createAppInfo(), owner.component.appPreferencesProvider.get()), new GetArticle(owner.component.articleRepositoryProvider.get()), new GetPageByPathRouteInfoUseCase(owner.component.searchProvider.get(), new PagePathResolver(new ApiUrlResolver())), new EventsFlowFactory(owner.component.authStoreProvider.get()), new ResolvePagePathUseCase(new PagePathResolver(new ApiUrlResolver())), new MenuItemFinder(owner.component.searchProvider.get()), component.createAuthStore(), new DeeplinkHandler(component.createAppInfo(), component.moshiProvider.get()));
				}
				case 17: // nl.selsaren.pubble.news.ui.NewsfeedViewModel
				{
					// FeedLoader wraps searchProvider's value, the same source used by the bottom
					// navigation in case 4 and by the menu and route lookups in case 16.
					return (T) new NewsfeedViewModel(component.createAppInfo(), component.analyticsWrapperProvider.get(), createCoreDependencies(owner), new FeedLoader(owner.component.searchProvider.get()), component.regionPreferenceProvider.get(), owner.savedStateHandle);
				}
				case 18: // nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerViewModel
				{
					// Categories come from the home feed repository, the same source the newspaper
					// stand view model uses in case 19.
					return (T) new NewspapersStandPagerViewModel(new GetNewspaperCategoriesUseCase(owner.component.homeFeedProvider.get()), component.createAppInfo());
				}
				case 19: // nl.selsaren.pubble.newspapersstand.ui.NewspapersStandViewModel
				{
					// The repository and preferences are read into locals only to feed
					// NewspaperIssuesUseCase; the other wrappers below call homeFeedProvider.get
					// again themselves.
					NewspaperRepository newspaperRepository = owner.component.homeFeedProvider.get();
					AppPreferenceRepository appPreferences = owner.component.appPreferencesProvider.get();
					// The dispatcher comes from a static field on AppPlatform rather than from the
					// component. The check throws a NullPointerException if that field is null, so
					// the failure surfaces here when the view model is built instead of later
					// inside NewspaperIssuesUseCase.
					CoroutineDispatcher executionContext = AppPlatform.executionContext;
					Preconditions.checkNotNullFromProvides(executionContext);
					// GetSessionUseCase wraps a NotificationBannersRepository built over a backend
					// API created by the component for this call.
					return (T) new NewspapersStandViewModel(new NewspaperIssuesUseCase(newspaperRepository, appPreferences, executionContext), new NewspapersRepository(owner.component.homeFeedProvider.get()), new PersistMeteringPreference(owner.component.homeFeedProvider.get()), component.analyticsWrapperProvider.get(), new GetSessionUseCase(new NotificationBannersRepository(owner.component.createBackendApi())), owner.savedStateHandle);
				}
				case 20: // nl.selsaren.pubble.onboarding.ui.OnboardingViewModel
				{
					// The application context is obtained through the context module from the
					// component's context provider and checked for null, as the dispatcher is in
					// case 19.
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(owner.component.contextProvider);
					Preconditions.checkNotNullFromProvides(context);
					// The onboarding layouts array is read from resources each time this case
					// runs, and LayoutArrayReader.readLayouts converts it before OnboardingConfig
					// receives it.
					TypedArray onboardingLayouts = context.getResources().obtainTypedArray(R.array.onboarding_layouts);
					return (T) new OnboardingViewModel(new OnboardingConfig(LayoutArrayReader.readLayouts(onboardingLayouts)), new PersistOnboardingPreference(owner.component.appPreferencesProvider.get()), component.analyticsWrapperProvider.get(), new AppPreferenceUseCase(owner.component.createAppInfo(), owner.component.appPreferencesProvider.get()));
				}
				case 21: // nl.selsaren.pubble.player.ui.PlayerViewModel
				{
					// Takes only the media session manager, which cases 1, 10, 22, 23 and 24 also
					// receive from the same provider.
					return (T) new PlayerViewModel(component.mediaSessionManagerProvider.get());
				}
				case 22: // nl.selsaren.pubble.podcast.ui.viewmodels.PodcastEpisodeViewModel
				{
					// Cases 22, 23 and 24 pass the same bundles and media and analytics objects in
					// the same order. Only the last argument differs: savedStateHandle here and in
					// case 23, app info in case 24.
					return (T) new PodcastEpisodeViewModel(createNewsDependencies(owner), createFeedDependencies(owner), createContentDependencies(owner), component.mediaSessionManagerProvider.get(), component.analyticsWrapperProvider.get(), owner.savedStateHandle);
				}
				case 23: // nl.selsaren.pubble.podcast.ui.viewmodels.PodcastViewModel
				{
					return (T) new PodcastViewModel(createNewsDependencies(owner), createFeedDependencies(owner), createContentDependencies(owner), component.mediaSessionManagerProvider.get(), component.analyticsWrapperProvider.get(), owner.savedStateHandle);
				}
				case 24: // nl.selsaren.pubble.podcast.ui.viewmodels.PodcastsOverviewViewModel
				{
					return (T) new PodcastsOverviewViewModel(createNewsDependencies(owner), createFeedDependencies(owner), createContentDependencies(owner), component.mediaSessionManagerProvider.get(), component.analyticsWrapperProvider.get(), component.createAppInfo());
				}
				case 25: // nl.selsaren.pubble.consent.ui.pubble.PubbleConsentViewModel
				{
					// createConsentManager is called twice, once for ConsentRepository and once
					// for ConsentTracker; whether both get one manager depends on that factory.
					return (T) new PubbleConsentViewModel(new AppConfigUseCase(component.createUserDataSource()), new ConsentRepository(component.createConsentManager()), new ConsentTracker(component.createConsentManager()), component.analyticsWrapperProvider.get(), owner.savedStateHandle);
				}
				case 26: // nl.selsaren.puzzle.ui.PuzzleViewModel
				{
					// Receives only the analytics wrapper.
					return (T) new PuzzleViewModel(component.analyticsWrapperProvider.get());
				}
				case 27: // nl.selsaren.pubble.mynews.ui.readarticles.ReadArticlesViewModel
				{
					// ObserveReadArticlesUseCase wraps downloadProvider's value, the same source
					// that case 0 gives its read articles use cases.
					return (T) new ReadArticlesViewModel(new ObserveReadArticlesUseCase(owner.component.downloadProvider.get()), createContentDependencies(owner), component.authStatusProvider.get());
				}
				case 28: // nl.selsaren.pubble.account.ui.register.RegisterViewModel
				{
					// Registration wraps articleListProvider's value, like the other account flows
					// noted at case 8.
					return (T) new RegisterViewModel(new CreateAccountUseCase(owner.component.articleListProvider.get()), component.analyticsWrapperProvider.get());
				}
				case 29: // nl.selsaren.pubble.mynews.ui.savedarticles.SavedArticlesViewModel
				{
					// Reads and deletes saved articles through syncProvider's value, the source
					// case 1 uses for saving. Both screens act on one store only if that provider
					// returns a shared instance.
					return (T) new SavedArticlesViewModel(new ObserveSavedArticlesFlowUseCase(owner.component.syncProvider.get()), new DeleteSavedArticleUseCase(owner.component.syncProvider.get()), createContentDependencies(owner), component.authStatusProvider.get());
				}
				case 30: // nl.selsaren.pubble.search.ui.SearchViewModel
				{
					// All five search use cases wrap separate regionProvider.get calls; only app
					// info and analytics come from elsewhere.
					return (T) new SearchViewModel(new SearchArticlesUseCase(owner.component.regionProvider.get()), new SearchHistoryRepository(owner.component.regionProvider.get()), new PersistSearchKeywordUseCase(owner.component.regionProvider.get()), new ObserveSearchHistoryUseCase(owner.component.regionProvider.get()), new DeleteSearchKeywordsUseCase(owner.component.regionProvider.get()), component.analyticsWrapperProvider.get(), component.createAppInfo());
				}
				case 31: // nl.selsaren.pubble.core.viewmodels.SelectorDialogViewModel
				{
					// A single SelectorRepository is built and passed three times below, so the
					// three parameters that take it share one instance and its state.
					SelectorRepository selectorRepository = new SelectorRepository(new NewspaperPublicationsUseCase(owner.component.homeFeedProvider.get()), new GetAppConfigurationUseCase(owner.component.createUserDataSource()), owner.component.appPreferencesProvider.get());
					// PersistPublicationPreference and PersistRegionPreferenceUseCase write
					// through appPreferencesProvider, the same provider whose value
					// SelectorRepository receives.
					return (T) new SelectorDialogViewModel(owner.savedStateHandle, selectorRepository, selectorRepository, new PersistPublicationPreference(owner.component.appPreferencesProvider.get()), selectorRepository, component.regionPreferenceProvider.get(), new PersistRegionPreferenceUseCase(owner.component.appPreferencesProvider.get(), owner.component.createUserDataSource()), createCoreDependencies(owner));
				}
				case 32: // nl.selsaren.pubble.onboarding.ui.SelectorSlideViewModel
				{
					// Observes user preferences through the same kind of use case as case 0, over
					// appPreferencesProvider, together with the region preference.
					return (T) new SelectorSlideViewModel(component.createAppInfo(), new ObserveUserPreferencesUseCase(owner.component.appPreferencesProvider.get()), component.regionPreferenceProvider.get());
				}
				case 33: // nl.selsaren.pubble.brivedor.ui.BriveDorViewModel
				{
					// GetTimelinePages wraps notificationProvider's value, which no other case
					// uses.
					return (T) new BriveDorViewModel(new GetTimelinePages(owner.component.notificationProvider.get()), owner.savedStateHandle);
				}
				// Reached only by an id outside 0 to 33, which the constructor above never
				// assigns. The AssertionError carries the id, so the bad value shows in the stack
				// trace.
				default: throw new AssertionError(id);
			}
		}
	}
}

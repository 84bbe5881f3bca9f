/*
 * Builds and hands out the application's object graph. The constructor keeps the supplied modules
 * and creates one provider per binding, and each provider's get() runs the SwitchingProvider case
 * matching its id, which builds the object from the component's other providers and helper
 * methods. Bindings wrapped in DoubleCheck are built once per component and reused. Unwrapped
 * SwitchingProviders and the helpers such as createAppInfo, createBackendApi and
 * createConsentManager build a new object on every call. The UserRepository is read through a
 * DelegateFactory, which the constructor fills with the cached id 6 provider before any get() may
 * run. Two Retrofit services are made: AuthService on the plain user-agent client of id 1, and
 * ApiService on the client of id 15, which adds region and authentication interceptors and a token
 * authenticator.
 */
package app.injection;

import app.paging.ProviderFactory;
import app.paging.ServiceModule;
import app.paging.SharingStrategy;

import app.database.ArticleDao;
import app.database.ArticleSyncDao;
import app.database.SavedArticlesDao;

import app.datasource.AppConfigDataSource;
import app.datasource.AppPreferences;
import app.datasource.PreferenceDataSource;
import app.datasource.SavedArticlesLocalDataSourceImpl;
import app.datasource.SavedArticlesRemoteDataSourceImpl;
import app.datasource.SearchApiImpl;
import app.datasource.SearchKeywordsDataSource;
import app.datasource.SearchKeywordsDataSourceImpl;
import app.datasource.SharedPreferencesDataSource;
import app.datasource.UserDataSource;

import app.defaults.DefaultStringProvider;

import app.banners.AppConfigurationRepositoryImpl;
import app.banners.AppPreferenceRepositoryImpl;
import app.banners.ArticleDetailProviderImpl;
import app.banners.ArticleDownloadRepository;
import app.banners.ArticleLocalRepository;
import app.banners.SettingsRepositoryImpl;
import app.banners.AuthRepositoryImpl;
import app.banners.ComponentsFlowFactory;
import app.banners.ReadArticlesRepositoryImpl;
import app.banners.JsBridgeEventHandler;
import app.banners.MenuRepositoryImpl;
import app.banners.ReaderApiBackend;
import app.banners.ReaderErrorsLogger;
import app.banners.SavedArticlesRepositoryImpl;
import app.banners.SearchKeywordsRepositoryImpl;
import app.banners.SearchRepositoryImpl;
import app.banners.UserRepositoryImpl;
import app.banners.BriveDorPagerFactory;

import app.usecase.AppConfigUseCase;
import elletec.ConsentSerializer;
import app.usecase.ConsentRepository;
import app.usecase.EventProcessor;
import app.usecase.GetAppConfigurationUseCase;
import app.usecase.ObserveSavedArticlesUseCase;
import app.usecase.GetWebViewConfig;
import app.usecase.GetUserState;
import app.action.GetUserStateUseCase;

import app.network.AppImageLoaderFactory;
import app.network.NetworkModule;

import app.modules.AppConfigFileProducer;
import app.modules.DatabaseModule;
import app.modules.FeatureModule;
import app.screens.FlowCollectHelper;
import app.modules.HttpModule;
import app.modules.PreferencesFileProducer;

import app.setup.ReaderModule;
import app.setup.ResourceModule;

import app.video.VideoModule;

import app.datastore.CoroutineLauncher;

import app.consent.ConsentFileProducer;
import app.consent.DefaultChoiceProvider;
import app.consent.SharedPrefsModule;

import app.repository.ProviderModule;

import messaging.FirebaseMessagingProvider;
import app.messaging.MessagingModule;

import app.media.MediaModule;

import app.sources.ConsentCookies;
import app.sources.ConsentLocalStore;
import app.sources.ConsentPreferences;
import app.domain.SavedArticlesLocalDataSource;
import app.datasource.AppConfigurationLocalDataSource;

import app.repository.AdStore;
import app.repository.AppPreferenceRepository;
import app.repository.ArticleDataRepository;
import app.repository.ArticleRepository;
import app.repository.AuthRepository;
import app.repository.ComponentsRepository;
import app.repository.ContentStore;
import app.repository.EventRepository;
import app.session.MediaSessionRepository;
import app.repository.MenuRepository;
import app.repository.NewspaperRepository;
import app.repository.SavedArticlesRepository;
import app.repository.SearchRepository;
import app.repository.UserRepository;

import app.prefs.SharedPrefsFlowObserver;

import app.article.ApplicationDetails;
import app.model.ConsentProviderType;
import app.article.EventItem;
import app.model.PrivacySettings;

import app.analytics.FirebaseTrackerImpl;
import app.analytics.Tracker;

import app.comscore.ComScoreClient;
import app.comscore.ComScoreClientImpl;
import app.comscore.ComScoreTracker;
import app.comscore.ComScoreTrackerImpl;

import app.analytics.Analytics2;
import app.analytics.Analytics2Impl;

import app.filter.EventFilterer;
import app.filter.PageEventsFilterer;
import app.filter.ZoomEventsFilterer;

import app.zoom.ZoomTracking;

import app.pages.PageTracking;

import app.tracking.reader.ReaderEventsTracker;


import app.remote.ArticleApi;
import app.remote.SearchApi;

import app.articles.ArticleFragmentProvider;
import app.articles.ArticleLayoutConfig;
import app.articles.ArticleFragmentProviderImpl;

import app.injection2.DownloadQueue;
import app.reader.NewspaperPageFetcher;
import app.reader.ReaderPageCache;
import app.reader.ReaderPageDecoder;
import app.reader.ReaderPageLayout;

import app.notifications.NotificationPresenter;
import app.notifications.PushNotificationManager;
import app.notifications.PushNotificationManagerImpl;

import app.push.PushToken;

import app.consentui.BuiltinConsentUi;
import app.consentui.CmpConsentUi;
import app.consentui.ConsentUi;
import app.consentui.NoConsentUi;

import app.consent.ConsentConfig;

import app.elletec.ElleTec;

import app.consenttracking.ConsentTracker;

import app.consenttargets.ConsentTarget;
import app.consenttargets.DisplayAdConsentTarget;
import app.consenttargets.FirebaseConsentTarget;
import app.consenttargets.WebAdConsentTarget;

import app.consentsync.ConsentSyncer;
import app.consentsync.ConsentSyncerImpl;

import app.ads.AdConfiguration;
import app.ads.DeviceConfiguration;

import app.device.AdConfigurationProvider;

import adview.AdSettings;

import app.events.TabResolver;

import app.memory.ArticleCacheImpl;

import app.adloading.AdLoader;
import app.adloading.AdLoaderImpl;
import app.adloading.DisplayAdLoader;
import app.adloading.VideoAdLoader;
import app.adloading.WebAdLoader;

import app.adtypes.AdPlacement;

import app.permission.FileCache;
import app.permission.NotificationPermissionChecker;

import playback.MediaSessionPlayer;

import app.player.PlayerConnection;

import deeplink.DeeplinkStore;
import deeplink.UrlFragments;

import app.locale.CookieStorage;
import localization.ResourceLocaleProvider;
import app.date.format.LocalizedDateFormatter;
import formatting.DateFormatter;

import localization2.LocalizationSettingsConfig;


import app.interceptors.AuthenticationInterceptor;
import app.interceptor.RegionInterceptor;
import app.interceptor.UserAgentInterceptor;

import app.auth.TokenAuthenticator;

import api.ApiService;
import api.AuthService;

import app.consentdata.ConsentCookiesImpl;
import app.consentdata.ConsentLocalStoreImpl;
import app.consentdata.ConsentPreferencesImpl;

import app.prefsflow.SharedPrefsFlowObserverImpl;

import app.serializers.ChoiceSerializer;
import app.serializers.StringValueSerializer;


import app.configproto.AppConfigurationSerializer;

import app.firebase.FirebaseAnalyticsFactory;

import app.components.ActivityComponentBuilder;

import coil.ImageLoaderFactory;

import com.google.common.collect.ImmutableSet;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import androidx.core.app.NotificationManagerCompat;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.room.Room;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.util.LruCache;

import com.google.android.gms.internal.ads.E0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import nl.selsaren.newspaperreader.model.RenderMode;
import nl.selsaren.pinchplayer.player.PlayerStreamService;
import nl.selsaren.pubble.PubbleApp;
import nl.selsaren.pubble.consent.model.PubbleConsentProto;
import nl.selsaren.pubble.data.api.adapter.AnyJsonAdapter;
import nl.selsaren.pubble.data.api.adapter.DeeplinkDtoAdapter;
import nl.selsaren.pubble.data.api.adapter.PolymorphicAdaptersKt;
import nl.selsaren.pubble.data.api.adapter.PageFrameRegionAdapter;
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter;
import nl.selsaren.pubble.data.database.AppDatabase;
import nl.selsaren.pubble.data.model.AppConfigurationProto;
import nl.selsaren.pubble.data.model.JsBridgeJsonAdapter;


/**
 * Extends ActivityRetainedBase and answers its calls from the providers held here: the application
 * scope, the fields injected into PubbleApp, the media repository and the builders for child
 * components.
 */
public final class AppComponent extends ActivityRetainedBase {
  public final NetworkModule networkModule;
  /**
   * self is the same object as this; providers and builders are given self, so either name reaches
   * the same component.
   */
  public final AppComponent self = this;

  public final HttpModule httpModule;

  public final ResourceModule resourceModule;

  /**
   * Supplies the application Context to every case and helper that needs one, through
   * ApplicationContextModule_ProvideContextFactory, with a non-null check after each call.
   */
  public final ApplicationContextModule contextProvider;

  public final VideoModule videoModule;

  public final ReaderModule readerModule;

  public final CoroutineLauncher dataStoreModule;

  public final FlowCollectHelper preferencesModule;

  public final ServiceModule serviceModule;

  public final DatabaseModule databaseModule;

  public final SharedPrefsModule sharedPrefsModule;

  /**
   * Passed to FirebaseAnalyticsFactory in case 26.
   */
  public final FeatureModule firebaseModule;

  public final SharingStrategy cryptoModule;

  /**
   * Source of the push token store in case 36, through FirebaseMessagingProvider.
   */
  public final ProviderModule repositoryModule;

  public final ProviderModule cacheModule;

  public final MessagingModule messagingModule;

  public final FeatureModule userModule;

  public final MediaModule mediaModule;

  /**
   * Id 1: the plain OkHttpClient with only the user-agent interceptor, used by the AuthService, by
   * case 2 and as the base that case 15 copies.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Id 0, despite its name: the image loader factory handed to PubbleApp.
   */
  public final Provider<ImageLoaderFactory> appConfigProvider;

  /**
   * Id 5: the application CoroutineScope on a SupervisorJob and the immediate main dispatcher,
   * returned by getScope.
   */
  public final Provider<CoroutineScope> appScopeProvider;

  /**
   * Id 8: the Preferences DataStore read by cases 7 and 14.
   */
  public final Provider<DataStore<Preferences>> preferencesProvider;

  /**
   * Id 9: the encrypted SharedPreferences used by case 7.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Id 10: the shared Moshi with the app's JSON adapters, used by both Retrofit services and by
   * cases 7 and 45.
   */
  public final Provider<Moshi> moshiProvider;

  /**
   * Id 7, cached: the SharedPreferencesDataSource, typed here as UserDataSource.
   */
  public final Provider<UserDataSource> authApiProvider;

  /**
   * Id 13: the Room database; cases 12, 38 and 61 take their DAOs from it.
   */
  public final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Id 12: the saved-articles DAO, despite the field name.
   */
  public final Provider<SavedArticlesDao> userDaoProvider;

  /**
   * Id 11, cached: the local saved-articles source over the DAO of id 12.
   */
  public final Provider<SavedArticlesLocalDataSource> savedArticlesProvider;

  /**
   * Id 14, cached: the PreferenceDataSource over the DataStore of id 8, typed as AppPreferences.
   */
  public final Provider<AppPreferences> userDataSourceProvider;

  /**
   * Holds the cached id 6 provider once the constructor binds it; every read of the UserRepository
   * goes through here.
   */
  public final DelegateFactory<UserRepository> delegate;

  /**
   * Id 16: GetUserState over the UserRepository read from the delegate.
   */
  public final SwitchingProvider<GetUserStateUseCase> authStatusProvider;

  /**
   * Id 18, cached: AppPreferenceRepositoryImpl over the AppPreferences of id 14.
   */
  public final Provider<AppPreferenceRepository> appPreferencesProvider;

  /**
   * Id 17, despite the name: ObserveSavedArticlesUseCase over the repository of id 18.
   */
  public final SwitchingProvider<ObserveSavedArticlesUseCase> regionPreferenceProvider;

  /**
   * Id 15: the authenticated client that createBackendApi builds every ApiService on.
   */
  public final Provider<OkHttpClient> httpClientProvider;

  /**
   * Id 20: the consent-choice observer over the default SharedPreferences.
   */
  public final Provider<SharedPrefsFlowObserver<PrivacySettings.Choice>> sharedPrefsFlowProvider;

  /**
   * Id 19: ConsentPreferencesImpl over the observer of id 20, read by createConsentManager.
   */
  public final Provider<ConsentPreferences> settingsProvider;

  /**
   * Id 22: the string observer over the default SharedPreferences.
   */
  public final Provider<SharedPrefsFlowObserver<String>> stringFlowProvider;

  /**
   * Id 21: ConsentCookiesImpl over the observer of id 22, read by createConsentManager.
   */
  public final Provider<ConsentCookies> optOutProvider;

  /**
   * Id 24, despite the name: the consent proto DataStore.
   */
  public final Provider<DataStore<PubbleConsentProto>> elleTecProvider;

  /**
   * Id 23: ConsentLocalStoreImpl over the DataStore of id 24, the third store createConsentManager
   * reads.
   */
  public final Provider<ConsentLocalStore> consentDataProvider;

  /**
   * Id 26: FirebaseAnalytics, read by the tracker of id 25 and the consent syncer of id 40.
   */
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Id 25: FirebaseTrackerImpl, passed to Analytics2Impl in case 4.
   */
  public final Provider<Tracker> analyticsProvider;

  /**
   * Id 28, cached: ComScoreClientImpl.
   */
  public final Provider<ComScoreClient> comScoreClientProvider;

  /**
   * Id 27: ComScoreTrackerImpl over the cached client of id 28.
   */
  public final Provider<ComScoreTracker> comScoreWrapperProvider;

  /**
   * Id 4, cached: Analytics2Impl; cases 3 and 53 take it.
   */
  public final Provider<Analytics2> analyticsWrapperProvider;

  /**
   * Id 29, cached: a MenuRepositoryImpl over a new ApiService, typed here as
   * ArticleDataRepository.
   */
  public final Provider<ArticleDataRepository> articleRepositoryProvider;

  /**
   * Ids 30 and 31: the zoom and page filterers, built with no arguments.
   */
  public final Provider<EventFilterer<ZoomTracking.ZoomEvent>> zoomFiltererProvider;

  public final Provider<EventFilterer<PageTracking.PageEvent>> pageFiltererProvider;

  /**
   * Id 3: ReaderEventsTracker; case 2 reads it.
   */
  public final Provider<ReaderEventsTracker> readerEventsTrackerProvider;

  /**
   * Id 32, cached and despite the field name: SearchApiImpl, read by createUserDataSource.
   */
  public final Provider<SearchApi> mediaSessionProvider;

  /**
   * Id 34: the app configuration proto DataStore.
   */
  public final Provider<DataStore<AppConfigurationProto>> appConfigStoreProvider;

  /**
   * Id 33, cached: AppConfigDataSource over the DataStore of id 34, read by createUserDataSource
   * and case 56.
   */
  public final Provider<AppConfigurationLocalDataSource> regionConfigProvider;

  /**
   * Id 35: ArticleFragmentProviderImpl, read by case 2.
   */
  public final Provider<ArticleFragmentProvider> articleFragmentProvider;

  /**
   * Id 2: the NewspaperPageFetcher, typed as DownloadQueue; read by injectApplication and case 48.
   */
  public final Provider<DownloadQueue> readerProvider;

  /**
   * Id 36: PushNotificationManagerImpl, given to PubbleApp.
   */
  public final Provider<PushNotificationManager> trackingProvider;

  /**
   * Id 38: the article DAO.
   */
  public final Provider<ArticleDao> articleDaoProvider;

  /**
   * Id 37, cached: ArticleLocalRepository over that DAO; also exposed as feedProvider and through
   * getMediaSessionRepository.
   */
  public final Provider<MediaSessionRepository> mediaRepositoryProvider;

  /**
   * Id 39: the consent UI chosen by the consent config.
   */
  public final Provider<ConsentUi<?>> adProviderFactory;

  /**
   * Id 41: AdConfiguration built from the app details; its two flags decide which targets case 40
   * and which loaders case 47 add.
   */
  public final Provider<AdConfiguration> adConfigProvider;

  /**
   * Id 42: the AdSettings singleton.
   */
  public final Provider<AdSettings> optOutAdvertisingProvider;

  /**
   * Ids 43 and 44: the default Firebase Crashlytics and Performance instances.
   */
  public final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public final Provider<FirebasePerformance> performanceProvider;

  /**
   * Id 40, despite the name: ConsentSyncerImpl.
   */
  public final Provider<ConsentSyncer> locationProvider;

  /**
   * Id 46: ArticleCacheImpl over a 10-entry LruCache.
   */
  public final Provider<TabResolver> eventCacheProvider;

  /**
   * Id 45: JsBridgeEventHandler; createAuthStore wraps it in an EventProcessor.
   */
  public final Provider<EventRepository> authStoreProvider;

  /**
   * Id 47: AdLoaderImpl over loaders keyed by placement class.
   */
  public final Provider<AdLoader> adLoaderProvider;

  /**
   * Id 48, cached: ArticleDownloadRepository.
   */
  public final Provider<NewspaperRepository> homeFeedProvider;

  /**
   * Id 49, cached: SettingsRepositoryImpl.
   */
  public final Provider<ArticleRepository> sectionProvider;

  /**
   * Id 50, cached: AuthRepositoryImpl, which gets both Retrofit services.
   */
  public final Provider<AuthRepository> articleListProvider;

  /**
   * Id 51, cached: NotificationPermissionChecker.
   */
  public final Provider<FileCache> bookmarkProvider;

  /**
   * Id 52, cached: ReadArticlesRepositoryImpl.
   */
  public final Provider<ContentStore> downloadProvider;

  /**
   * Id 53: MediaSessionPlayer over the process-wide PlayerConnection.
   */
  public final Provider<MediaSessionPlayer> mediaSessionManagerProvider;

  /**
   * Id 55, cached: the remote saved-articles source.
   */
  public final Provider<ArticleApi> sessionProvider;

  /**
   * Id 54, cached: SavedArticlesRepositoryImpl over the sources of ids 11 and 55.
   */
  public final Provider<SavedArticlesRepository> syncProvider;

  /**
   * Id 56, cached: SearchKeywordsRepositoryImpl over the configuration source of id 33.
   */
  public final Provider<MenuRepository> searchProvider;

  /**
   * Id 58, cached: AdConfigurationProvider.
   */
  public final Provider<DeviceConfiguration> adsProvider;

  /**
   * Id 57, cached: ComponentsFlowFactory.
   */
  public final Provider<ComponentsRepository> configAdsProvider;

  // The names ViewModelProviders reads the id 57 and id 37 providers by.
  public final Provider<ComponentsRepository> newsProvider;

  /**
   * Same object as mediaRepositoryProvider, so both names share one cached repository.
   */
  public final Provider<MediaSessionRepository> feedProvider;

  /**
   * Id 61: the article sync DAO.
   */
  public final Provider<ArticleSyncDao> userStatusProvider;

  /**
   * Id 60, cached: SearchKeywordsDataSourceImpl over that DAO.
   */
  public final Provider<SearchKeywordsDataSource> subscriptionProvider;

  /**
   * Id 59, cached: SearchRepositoryImpl.
   */
  public final Provider<SearchRepository> regionProvider;

  /**
   * Id 62, cached: BriveDorPagerFactory.
   */
  public final Provider<AdStore> notificationProvider;

  /**
   * Stores the modules, then creates the providers. Case bodies read the other provider fields
   * only inside get(), so what matters is that every field a case reads is set before the first
   * get() on that provider, and that the delegate is bound before anything reads it.
   */
  public AppComponent(MessagingModule messagingModuleParam,
      FeatureModule firebaseModuleParam, ResourceModule resourceModuleParam,
      ApplicationContextModule contextProviderParam, SharedPrefsModule sharedPrefsModuleParam,
      HttpModule httpModuleParam, NetworkModule networkModuleParam, FlowCollectHelper preferencesModuleParam,
      CoroutineLauncher dataStoreModuleParam, DatabaseModule databaseModuleParam,
      FeatureModule userModuleParam, SharingStrategy cryptoModuleParam,
      ReaderModule readerModuleParam, MediaModule mediaModuleParam, ServiceModule serviceModuleParam,
      ProviderModule repositoryModuleParam, VideoModule videoModuleParam,
      ProviderModule cacheModuleParam) {

    this.networkModule = networkModuleParam;
    this.httpModule = httpModuleParam;
    this.resourceModule = resourceModuleParam;
    this.contextProvider = contextProviderParam;
    this.readerModule = readerModuleParam;
    this.videoModule = videoModuleParam;
    this.dataStoreModule = dataStoreModuleParam;
    this.preferencesModule = preferencesModuleParam;
    this.serviceModule = serviceModuleParam;
    this.databaseModule = databaseModuleParam;
    this.sharedPrefsModule = sharedPrefsModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.cryptoModule = cryptoModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.cacheModule = cacheModuleParam;
    this.messagingModule = messagingModuleParam;
    this.userModule = userModuleParam;
    this.mediaModule = mediaModuleParam;
    // Each id passed here is the case number in SwitchingProvider.get() that builds this field's
    // object.
    this.okHttpClientProvider = ProviderFactory.create(this, 1);
    this.appConfigProvider = ProviderFactory.create(this, 0);
    this.appScopeProvider = ProviderFactory.create(self, 5);
    this.preferencesProvider = ProviderFactory.create(self, 8);
    this.sharedPreferencesProvider = ProviderFactory.create(self, 9);
    this.moshiProvider = ProviderFactory.create(self, 10);
    // DoubleCheck.provider makes the first get() build the object and every later get() return
    // that same instance, thread-safely, so bindings wrapped this way are built at most once per
    // component.
    this.authApiProvider = DoubleCheck.provider(new SwitchingProvider<UserDataSource>(self, 7));
    this.appDatabaseProvider = ProviderFactory.create(self, 13);
    this.userDaoProvider = ProviderFactory.create(self, 12);
    this.savedArticlesProvider = DoubleCheck.provider(new SwitchingProvider<SavedArticlesLocalDataSource>(self, 11));
    this.userDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences>(self, 14));
    this.delegate = new DelegateFactory<>();
    // Left unwrapped, so every get() runs case 16 again and returns a new GetUserState.
    this.authStatusProvider = new SwitchingProvider<>(self, 16);
    this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferenceRepository>(self, 18));
    // Left unwrapped like the one above: every get() builds a new ObserveSavedArticlesUseCase.
    this.regionPreferenceProvider = new SwitchingProvider<>(self, 17);
    this.httpClientProvider = ProviderFactory.create(self, 15);
    // Id 6 builds the UserRepository. Cases 4, 16, 25 and 27 read it through the delegate,
    // which hands out this same binding.
    // The delegate breaks the loop: it is created empty before any provider that reads it and is
    // filled in just below.
    SwitchingProvider<UserRepository> authenticationUseCaseProvider = new SwitchingProvider<>(self, 6);
    DelegateFactory delegate = this.delegate;
    // The delegate is given the cached provider, so every reader of the delegate shares one
    // UserRepositoryImpl.
    Provider registerUseCaseProvider = DoubleCheck.provider(authenticationUseCaseProvider);
    // The delegate may only be bound once
    // The constructor never calls get() on any provider, so the providers created above have only
    // captured the delegate. Binding it here, before the constructor returns, means every later
    // delegate.get() finds it set. Code added to this constructor that calls a provider reaching
    // the delegate would run before it is bound.
    DelegateFactory.setDelegate(delegate, registerUseCaseProvider);
    this.sharedPrefsFlowProvider = ProviderFactory.create(self, 20);
    this.settingsProvider = ProviderFactory.create(self, 19);
    this.stringFlowProvider = ProviderFactory.create(self, 22);
    this.optOutProvider = ProviderFactory.create(self, 21);
    this.elleTecProvider = ProviderFactory.create(self, 24);
    this.consentDataProvider = ProviderFactory.create(self, 23);
    this.firebaseAnalyticsProvider = ProviderFactory.create(self, 26);
    this.analyticsProvider = ProviderFactory.create(self, 25);
    this.comScoreClientProvider = DoubleCheck.provider(new SwitchingProvider<ComScoreClient>(self, 28));
    this.comScoreWrapperProvider = ProviderFactory.create(self, 27);
    this.analyticsWrapperProvider = DoubleCheck.provider(new SwitchingProvider<Analytics2>(self, 4));
    this.articleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ArticleDataRepository>(self, 29));
    this.zoomFiltererProvider = ProviderFactory.create(self, 30);
    this.pageFiltererProvider = ProviderFactory.create(self, 31);
    this.readerEventsTrackerProvider = ProviderFactory.create(self, 3);
    this.mediaSessionProvider = DoubleCheck.provider(new SwitchingProvider<SearchApi>(self, 32));
    this.appConfigStoreProvider = ProviderFactory.create(self, 34);
    this.regionConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigurationLocalDataSource>(self, 33));
    this.articleFragmentProvider = ProviderFactory.create(self, 35);
    this.readerProvider = ProviderFactory.create(self, 2);
    this.trackingProvider = ProviderFactory.create(self, 36);
    this.articleDaoProvider = ProviderFactory.create(self, 38);
    this.mediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MediaSessionRepository>(self, 37));
    this.adProviderFactory = ProviderFactory.create(self, 39);
    this.adConfigProvider = ProviderFactory.create(self, 41);
    this.optOutAdvertisingProvider = ProviderFactory.create(self, 42);
    this.crashlyticsProvider = ProviderFactory.create(self, 43);
    this.performanceProvider = ProviderFactory.create(self, 44);
    this.locationProvider = ProviderFactory.create(self, 40);
    this.eventCacheProvider = ProviderFactory.create(self, 46);
    this.authStoreProvider = ProviderFactory.create(self, 45);
    this.adLoaderProvider = ProviderFactory.create(self, 47);
    this.homeFeedProvider = DoubleCheck.provider(new SwitchingProvider<NewspaperRepository>(self, 48));
    this.sectionProvider = DoubleCheck.provider(new SwitchingProvider<ArticleRepository>(self, 49));
    this.articleListProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(self, 50));
    this.bookmarkProvider = DoubleCheck.provider(new SwitchingProvider<FileCache>(self, 51));
    this.downloadProvider = DoubleCheck.provider(new SwitchingProvider<ContentStore>(self, 52));
    this.mediaSessionManagerProvider = ProviderFactory.create(self, 53);
    this.sessionProvider = DoubleCheck.provider(new SwitchingProvider<ArticleApi>(self, 55));
    this.syncProvider = DoubleCheck.provider(new SwitchingProvider<SavedArticlesRepository>(self, 54));
    this.searchProvider = DoubleCheck.provider(new SwitchingProvider<MenuRepository>(self, 56));
    this.adsProvider = DoubleCheck.provider(new SwitchingProvider<DeviceConfiguration>(self, 58));
    this.configAdsProvider = DoubleCheck.provider(new SwitchingProvider<ComponentsRepository>(self, 57));
    // newsProvider is the same DoubleCheck instance, so both fields return the one
    // ComponentsFlowFactory.
    this.newsProvider = this.configAdsProvider;
    this.feedProvider = this.mediaRepositoryProvider;
    this.userStatusProvider = ProviderFactory.create(self, 61);
    this.subscriptionProvider = DoubleCheck.provider(new SwitchingProvider<SearchKeywordsDataSource>(self, 60));
    this.regionProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(self, 59));
    this.notificationProvider = DoubleCheck.provider(new SwitchingProvider<AdStore>(self, 62));
  }

  /**
   * Builds a new Retrofit AuthService on each call, on the plain client of id 1 and the auth base
   * URL from the app details. Case 15 calls this while building the client of id 15, so taking
   * that client here would re-enter case 15 before it returns. Retrofit rejects a base URL whose
   * path does not end in a slash with an IllegalArgumentException.
   */
  public static AuthService provideWebApi(AppComponent component) {
    ApplicationDetails appInfo = component.createAppInfo();
    Moshi moshi = component.moshiProvider.get();
    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
    OkHttpClient httpClient = component.okHttpClientProvider.get();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(appInfo.getAuthBaseUrl());
    retrofitBuilder.addConverterFactory(converterFactory);
    retrofitBuilder.client(httpClient);
    Object service = retrofitBuilder.build().create(AuthService.class);
    return (AuthService) service;
  }

  /**
   * Wraps a new ResourceLocaleProvider in a new CookieStorage on each call; case 2 builds the same
   * pair inline.
   */
  public static CookieStorage createLocaleAdapter(AppComponent component) {
    ResourceLocaleProvider localeProvider = component.createCookieStorage();
    return new CookieStorage(localeProvider);
  }

  /**
   * Combines the cached search API of id 32, the cached configuration source of id 33 and the
   * cached AppPreferences of id 14 into a new AppConfigurationRepositoryImpl on each call, so
   * callers get distinct repositories over the same shared sources.
   */
  public final AppConfigurationRepositoryImpl createUserDataSource() {
    return new AppConfigurationRepositoryImpl(
            mediaSessionProvider.get(),
            regionConfigProvider.get(),
            userDataSourceProvider.get()
    );
  }

  /**
   * Builds a new ApplicationDetails on each call from the app_name string resource and the
   * device's SDK level; on an Android 14 device, for example, SDK_INT is 34.
   */
  public final ApplicationDetails createAppInfo() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextProvider);
    Preconditions.checkNotNullFromProvides(context);
    String appName = context.getString(solidam.nedag.R.string.app_name);
    int sdkInt = Build.VERSION.SDK_INT;
    return new ApplicationDetails(appName, sdkInt);
  }

  /**
   * Resolves the consent setup from the fixed key "Pubble". It scans ConsentProviderType entries
   * in declaration order for the first whose key equals it, then maps that entry's ordinal to a
   * config: 0 gives a new Cmp, 1 a new None, 2 the shared Builtin instance, and any other ordinal
   * throws NoWhenBranchMatchedException. Reordering the enum therefore changes the result even
   * though the key stays the same.
   */
  public final ConsentConfig createConsentProvider() {
    createAppInfo();
    ConsentProviderType providerType = null;
    for (ConsentProviderType entry : ConsentProviderType.getEntries()) {
      if (Objects.equals(entry.key, "Pubble")) {
        providerType = entry;
        break;
      }
    }
    // Reached when no entry carries the key, for example after the entry is renamed; every consent
    // case and helper that calls this method then fails with this exception.
    if (providerType == null) {
      throw new IllegalStateException("Invalid ConsentProviderType: ".concat("Pubble"));
    }
    int ordinal = providerType.ordinal();
    ConsentConfig consentConfig;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new NoWhenBranchMatchedException();
        }
        consentConfig = ConsentConfig.Builtin.INSTANCE;
      } else {
        consentConfig = new ConsentConfig.None();
      }
    } else {
      consentConfig = new ConsentConfig.Cmp();
    }
    Preconditions.checkNotNullFromProvides(consentConfig);
    return consentConfig;
  }

  /**
   * Every call builds a separate ElleTec from the current values of the three consent
   * providers. A caller that calls it twice, as case 39 does, gets two distinct stores.
   */
  public final ElleTec createConsentManager() {
    return new ElleTec(createConsentProvider(),
            settingsProvider.get(), optOutProvider.get(), consentDataProvider.get());
  }

  /**
   * Assembles a new GetWebViewConfig from new app details, the UrlFragments singleton, the shared
   * UserRepository, a new configuration repository and a new ElleTec. Case 2 calls this, so the
   * page fetcher gets its own configuration repository and consent store.
   */
  public final GetWebViewConfig createArticleRepository() {
    ApplicationDetails appInfo = createAppInfo();
    UrlFragments urlFragments = UrlFragments.INSTANCE;
    // delegate.get() needs setDelegate to have run, so this method must not be reached from inside
    // the constructor.
    UserRepository userRepository = (UserRepository) delegate.get();
    AppConfigurationRepositoryImpl appConfigRepository = createUserDataSource();
    ElleTec elleTec = createConsentManager();
    return new GetWebViewConfig(
        appInfo,
        urlFragments,
        userRepository,
        appConfigRepository,
        elleTec
    );
  }

  /**
   * Returns a new ResourceLocaleProvider over the application Context and a new
   * LocalizationSettingsConfig on each call; provideDateFormatter and both CookieStorage builders
   * use it.
   */
  public final ResourceLocaleProvider createCookieStorage() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(contextProvider);
    Preconditions.checkNotNullFromProvides(context);
    LocalizationSettingsConfig localization = new LocalizationSettingsConfig();
    return new ResourceLocaleProvider(context, localization);
  }

  /**
   * The date formatter the fragments get as dateFormatter, over the app's locale settings.
   */
  public static DateFormatter provideDateFormatter(AppComponent component) {
    return new LocalizedDateFormatter(component.createCookieStorage());
  }

  /**
   * Wraps the JsBridgeEventHandler of id 45 in a new EventProcessor on each call.
   */
  public final EventProcessor createAuthStore() {
    return new EventProcessor(authStoreProvider.get());
  }

  /**
   * Builds a new ApiService on each call, on the base URL from the app details and the client of
   * id 15, so every request passes the region and authentication interceptors and 401 responses
   * reach the token authenticator. Cases 2, 6, 29, 32, 48, 49, 50, 52, 55, 57, 59 and 62 call it,
   * each getting its own Retrofit instance over the same client and Moshi.
   */
  public final ApiService createBackendApi() {
    Moshi moshi = moshiProvider.get();
    MoshiConverterFactory converterFactory = MoshiConverterFactory.create(moshi);
    ApplicationDetails appInfo = createAppInfo();
    OkHttpClient httpClient = httpClientProvider.get();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(appInfo.getBaseUrl());
    retrofitBuilder.addConverterFactory(converterFactory);
    retrofitBuilder.client(httpClient);
    Object service = retrofitBuilder.build().create(ApiService.class);
    return (ApiService) service;
  }

  @Override
  public final ActivityComponentBuilder retainedComponentBuilder() {
    return new ActivityComponentBuilder(self);
  }

  @Override
  public final CoroutineScope getScope() {
    // Returns the application scope of id 5.
    return appScopeProvider.get();
  }

  @Override
  public final void injectApplication(PubbleApp pubbleApp) {
    // Fills the three injected fields of PubbleApp: the image loader factory of id 0, a new
    // DeeplinkStore over the reader of id 2 and the push manager of id 36. Building the reader
    // runs case 2, which reads the delegate, so this may run only after construction.
    pubbleApp.imageLoaderFactory = appConfigProvider.get();
    DownloadQueue reader = readerProvider.get();
    pubbleApp.newspaperReaderInitializer = new DeeplinkStore(reader);
    pubbleApp.pubbleNotificationManager = trackingProvider.get();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // The empty set contributes no value for the Hilt fragment context flag.
    return ImmutableSet.of();
  }

  @Override
  public final MediaSessionRepository getMediaSessionRepository() {
    // Same cached ArticleLocalRepository that feedProvider returns.
    return mediaRepositoryProvider.get();
  }

  @Override
  public final E0_2 serviceComponentBuilder() {
    return new E0_2(self);
  }

  /**
   * One Provider class serves every binding: the id set at construction selects a case in get(),
   * which builds the object from the component's other providers and helpers. A SwitchingProvider
   * caches nothing by itself, so only the DoubleCheck wrapper around some of them makes a binding
   * shared.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {

    /**
     * Read on each get() to reach sibling providers, so the component must be fully constructed
     * before the first get().
     */
    public final AppComponent component;
    /**
     * Selects the case in get(); set once and never changed.
     */
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public final T get() {
      // Any Throwable from a case, checked ones included, leaves get() through rethrow unchanged,
      // so callers of this Provider see the original exception even though get() declares none.
      try {
        int index = 0;
        switch(id) {
          case 0: {
            // The image loader gets a provider for the HTTP client, not a built client, so
            // creating the factory does not build the client. A provider that is already a Lazy
            // is passed on as is; anything else is wrapped.
            Provider okHttpClientProvider = this.component.okHttpClientProvider;
            Lazy lazyHttpClient;
            if (okHttpClientProvider instanceof Lazy) {
              lazyHttpClient = (Lazy) okHttpClientProvider;
            } else {
              lazyHttpClient = DoubleCheck.lazy(Objects.requireNonNull(okHttpClientProvider));
            }
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            // The image loader factory gets the application Context and the lazy client, which is
            // first built when the factory asks for it.
            return (T) new AppImageLoaderFactory(context, lazyHttpClient);
          } case 1: {
            // Case 1 builds the base client: the OkHttpClient.Builder defaults plus the user-agent
            // interceptor from new app details. Case 15 copies it with newBuilder, so an
            // interceptor added here runs for both services.
            ApplicationDetails appInfo = this.component.createAppInfo();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(appInfo);
            clientBuilder.addInterceptor(userAgentInterceptor);
            return (T) clientBuilder.build();
          } case 2: {
            // Case 2 builds the newspaper page fetcher. Its own HTTP client is the plain one of id
            // 1, while its backend API comes from createBackendApi and so uses the authenticated
            // client.
            OkHttpClient httpClient = this.component.okHttpClientProvider.get();
            ReaderEventsTracker readerEventsTracker = this.component.readerEventsTrackerProvider.get();
            // Reaches the delegate through createArticleRepository, so this case needs the
            // delegate already bound.
            GetWebViewConfig readerRepository = this.component.createArticleRepository();
            ArticleDetailProviderImpl backendConfig = new ArticleDetailProviderImpl(readerRepository);
            ApiService readerApi = this.component.createBackendApi();
            ReaderApiBackend readerBackend = new ReaderApiBackend(readerApi);
            ReaderErrorsLogger readerErrorsLogger = new ReaderErrorsLogger();
            ArticleFragmentProvider articleFragmentProvider = this.component.articleFragmentProvider.get();
            ResourceLocaleProvider localeProvider = this.component.createCookieStorage();
            CookieStorage cookieStorage = new CookieStorage(localeProvider);
            Moshi.Builder plainMoshiBuilder = new Moshi.Builder();
            plainMoshiBuilder.build();
            ReaderPageDecoder pageDecoder = new ReaderPageDecoder();
            ReaderPageCache pageCache = new ReaderPageCache();
            ReaderPageLayout pageLayout = new ReaderPageLayout();
            ArticleLayoutConfig layoutConfig = new ArticleLayoutConfig();
            // Only the Paper render mode is offered to the fetcher; Kotlin's setOf with one
            // element returns a read-only set.
            Set renderModes = SetsKt.setOf(RenderMode.Paper);
            Moshi.Builder regionMoshiBuilder = new Moshi.Builder();
            // This Moshi is separate from the shared one of id 10: it knows only the region
            // adapter and the reflective Kotlin adapter, so none of the adapters of id 10 apply to
            // page data.
            regionMoshiBuilder.add(new PageFrameRegionAdapter());
            Moshi regionMoshi = regionMoshiBuilder.build();
            // Copies the factories of the region Moshi into a new builder before adding the last one
            Moshi.Builder readerMoshiBuilder = regionMoshi.newBuilder();
            // addLast puts the reflective factory behind the region adapter, so the types the
            // region adapter handles still use it.
            readerMoshiBuilder.addLast(new KotlinJsonAdapterFactory());
            Moshi readerMoshi = readerMoshiBuilder.build();
            return (T) new NewspaperPageFetcher(
                httpClient, readerBackend, readerEventsTracker, readerMoshi, pageDecoder, backendConfig,
                readerErrorsLogger, articleFragmentProvider, cookieStorage, pageCache, pageLayout,
                layoutConfig, renderModes
            );
          } case 3: {
            // Case 3 builds the reader events tracker from the cached Analytics2 of id 4, the
            // cached repository of id 29, the two filterers and the app scope.
            Analytics2 analytics = this.component.analyticsWrapperProvider.get();
            ArticleDataRepository articleRepository = this.component.articleRepositoryProvider.get();
            EventFilterer<ZoomTracking.ZoomEvent> zoomEventsFilterer = this.component.zoomFiltererProvider.get();
            EventFilterer<PageTracking.PageEvent> pageEventsFilterer = this.component.pageFiltererProvider.get();
            CoroutineScope appScope = this.component.appScopeProvider.get();
            return (T) new ReaderEventsTracker(
                analytics, articleRepository, zoomEventsFilterer, pageEventsFilterer, appScope
            );
          } case 4: {
            // Reads the delegate and builds its own ElleTec. Cases 3 and 53 reach this
            // through analyticsWrapperProvider.
            CoroutineScope appScope = this.component.appScopeProvider.get();
            UserRepository userRepository = (UserRepository) this.component.delegate.get();
            ElleTec elleTec = this.component.createConsentManager();
            ConsentRepository consentSerializer = new ConsentRepository(elleTec);
            Tracker tracker = this.component.analyticsProvider.get();
            ComScoreTracker comScoreTracker = this.component.comScoreWrapperProvider.get();
            // Since DoubleCheck wraps this binding, this case runs at most once, and the
            // UserRepository, consent repository and trackers captured here stay for the
            // component's life.
            return (T) new Analytics2Impl(
                    appScope,
                    userRepository,
                    consentSerializer,
                    tracker,
                    comScoreTracker
            );
          } case 5: {
            // SupervisorJob(null) has no parent, so a failing child coroutine does not cancel its
            // siblings or the scope; only cancelling the job itself ends the scope.
            CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
            // Main.immediate runs launched work at once when already on the main thread instead of
            // posting it; Dispatchers.getMain needs the Android main dispatcher on the classpath.
            return (T) CoroutineScopeKt.CoroutineScope(supervisorJob.plus(Dispatchers.getMain().getImmediate()));
          } case 6: {
            // Case 6 builds the UserRepositoryImpl the delegate hands out. Its ApiService comes
            // from createBackendApi, which may run case 15 first; case 15 and the sources it reads
            // do not touch the delegate, so building the repository does not loop back into
            // itself.
            ApplicationDetails appInfo = this.component.createAppInfo();
            UserDataSource userDataSource = this.component.authApiProvider.get();
            SavedArticlesLocalDataSource savedArticlesLocalDataSource = this.component.savedArticlesProvider.get();
            AppPreferences appPreferences = this.component.userDataSourceProvider.get();
            ApiService apiService = this.component.createBackendApi();
            return (T) new UserRepositoryImpl(
                appInfo,
                userDataSource,
                savedArticlesLocalDataSource,
                appPreferences,
                apiService
            );
          } case 7: {
            // Case 7 combines the DataStore of id 8, the encrypted preferences of id 9, the IO
            // dispatcher and the shared Moshi. Being cached, it asks id 9 for the encrypted
            // preferences only once per component.
            DataStore<Preferences> dataStore = this.component.preferencesProvider.get();
            SharedPreferences sharedPreferences = this.component.sharedPreferencesProvider.get();
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            Preconditions.checkNotNullFromProvides(ioDispatcher);
            Moshi moshi = this.component.moshiProvider.get();
            return (T) new SharedPreferencesDataSource(
                dataStore,
                sharedPreferences,
                ioDispatcher,
                moshi
            );
          } case 8: {
            // Case 8 creates a Preferences DataStore on its own IO scope with a SupervisorJob.
            // DataStore allows one active instance per file, so no second live store may open the
            // file that PreferencesFileProducer names.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            Preconditions.checkNotNullFromProvides(ioDispatcher);
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null)));
            PreferencesFileProducer produceFile = new PreferencesFileProducer(context, 0);
            // No migrations run, and a null corruption handler leaves DataStore's default, under
            // which a corrupt file surfaces as an exception on read.
            List emptyMigrations = CollectionsKt.emptyList();
            return (T) PreferenceDataStoreFactory.INSTANCE.create(null, emptyMigrations, scope, produceFile);
          } case 9: {
            // Case 9 opens the encrypted preferences file under a key kept in the Android key
            // store.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            context.getApplicationContext();
            // The alias must stay fixed: a new alias creates a new key, which cannot decrypt
            // values written under the old one.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("storage-master-key", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            if (spec == null) {
              throw new NullPointerException("KeyGenParameterSpec was null after build() check");
            }
            // MasterKeys checks the spec (256-bit GCM, encrypt and decrypt, no padding) and creates
            // the key in the Android key store when the alias is missing.
            String masterKeyAlias = MasterKeys.getOrCreate(spec);
            // Preference names use the deterministic AES256_SIV scheme, so the same name always
            // encrypts to the same stored key and can be looked up. Values use AES256_GCM. The file
            // name must stay the same or previously saved encrypted values are not found.
            return (T) EncryptedSharedPreferences.create("pubble_secure_preferences.pref", masterKeyAlias, context.getApplicationContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
          } case 10: {
            // Case 10 builds the shared Moshi. Moshi asks adapters in the order they were added
            // and addLast ones after all others, so the date, any-value and bridge adapters take
            // precedence over the reflective factory.
            Moshi.Builder moshiBuilder = new Moshi.Builder();
            moshiBuilder.add(new PubbleDateAdapter());
            moshiBuilder.add(new AnyJsonAdapter());
            moshiBuilder.add(new JsBridgeJsonAdapter());
            // The polymorphic DTOs (net's api.ApiFactory.moshi() adds the same) and, last, the
            // reflective adapter every other Kotlin DTO and stored model needs.
            moshiBuilder.add(PolymorphicAdaptersKt.getAdvertisementDtoAdapter());
            moshiBuilder.add(DeeplinkDtoAdapter.INSTANCE);
            moshiBuilder.addLast(new KotlinJsonAdapterFactory());
            return (T) moshiBuilder.build();
          } case 11: {
            // Case 11 wraps the saved-articles DAO of id 12; DoubleCheck makes this one source
            // shared by cases 6, 15 and 54.
            SavedArticlesDao userDao = this.component.userDaoProvider.get();
            return (T) new SavedArticlesLocalDataSourceImpl(userDao);
          } case 12: {
            // Cases 12, 38 and 61 each ask the database of id 13 for one DAO;
            // checkNotNullFromProvides throws a NullPointerException if the database returns null.
            AppDatabase appDatabase = this.component.appDatabaseProvider.get();
            SavedArticlesDao savedArticlesDao = appDatabase.savedArticlesDao();
            Preconditions.checkNotNullFromProvides(savedArticlesDao);
            return (T) savedArticlesDao;
          } case 13: {
            Context appContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(appContext);
            // Room opens the file on first access, not here; changing the database name starts an
            // empty database and leaves the old file in place.
            return (T) Room.databaseBuilder(appContext, AppDatabase.class, "pubble_app_database").build();
          } case 14: {
            DataStore<Preferences> dataStore = this.component.preferencesProvider.get();
            return (T) new PreferenceDataSource(dataStore
            );
          } case 15: {
            this.component.createAppInfo();
            OkHttpClient httpClient = this.component.okHttpClientProvider.get();
            // The token authenticator gets the user data source, the saved-articles source and an
            // AuthService on the plain client of id 1, so its own calls do not pass through this
            // client's interceptors or authenticator.
            UserDataSource userDataSource = this.component.authApiProvider.get();
            SavedArticlesLocalDataSource savedArticles = this.component.savedArticlesProvider.get();
            AuthService authService = AppComponent.provideWebApi(component);
            // The authentication and region interceptors get providers, not instances, so building
            // this client does not build the repository of id 18.
            Provider<UserDataSource> authStatusProvider = this.component.authApiProvider;
            Provider<AppPreferenceRepository> regionPreferenceProvider = this.component.appPreferencesProvider;
            AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor(authStatusProvider);
            TokenAuthenticator authenticator = new TokenAuthenticator(userDataSource, savedArticles, authService);
            RegionInterceptor regionInterceptor = new RegionInterceptor(regionPreferenceProvider);
            // Copies the settings of the shared client and adds the region and authentication handling
            OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
            // OkHttp runs application interceptors in the order added, so the region interceptor
            // sees each request before the authentication interceptor; the authenticator is called
            // for 401 responses.
            clientBuilder.addInterceptor(regionInterceptor);
            clientBuilder.addInterceptor(authenticationInterceptor);
            clientBuilder.authenticator(authenticator);
            return (T) clientBuilder.build();
          } case 16: {
            // Reads the UserRepository through the delegate, so this case works only after the
            // constructor has bound it.
            UserRepository userRepository = (UserRepository) this.component.delegate.get();
            return (T) new GetUserState(
                userRepository
            );
          } case 17: {
            // Each new ObserveSavedArticlesUseCase gets the cached repository of id 18, so all of
            // them share one repository.
            AppPreferenceRepository appPreferenceRepository = this.component.appPreferencesProvider.get();
            return (T) new ObserveSavedArticlesUseCase(
                appPreferenceRepository
            );
          } case 18: {
            // Wraps the cached AppPreferences of id 14; DoubleCheck makes this the one
            // AppPreferenceRepository read by cases 15, 17 and 36.
            AppPreferences appPreferences = this.component.userDataSourceProvider.get();
            return (T) new AppPreferenceRepositoryImpl(appPreferences
            );
          } case 19: {
            // Case 19 wraps the consent-choice observer of id 20; it is one of the three stores
            // createConsentManager reads on each call.
            SharedPrefsFlowObserver<PrivacySettings.Choice> sharedPreferencesFlowObserver =
                this.component.sharedPrefsFlowProvider.get();
            return (T) new ConsentPreferencesImpl(
                sharedPreferencesFlowObserver
            );
          } case 20: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            // Uses the app's default SharedPreferences file, the same file case 22 uses, with
            // DefaultChoiceProvider as the default value and ChoiceSerializer for conversion.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            DefaultChoiceProvider defaultValue = DefaultChoiceProvider.INSTANCE;
            ChoiceSerializer serializer = ChoiceSerializer.INSTANCE;
            return (T) new SharedPrefsFlowObserverImpl<>(preferences, defaultValue, serializer);
          } case 21: {
            // Case 21 wraps the string observer of id 22 as the consent cookies store.
            SharedPrefsFlowObserver<String> value = this.component.stringFlowProvider.get();
            return (T) new ConsentCookiesImpl(value
            );
          } case 22: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            // Same default SharedPreferences file as case 20, here observed as a string through
            // StringValueSerializer.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            DefaultStringProvider defaultValue = new DefaultStringProvider(1, context);
            StringValueSerializer serializer = StringValueSerializer.INSTANCE;
            return (T) new SharedPrefsFlowObserverImpl<>(preferences, defaultValue, serializer);
          } case 23: {
            // Case 23 wraps the consent DataStore of id 24.
            DataStore<PubbleConsentProto> proto = this.component.elleTecProvider.get();
            return (T) new ConsentLocalStoreImpl(
                proto);
          } case 24: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            Preconditions.checkNotNullFromProvides(ioDispatcher);
            // Case 24 opens the consent proto store with ConsentSerializer on its own IO scope,
            // with no migrations and no corruption handler; as with case 8, only one live
            // DataStore may use the file ConsentFileProducer returns.
            return (T) DataStoreFactory.INSTANCE.create(ConsentSerializer.INSTANCE, null, CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null))),
                new ConsentFileProducer(0, context));
          } case 25: {
            // Case 25 builds the Firebase tracker from the FirebaseAnalytics of id 26, the
            // UserRepository from the delegate and new app details.
            FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
            UserRepository userRepository = (UserRepository) this.component.delegate.get();
            ApplicationDetails appInfo = this.component.createAppInfo();
            return (T) new FirebaseTrackerImpl(
                firebaseAnalytics,
                userRepository,
                appInfo
            );
          } case 26: {
            // Case 26 hands firebaseModule and the application Context to
            // FirebaseAnalyticsFactory.
            return (T) FirebaseAnalyticsFactory.create(this.component.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider));
          } case 27: {
            // ComScoreTrackerImpl gets the cached client of id 28 and the UserRepository from the
            // delegate, so case 27 also needs the delegate bound.
            UserRepository userRepository = (UserRepository) this.component.delegate.get();
            ComScoreClient comScoreClientWrapper = this.component.comScoreClientProvider.get();
            ApplicationDetails appInfo = this.component.createAppInfo();
            return (T) new ComScoreTrackerImpl(
                comScoreClientWrapper,
                userRepository,
                appInfo
            );
          } case 28: {
            // The ComScore client is built from new app details; DoubleCheck keeps one per
            // component.
            ApplicationDetails appInfo = this.component.createAppInfo();
            return (T) new ComScoreClientImpl(
                appInfo
            );
          } case 29: {
            // Despite the ArticleDataRepository type of its field, this case returns a
            // MenuRepositoryImpl over a new ApiService.
            ApiService webApi = this.component.createBackendApi();
            return (T) new MenuRepositoryImpl(
                webApi
            );
          } case 30: {
            // Cases 30 and 31 construct the zoom and page filterers with no dependencies.
            return (T) new ZoomEventsFilterer();
          } case 31: {
            return (T) new PageEventsFilterer();
          } case 32: {
            // The search API wraps a new ApiService; cached, it is shared by every repository
            // createUserDataSource builds.
            ApiService webApi = this.component.createBackendApi();
            return (T) new SearchApiImpl(
                webApi
            );
          } case 33: {
            // Wraps the configuration DataStore of id 34; cached, so createUserDataSource and case
            // 56 share one source.
            DataStore<AppConfigurationProto> dataStore = this.component.appConfigStoreProvider.get();
            return (T) new AppConfigDataSource(
                dataStore
            );
          } case 34: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
            Preconditions.checkNotNullFromProvides(ioDispatcher);
            // Same pattern as case 24 with AppConfigurationSerializer and AppConfigFileProducer,
            // so again only one live store may use that file.
            return (T) DataStoreFactory.INSTANCE.create(AppConfigurationSerializer.INSTANCE, null, CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(SupervisorKt.SupervisorJob(null))),
                new AppConfigFileProducer(0, context));
          } case 35: {
            return (T) new ArticleFragmentProviderImpl();
          } case 36: {
            // Case 36 builds the push notification manager. It asks contextProvider for the
            // Context three times, once each for the manager, NotificationManagerCompat and
            // NotificationPresenter.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            ApplicationDetails appInfo = this.component.createAppInfo();
            AppPreferenceRepository appPreferenceRepository = this.component.appPreferencesProvider.get();
            Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context2);
            NotificationManagerCompat systemNotifications = NotificationManagerCompat.from(context2);
            Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context3);
            NotificationPresenter notificationPresenter = new NotificationPresenter(context3);
            // The push token store comes from repositoryModule through FirebaseMessagingProvider.
            PushToken pushTokenStore = FirebaseMessagingProvider.providePushTokenStore(this.component.repositoryModule);
            CoroutineScope scope = this.component.appScopeProvider.get();
            return (T) new PushNotificationManagerImpl(
                context,
                appInfo,
                appPreferenceRepository,
                pushTokenStore,
                notificationPresenter,
                systemNotifications,
                scope
            );
          } case 37: {
            // Case 37 builds the article repository over the DAO of id 38; cached, it backs
            // mediaRepositoryProvider, feedProvider, getMediaSessionRepository and case 53.
            ArticleDao articleDao = this.component.articleDaoProvider.get();
            return (T) new ArticleLocalRepository(
                articleDao
            );
          } case 38: {
            AppDatabase appDatabase = this.component.appDatabaseProvider.get();
            ArticleDao articleDao = appDatabase.articleDao();
            Preconditions.checkNotNullFromProvides(articleDao);
            return (T) articleDao;
          } case 39: {
            // Case 39 picks the consent UI from createConsentProvider: None gives NoConsentUi, Cmp
            // gives CmpConsentUi over that config, and the Builtin singleton gives
            // BuiltinConsentUi. The configuration use case, consent repository and tracker are
            // built before the choice, so they are made even when the chosen UI does not take
            // them.
            ConsentConfig consentConfig = this.component.createConsentProvider();
            AppConfigurationRepositoryImpl appConfigRepository = this.component.createUserDataSource();
            AppConfigUseCase getAppConfiguration = new AppConfigUseCase(appConfigRepository);
            ElleTec elleTec = this.component.createConsentManager();
            ConsentRepository consentSerializer = new ConsentRepository(elleTec);
            ElleTec elleTec2 = this.component.createConsentManager();
            ConsentTracker consentTracker = new ConsentTracker(elleTec2);
            Object consentUi;
            if (consentConfig instanceof ConsentConfig.None) {
              consentUi = new NoConsentUi();
            } else if (consentConfig instanceof ConsentConfig.Cmp) {
              ConsentConfig.Cmp cmpConfig = (ConsentConfig.Cmp) consentConfig;
              consentUi = new CmpConsentUi(cmpConfig);
            } else {
              // Builtin is a single shared instance, so it is matched by equals rather than
              // instanceof; a config of any other type throws NoWhenBranchMatchedException.
              if (!consentConfig.equals(ConsentConfig.Builtin.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
              }
              consentUi = new BuiltinConsentUi(getAppConfiguration, consentSerializer, consentTracker);
            }
            return (T) consentUi;
          } case 40: {
            // Case 40 gathers the consent targets and builds the syncer over them. The Firebase
            // target is always added; the display and web targets follow the two flags of the
            // AdConfiguration of id 41. With display ads on and web ads off, for example, the set
            // holds two targets, Firebase then display, since LinkedHashSet keeps insertion order.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            ApplicationDetails appInfo = this.component.createAppInfo();
            ConsentConfig consentConfig = this.component.createConsentProvider();
            AdConfiguration adProviderConfiguration = this.component.adConfigProvider.get();
            AdSettings optOutAdvertising = this.component.optOutAdvertisingProvider.get();
            FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
            FirebaseCrashlytics firebaseCrashlytics = this.component.crashlyticsProvider.get();
            FirebasePerformance firebasePerformance = this.component.performanceProvider.get();
            Set<ConsentTarget> targets = new LinkedHashSet<>();
            targets.add(new FirebaseConsentTarget(firebaseAnalytics, firebaseCrashlytics, firebasePerformance));
            if (adProviderConfiguration.displayAdsEnabled) {
              targets.add(new DisplayAdConsentTarget(context, consentConfig));
            }
            if (adProviderConfiguration.webAdsEnabled) {
              targets.add(new WebAdConsentTarget(appInfo, optOutAdvertising));
            }
            // The set is made read-only before the syncer receives it.
            Set<ConsentTarget> trackers = Collections.unmodifiableSet(targets);
            Preconditions.checkNotNullFromProvides(trackers);
            // A new ElleTec again, separate from the stores the other consent cases build.
            ElleTec elleTec = this.component.createConsentManager();
            ConsentRepository consentSerializer = new ConsentRepository(elleTec);
            CoroutineScope scope = this.component.appScopeProvider.get();
            return (T) new ConsentSyncerImpl(
                trackers, consentSerializer, scope
            );
          } case 41: {
            // AdConfiguration is derived from the app details alone.
            ApplicationDetails appInfo = this.component.createAppInfo();
            return (T) new AdConfiguration(appInfo);
          } case 42: {
            AdSettings adSettings = AdSettings.INSTANCE;
            Preconditions.checkNotNullFromProvides(adSettings);
            return (T) adSettings;
          } case 43: {
            // getInstance returns the instance of the default Firebase app and throws if that app
            // was not initialised.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            if (crashlytics == null) {
              throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            return (T) crashlytics;
          } case 44: {
            // FirebasePerformance.getInstance likewise returns the default app's shared instance.
            FirebasePerformance performance = FirebasePerformance.getInstance();
            return (T) performance;
          } case 45: {
            // The bridge event handler uses the shared Moshi of id 10 and the cache of id 46.
            Moshi moshi = this.component.moshiProvider.get();
            TabResolver eventDataCache = this.component.eventCacheProvider.get();
            return (T) new JsBridgeEventHandler(moshi, eventDataCache);
          } case 46: {
            // LruCache counts entries here, so it keeps the 10 most recently used items; putting
            // an eleventh distinct key evicts the least recently used one.
            LruCache<Integer, EventItem> cache = new LruCache<>(10);
            return (T) new ArticleCacheImpl(cache);
          } case 47: {
            // Case 47 maps ad placement classes to loaders by the AdConfiguration flags: the
            // display flag adds the Display and Video loaders, the web flag the Web loader. With
            // both flags on the map has three entries; with both off it is empty.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            AdConfiguration adConfig = this.component.adConfigProvider.get();
            Map loaders = new LinkedHashMap();
            if (adConfig.displayAdsEnabled) {
              loaders.put(AdPlacement.Display.class, new DisplayAdLoader(context));
              loaders.put(AdPlacement.Video.class, new VideoAdLoader(context));
            }
            if (adConfig.webAdsEnabled) {
              loaders.put(AdPlacement.Web.class, new WebAdLoader(context));
            }
            // The map is made read-only; LinkedHashMap keeps the insertion order Display, Video,
            // Web.
            Map builtLoaders = Collections.unmodifiableMap(loaders);
            return (T) new AdLoaderImpl(builtLoaders);
          } case 48: {
            // The download repository gets new app details and a new ApiService, the cached
            // AppPreferences, the reader fetcher of id 2 and the app scope; DoubleCheck keeps one
            // per component.
            ApplicationDetails appInfo = this.component.createAppInfo();
            ApiService webService = this.component.createBackendApi();
            AppPreferences appPreferences = this.component.userDataSourceProvider.get();
            DownloadQueue readerFetcher = this.component.readerProvider.get();
            CoroutineScope scope = this.component.appScopeProvider.get();
            return (T) new ArticleDownloadRepository(
                appInfo,
                webService,
                appPreferences,
                readerFetcher,
                scope
            );
          } case 49: {
            // Case 49 wraps a new ApiService in SettingsRepositoryImpl.
            ApiService webService = this.component.createBackendApi();
            return (T) new SettingsRepositoryImpl(
                webService
            );
          } case 50: {
            // AuthRepositoryImpl receives both services: the ApiService on the authenticated
            // client and the AuthService on the plain client.
            ApplicationDetails appInfo = this.component.createAppInfo();
            ApiService webService = this.component.createBackendApi();
            AuthService authService = AppComponent.provideWebApi(component);
            UserDataSource userSettingsSourceService = this.component.authApiProvider.get();
            AppPreferences appPreferences = this.component.userDataSourceProvider.get();
            return (T) new AuthRepositoryImpl(
                appInfo,
                webService,
                authService,
                userSettingsSourceService,
                appPreferences
            );
          } case 51: {
            // Case 51 builds the notification permission checker over the application Context.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new NotificationPermissionChecker(
                context
            );
          } case 52: {
            // Cases 49, 52, 55 and 62 each wrap a new ApiService in one repository type.
            ApiService service = this.component.createBackendApi();

            return (T) new ReadArticlesRepositoryImpl(
               service
            );
          } case 53: {
            // Case 53 builds the media player over a PlayerConnection kept in the static
            // PlayerConnection.instance, so it is shared by the whole process rather than per
            // component.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            MediaSessionRepository mediaSessionRepository = this.component.mediaRepositoryProvider.get();
            CoroutineScope scope = this.component.appScopeProvider.get();
            Analytics2 analytics = this.component.analyticsWrapperProvider.get();
            // Lazily creates the shared player connection, guarded by its companion
            PlayerConnection.Companion companion = PlayerConnection.Companion;
            PlayerConnection connection = PlayerConnection.instance;
            // Double-checked creation: the second read inside the lock stops two threads that both
            // saw null from each making a connection.
            if (connection == null) {
              synchronized (companion) {
                connection = PlayerConnection.instance;
                if (connection == null) {
                  Context applicationContext = context.getApplicationContext();
                  // The connection targets PlayerStreamService and is given the application
                  // context.
                  ComponentName serviceName = new ComponentName(context, PlayerStreamService.class);
                  connection = new PlayerConnection(applicationContext, serviceName);
                  PlayerConnection.instance = connection;
                }
              }
            }
            return (T) new MediaSessionPlayer(
                connection, mediaSessionRepository, scope, analytics
            );
          } case 54: {
            // Saved articles combine the local source of id 11 with the remote source of id 55.
            SavedArticlesLocalDataSource localDataSource = this.component.savedArticlesProvider.get();
            ArticleApi sessionDataSource = this.component.sessionProvider.get();
            return (T) new SavedArticlesRepositoryImpl(
                localDataSource,
                sessionDataSource
            );
          } case 55: {
            ApiService service = this.component.createBackendApi();
            return (T) new SavedArticlesRemoteDataSourceImpl(
                service
            );
          } case 56: {
            // The search keywords repository reads the cached configuration source of id 33.
            AppConfigurationLocalDataSource regionConfigService = this.component.regionConfigProvider.get();
            return (T) new SearchKeywordsRepositoryImpl(
                regionConfigService
            );
          } case 57: {
            // The components flow factory gets a new ApiService, the device configuration of id 58
            // and the ad configuration of id 41.
            ApiService service = this.component.createBackendApi();
            DeviceConfiguration deviceConfig = this.component.adsProvider.get();
            AdConfiguration adProviderConfig = this.component.adConfigProvider.get();
            return (T) new ComponentsFlowFactory(
                service,
                deviceConfig,
                adProviderConfig
            );
          } case 58: {
            // Case 58 builds AdConfigurationProvider over the application Context.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextProvider);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new AdConfigurationProvider(
                context
            );
          } case 59: {
            ApiService service = this.component.createBackendApi();
            // Search takes the keyword source of id 60, which in turn uses the sync DAO of id 61.
            SearchKeywordsDataSource dataSource = this.component.subscriptionProvider.get();
            return (T) new SearchRepositoryImpl(
                service,
                dataSource
            );
          } case 60: {
            // The keyword source is built over the article sync DAO of id 61.
            ArticleSyncDao articleSyncDao = this.component.userStatusProvider.get();
            return (T) new SearchKeywordsDataSourceImpl(
                articleSyncDao
            );
          } case 61: {
            AppDatabase appDatabase = this.component.appDatabaseProvider.get();
            ArticleSyncDao articleSyncDao = appDatabase.articleSyncDao();
            Preconditions.checkNotNullFromProvides(articleSyncDao);
            return (T) articleSyncDao;
          } case 62: {
            // Case 62 wraps a new ApiService in BriveDorPagerFactory.
            ApiService service = this.component.createBackendApi();

            return (T) new BriveDorPagerFactory(
                service
            );
          }
          // An id without a case fails with an AssertionError carrying the id, which the catch
          // below passes on unchanged.
          default: {
            int unknownId = id;
            throw new AssertionError(unknownId);
          }
        }
      } catch (Throwable thrown) {
        // rethrow always throws, so this throw is never reached; it only lets the block end as
        // Java requires.
        throw rethrow(thrown);
      }
    }

    // Rethrows checked exceptions from the key store setup without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked and erased at run time, so the original Throwable is thrown as is
      // whatever its type; T is inferred as RuntimeException at the call site, so get() needs no
      // throws clause.
      throw (T) thrown;
    }
  }
}

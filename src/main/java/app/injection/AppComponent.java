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
import app.banners.ArticleRemoteRepository;
import app.banners.AuthRepositoryImpl;
import app.banners.ComponentsFlowFactory;
import app.banners.DisabledFeatureFlag;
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
import app.usecase.EventProcessor;
import app.usecase.GetAppConfigurationUseCase;
import app.usecase.ObserveSavedArticlesUseCase;
import app.usecase.UserRepository;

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
import app.sources.SavedArticlesLocalDataSource;
import app.sources.SearchKeywordsDao;

import app.repositories.AdStore;
import app.repositories.AppPreferenceRepository;
import app.repositories.ArticleDataRepository;
import app.repositories.ArticleRepository;
import app.repositories.AuthRepository;
import app.repositories.ComponentsRepository;
import app.repositories.ContentStore;
import app.repositories.EventRepository;
import app.repositories.MediaSessionRepository;
import app.repositories.MenuRepository;
import app.repositories.NewspaperRepository;
import app.repositories.SavedArticlesRepository;
import app.repositories.SearchRepository;
import app.repositories.UserAccountRepository;

import app.prefs.SharedPrefsFlowObserver;

import app.article.ApplicationDetails;
import app.model.ConsentProviderType;
import app.model.EventData;
import app.model.PrivacySettings;

import app.tracking.FirebaseTracker;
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

import app.readerevents.ReaderEventsTrackerImpl;

import app.remote.ArticleApi;
import app.remote.SearchApi;

import app.articles.ArticleFragmentProvider;
import app.articles.ArticleLayoutConfig;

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

import app.consenttargets.DisplayAdConsentTarget;
import app.consenttargets.FirebaseConsentTarget;
import app.consenttargets.WebAdConsentTarget;

import app.consentsync.ConsentSyncer;
import app.consentsync.ConsentSyncerImpl;

import app.ads.AdConfiguration;
import app.ads.DeviceConfiguration;

import app.device.AdConfigurationProvider;

import adview.AdSettings;

import app.cache.ArticleCache;

import app.memory.ArticleCacheImpl;

import app.adloading.AdLoader;
import app.adloading.AdLoaderImpl;
import app.adloading.DisplayAdLoader;
import app.adloading.VideoAdLoader;
import app.adloading.WebAdLoader;

import app.adtypes.AdPlacement;

import app.permission.FileCache;
import app.files.FileCacheImpl;

import app.mediasession.MediaSessionPlayer;

import app.player.PlayerConnection;

import app.startup.NewspaperReaderInitializer;
import deeplink.UrlFragments;

import app.locale.CookieStorage;
import localization.ResourceLocaleProvider;

import localization2.LocalizationSettings;

import app.webview.LocaleAdapter;

import app.interceptors.AuthenticationInterceptor;
import app.interceptor.RegionInterceptor;
import app.interceptor.UserAgentInterceptor;

import app.auth.TokenAuthenticator;

import app.api.ApiService;
import api.AuthService;

import app.consentdata.ConsentCookiesImpl;
import app.consentdata.ConsentLocalStoreImpl;
import app.consentdata.ConsentPreferencesImpl;

import app.prefsflow.SharedPrefsFlowObserverImpl;

import app.serializers.ChoiceSerializer;
import app.serializers.StringValueSerializer;

import app.consentproto.ConsentProtoSerializer;

import app.configproto.AppConfigurationSerializer;

import app.firebase.FirebaseAnalyticsFactory;

import app.components.ActivityComponentBuilder;

import J8.C_2;
import J8.D0_2;
import J8.D_2;
import J8.Q_2;

import K6.F_2;

import M5.P_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.LruCache;

import com.google.android.gms.internal.ads.E0_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.crypto.KeyGenerator;

import kotlin.NoWhenBranchMatchedException;

import m5.y_2;

import nl.selsaren.newspaperreader.model.RenderMode;
import nl.selsaren.pinchplayer.player.PlayerStreamService;
import nl.selsaren.pubble.PubbleApp;
import nl.selsaren.pubble.consent.model.PubbleConsentProto;
import nl.selsaren.pubble.data.api.adapter.AnyJsonAdapter;
import nl.selsaren.pubble.data.api.adapter.PageFrameRegionAdapter;
import nl.selsaren.pubble.data.api.adapter.PubbleDateAdapter;
import nl.selsaren.pubble.data.database.AppDatabase;
import nl.selsaren.pubble.data.model.AppConfigurationProto;

import t5.a$a;
import t5.a$b;

public final class AppComponent extends ActivityRetainedBase {
  public final NetworkModule networkModule;
  /**
   * Field initializers run before the constructor body, so self already refers to this object when
   * the providers are created. Here self and this are interchangeable.
   */
  public final AppComponent self = this;

  public final HttpModule httpModule;

  public final ResourceModule resourceModule;

  public final P_2 contextProvider;

  public final VideoModule videoModule;

  public final ReaderModule readerModule;

  public final CoroutineLauncher dataStoreModule;

  public final FlowCollectHelper preferencesModule;

  public final ServiceModule serviceModule;

  public final DatabaseModule databaseModule;

  public final SharedPrefsModule sharedPrefsModule;

  public final FeatureModule firebaseModule;

  public final SharingStrategy cryptoModule;

  public final ProviderModule repositoryModule;

  public final ProviderModule cacheModule;

  public final MessagingModule messagingModule;

  public final FeatureModule userModule;

  public final MediaModule mediaModule;

  public final b7.a_2<ld.u_2> okHttpClientProvider;

  public final b7.a_2<E1.i_2> appConfigProvider;

  public final b7.a_2<C_2> appScopeProvider;

  public final b7.a_2<i0.j_2<m0.d_2>> preferencesProvider;

  public final b7.a_2<SharedPreferences> sharedPreferencesProvider;

  public final b7.a_2<F_2> moshiProvider;

  public final b7.a_2<UserDataSource> authApiProvider;

  public final b7.a_2<AppDatabase> appDatabaseProvider;

  public final b7.a_2<SavedArticlesDao> userDaoProvider;

  public final b7.a_2<SavedArticlesLocalDataSource> savedArticlesProvider;

  public final b7.a_2<AppPreferences> userDataSourceProvider;

  public final Z6.a_2 delegate;

  public final SwitchingProvider authStatusProvider;

  public final b7.a_2<AppPreferenceRepository> appPreferencesProvider;

  public final SwitchingProvider regionPreferenceProvider;

  public final b7.a_2<ld.u_2> httpClientProvider;

  public final b7.a_2<SharedPrefsFlowObserver<PrivacySettings.Choice>> sharedPrefsFlowProvider;

  public final b7.a_2<ConsentPreferences> settingsProvider;

  public final b7.a_2<SharedPrefsFlowObserver<String>> stringFlowProvider;

  public final b7.a_2<ConsentCookies> optOutProvider;

  public final b7.a_2<i0.j_2<PubbleConsentProto>> elleTecProvider;

  public final b7.a_2<ConsentLocalStore> consentDataProvider;

  public final b7.a_2<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final b7.a_2<Tracker> analyticsProvider;

  public final b7.a_2<ComScoreClient> comScoreClientProvider;

  public final b7.a_2<ComScoreTracker> comScoreWrapperProvider;

  public final b7.a_2<Analytics2> analyticsWrapperProvider;

  public final b7.a_2<ArticleDataRepository> articleRepositoryProvider;

  public final b7.a_2<EventFilterer<ZoomTracking.ZoomEvent>> zoomFiltererProvider;

  public final b7.a_2<EventFilterer<PageTracking.PageEvent>> pageFiltererProvider;

  public final b7.a_2<ReaderEventsTracker> readerEventsTrackerProvider;

  public final b7.a_2<SearchApi> mediaSessionProvider;

  public final b7.a_2<i0.j_2<AppConfigurationProto>> appConfigStoreProvider;

  public final b7.a_2<SearchKeywordsDao> regionConfigProvider;

  public final b7.a_2<ArticleFragmentProvider> articleFragmentProvider;

  public final b7.a_2<DownloadQueue> readerProvider;

  public final b7.a_2<PushNotificationManager> trackingProvider;

  public final b7.a_2<ArticleDao> articleDaoProvider;

  public final b7.a_2<MediaSessionRepository> mediaRepositoryProvider;

  public final b7.a_2<ConsentUi<?>> adProviderFactory;

  public final b7.a_2<AdConfiguration> adConfigProvider;

  public final b7.a_2<AdSettings> optOutAdvertisingProvider;

  public final b7.a_2<I5.h_2> crashlyticsProvider;

  public final b7.a_2<n6.b_2> performanceProvider;

  public final b7.a_2<ConsentSyncer> locationProvider;

  public final b7.a_2<ArticleCache> eventCacheProvider;

  public final b7.a_2<EventRepository> authStoreProvider;

  public final b7.a_2<AdLoader> adLoaderProvider;

  public final b7.a_2<NewspaperRepository> homeFeedProvider;

  public final b7.a_2<ArticleRepository> sectionProvider;

  public final b7.a_2<AuthRepository> articleListProvider;

  public final b7.a_2<FileCache> bookmarkProvider;

  public final b7.a_2<ContentStore> downloadProvider;

  public final b7.a_2<MediaSessionPlayer> mediaSessionManagerProvider;

  public final b7.a_2<ArticleApi> sessionProvider;

  public final b7.a_2<SavedArticlesRepository> syncProvider;

  public final b7.a_2<MenuRepository> searchProvider;

  public final b7.a_2<DeviceConfiguration> adsProvider;

  public final b7.a_2<ComponentsRepository> configAdsProvider;

  public final b7.a_2<ArticleSyncDao> userStatusProvider;

  public final b7.a_2<SearchKeywordsDataSource> subscriptionProvider;

  public final b7.a_2<SearchRepository> regionProvider;

  public final b7.a_2<AdStore> notificationProvider;

  public AppComponent(MessagingModule messagingModuleParam,
      FeatureModule firebaseModuleParam, ResourceModule resourceModuleParam,
      P_2 contextProviderParam, SharedPrefsModule sharedPrefsModuleParam,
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
    this.okHttpClientProvider = ProviderFactory.create(this, 1);
    this.appConfigProvider = ProviderFactory.create(this, 0);
    this.appScopeProvider = ProviderFactory.create(self, 5);
    this.preferencesProvider = ProviderFactory.create(self, 8);
    this.sharedPreferencesProvider = ProviderFactory.create(self, 9);
    this.moshiProvider = ProviderFactory.create(self, 10);
    // Each SwitchingProvider id selects the case with the same number in get(), and the ids are
    // not in field order. The cases read component fields only when get() runs, so every field
    // must be assigned before the first get(). Beyond that, the assignment order here does not
    // matter.
    this.authApiProvider = Z6.b_2.a(new SwitchingProvider<UserDataSource>(self, 7));
    this.appDatabaseProvider = ProviderFactory.create(self, 13);
    this.userDaoProvider = ProviderFactory.create(self, 12);
    this.savedArticlesProvider = Z6.b_2.a(new SwitchingProvider<SavedArticlesLocalDataSource>(self, 11));
    this.userDataSourceProvider = Z6.b_2.a(new SwitchingProvider<AppPreferences>(self, 14));
    this.delegate = new Z6.a_2<>();
    // Left unwrapped, so every get() runs case 16 again and returns a new AppConfigUseCase. It is
    // handed to AuthenticationInterceptor as a provider, not a value, so building the id 15 client
    // does not read the delegate.
    this.authStatusProvider = new SwitchingProvider<>(self, 16);
    this.appPreferencesProvider = Z6.b_2.a(new SwitchingProvider<AppPreferenceRepository>(self, 18));
    // Left unwrapped like the one above: every get() builds a new ObserveSavedArticlesUseCase.
    // RegionInterceptor receives the provider, not a resolved value.
    this.regionPreferenceProvider = new SwitchingProvider<>(self, 17);
    this.httpClientProvider = ProviderFactory.create(self, 15);
    // Id 6 builds the UserAccountRepository, and its chain loops back to itself. Case 6 calls
    // createBackendApi, which reads the id 15 client. That client's AuthenticationInterceptor
    // holds the id 16 provider, and case 16 reads the delegate, which hands out this same binding.
    // The delegate breaks the loop: it is created empty before any provider that reads it and is
    // filled in just below.
    SwitchingProvider<UserAccountRepository> authenticationUseCaseProvider = new SwitchingProvider<>(self, 6);
    Z6.a_2 delegate = this.delegate;
    b7.a_2 registerUseCaseProvider = Z6.b_2.a(authenticationUseCaseProvider);
    // The delegate may only be bound once
    if (delegate.a != null) {
      throw new IllegalStateException();
    }
    // The constructor never calls get() on any provider, so the providers created above have only
    // captured the delegate. Binding it here, before the constructor returns, means every later
    // delegate.get() finds it set. Code added to this constructor that calls a provider reaching
    // the delegate would run before it is bound.
    delegate.a = registerUseCaseProvider;
    this.sharedPrefsFlowProvider = ProviderFactory.create(self, 20);
    this.settingsProvider = ProviderFactory.create(self, 19);
    this.stringFlowProvider = ProviderFactory.create(self, 22);
    this.optOutProvider = ProviderFactory.create(self, 21);
    this.elleTecProvider = ProviderFactory.create(self, 24);
    this.consentDataProvider = ProviderFactory.create(self, 23);
    this.firebaseAnalyticsProvider = ProviderFactory.create(self, 26);
    this.analyticsProvider = ProviderFactory.create(self, 25);
    this.comScoreClientProvider = Z6.b_2.a(new SwitchingProvider<ComScoreClient>(self, 28));
    this.comScoreWrapperProvider = ProviderFactory.create(self, 27);
    this.analyticsWrapperProvider = Z6.b_2.a(new SwitchingProvider<Analytics2>(self, 4));
    this.articleRepositoryProvider = Z6.b_2.a(new SwitchingProvider<ArticleDataRepository>(self, 29));
    this.zoomFiltererProvider = ProviderFactory.create(self, 30);
    this.pageFiltererProvider = ProviderFactory.create(self, 31);
    this.readerEventsTrackerProvider = ProviderFactory.create(self, 3);
    this.mediaSessionProvider = Z6.b_2.a(new SwitchingProvider<SearchApi>(self, 32));
    this.appConfigStoreProvider = ProviderFactory.create(self, 34);
    this.regionConfigProvider = Z6.b_2.a(new SwitchingProvider<SearchKeywordsDao>(self, 33));
    this.articleFragmentProvider = ProviderFactory.create(self, 35);
    this.readerProvider = ProviderFactory.create(self, 2);
    this.trackingProvider = ProviderFactory.create(self, 36);
    this.articleDaoProvider = ProviderFactory.create(self, 38);
    this.mediaRepositoryProvider = Z6.b_2.a(new SwitchingProvider<MediaSessionRepository>(self, 37));
    this.adProviderFactory = ProviderFactory.create(self, 39);
    this.adConfigProvider = ProviderFactory.create(self, 41);
    this.optOutAdvertisingProvider = ProviderFactory.create(self, 42);
    this.crashlyticsProvider = ProviderFactory.create(self, 43);
    this.performanceProvider = ProviderFactory.create(self, 44);
    this.locationProvider = ProviderFactory.create(self, 40);
    this.eventCacheProvider = ProviderFactory.create(self, 46);
    this.authStoreProvider = ProviderFactory.create(self, 45);
    this.adLoaderProvider = ProviderFactory.create(self, 47);
    this.homeFeedProvider = Z6.b_2.a(new SwitchingProvider<NewspaperRepository>(self, 48));
    this.sectionProvider = Z6.b_2.a(new SwitchingProvider<ArticleRepository>(self, 49));
    this.articleListProvider = Z6.b_2.a(new SwitchingProvider<AuthRepository>(self, 50));
    this.bookmarkProvider = Z6.b_2.a(new SwitchingProvider<FileCache>(self, 51));
    this.downloadProvider = Z6.b_2.a(new SwitchingProvider<ContentStore>(self, 52));
    this.mediaSessionManagerProvider = ProviderFactory.create(self, 53);
    this.sessionProvider = Z6.b_2.a(new SwitchingProvider<ArticleApi>(self, 55));
    this.syncProvider = Z6.b_2.a(new SwitchingProvider<SavedArticlesRepository>(self, 54));
    this.searchProvider = Z6.b_2.a(new SwitchingProvider<MenuRepository>(self, 56));
    this.adsProvider = Z6.b_2.a(new SwitchingProvider<DeviceConfiguration>(self, 58));
    this.configAdsProvider = Z6.b_2.a(new SwitchingProvider<ComponentsRepository>(self, 57));
    this.userStatusProvider = ProviderFactory.create(self, 61);
    this.subscriptionProvider = Z6.b_2.a(new SwitchingProvider<SearchKeywordsDataSource>(self, 60));
    this.regionProvider = Z6.b_2.a(new SwitchingProvider<SearchRepository>(self, 59));
    this.notificationProvider = Z6.b_2.a(new SwitchingProvider<AdStore>(self, 62));
  }

  /**
   * Builds AuthService on the id 1 client, which carries only the user-agent interceptor. It must
   * not use httpClientProvider: case 15 calls this method while building that client, so doing so
   * would re-enter case 15. As it stands, AuthService requests never pass through the region or
   * authentication interceptors.
   */
  public static AuthService provideWebApi(AppComponent component) {
    component.createAppInfo();
    F_2 moshi = component.moshiProvider.get();
    Ud.a_2 converterFactory = new Ud.a_2(moshi);
    ld.u_2 httpClient = component.okHttpClientProvider.get();
    Td.F_2.b_2 retrofitBuilder = new Td.F_2.b_2();
    retrofitBuilder.a("https://web-api.service.example/");
    retrofitBuilder.d.add(converterFactory);
    retrofitBuilder.b = httpClient;
    Object service = retrofitBuilder.b().b(AuthService.class);
    return (AuthService) service;
  }

  public static LocaleAdapter createLocaleAdapter(AppComponent component) {
    ResourceLocaleProvider localeProvider = component.createCookieStorage();
    return new LocaleAdapter(localeProvider);
  }

  /**
   * Builds a new AppConfigurationRepositoryImpl per call over the values of the id 32, 33 and 14
   * providers.
   */
  public final AppConfigurationRepositoryImpl createUserDataSource() {
    return new AppConfigurationRepositoryImpl(
            mediaSessionProvider.get(),
            regionConfigProvider.get(),
            userDataSourceProvider.get()
    );
  }

  /**
   * Returns the app_name string and the running SDK_INT. Several callers discard the result, so
   * for them only the context read and string lookup take place.
   */
  public final ApplicationDetails createAppInfo() {
    Context context = (Context) contextProvider.a;
    D7.d_2.i(context);
    String appName = context.getString(solidam.nedag.R.string.app_name);
    int sdkInt = Build.VERSION.SDK_INT;
    return new ApplicationDetails(appName, sdkInt);
  }

  /**
   * Looks up the ConsentProviderType whose key is "Pubble" and maps it by ordinal: 0 gives Cmp, 1
   * gives None, 2 gives the Builtin singleton. The mapping follows declaration order in
   * ConsentProviderType, so reordering its entries changes which consent config the app gets. No
   * entry with that key throws IllegalStateException, and an ordinal above 2 throws
   * NoWhenBranchMatchedException.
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
    D7.d_2.i(consentConfig);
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
   * Reads the delegate, so it relies on the constructor having bound it. Case 2 calls this while
   * building the reader fetcher.
   */
  public final UserRepository createArticleRepository() {
    ApplicationDetails appInfo = createAppInfo();
    UrlFragments urlFragments = new UrlFragments();
    UserAccountRepository userRepository = (UserAccountRepository) delegate.get();
    AppConfigurationRepositoryImpl appConfigRepository = createUserDataSource();
    ElleTec elleTec = createConsentManager();
    return new UserRepository(
        appInfo,
        urlFragments,
        userRepository,
        appConfigRepository,
        elleTec
    );
  }

  public final ResourceLocaleProvider createCookieStorage() {
    Context context = (Context) contextProvider.a;
    D7.d_2.i(context);
    LocalizationSettings localization = new LocalizationSettings();
    return new ResourceLocaleProvider(context, localization);
  }

  public final EventProcessor createAuthStore() {
    return new EventProcessor(authStoreProvider.get());
  }

  /**
   * Unlike provideWebApi, this uses the id 15 client, so every ApiService request gets the region
   * and authentication interceptors and the TokenAuthenticator. Its base URL adds "api/" to the
   * web API base. Each call builds a new service object.
   */
  public final ApiService createBackendApi() {
    F_2 moshi = moshiProvider.get();
    Ud.a_2 converterFactory = new Ud.a_2(moshi);
    createAppInfo();
    ld.u_2 httpClient = httpClientProvider.get();
    Td.F_2.b_2 retrofitBuilder = new Td.F_2.b_2();
    retrofitBuilder.a("https://web-api.service.example/api/");
    retrofitBuilder.d.add(converterFactory);
    retrofitBuilder.b = httpClient;
    Object service = retrofitBuilder.b().b(ApiService.class);
    return (ApiService) service;
  }

  @Override
  public final ActivityComponentBuilder a() {
    return new ActivityComponentBuilder(self);
  }

  @Override
  public final C_2 getScope() {
    return appScopeProvider.get();
  }

  @Override
  public final void injectApplication(PubbleApp pubbleApp) {
    pubbleApp.imageLoaderFactory = appConfigProvider.get();
    DownloadQueue reader = readerProvider.get();
    pubbleApp.newspaperReaderInitializer = new NewspaperReaderInitializer(reader);
    pubbleApp.notificationManager = trackingProvider.get();
  }

  @Override
  public final com.google.common.collect.j_2 d() {
    int classInit = i5.j_2.c;
    return com.google.common.collect.j_2.I;
  }

  @Override
  public final MediaSessionRepository getMediaSessionRepository() {
    return mediaRepositoryProvider.get();
  }

  @Override
  public final E0_2 f() {
    return new E0_2(self);
  }

  /**
   * Builds the binding for its id on every get() and keeps no instance itself.
   */
  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements b7.a_2<T> {

    public final AppComponent component;
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @Override
    public final T get() {
      // Any Throwable from a case leaves through rethrow as the same object, not wrapped. That
      // includes the checked key store exceptions from case 9.
      try {
        int index = 0;
        switch(id) {
          case 0: {
            // The image loader gets a provider for the HTTP client, not a built client, so
            // creating the factory does not build the client. A provider that is already an N6.a_2
            // is passed on as is; anything else is wrapped.
            b7.a_2 okHttpClientProvider = this.component.okHttpClientProvider;
            N6.a_2 lazyHttpClient;
            if (okHttpClientProvider instanceof N6.a_2) {
              lazyHttpClient = (N6.a_2) okHttpClientProvider;
            } else {
              lazyHttpClient = new Z6.b_2<>(Objects.requireNonNull(okHttpClientProvider));
            }
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            return (T) new AppImageLoaderFactory(context, lazyHttpClient);
          } case 1: {
            ApplicationDetails appInfo = this.component.createAppInfo();
            // The base client, with only the user-agent interceptor. Case 15 copies its settings,
            // while provideWebApi, case 0 and case 2 use it as is.
            ld.u_2.a_2 clientBuilder = new ld.u_2.a_2();
            UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor(appInfo);
            clientBuilder.c.add(userAgentInterceptor);
            return (T) new ld.u_2(clientBuilder);
          } case 2: {
            ld.u_2 httpClient = this.component.okHttpClientProvider.get();
            ReaderEventsTracker readerEventsTracker = this.component.readerEventsTrackerProvider.get();
            UserRepository readerRepository = this.component.createArticleRepository();
            ArticleDetailProviderImpl backendConfig = new ArticleDetailProviderImpl(readerRepository);
            ApiService readerApi = this.component.createBackendApi();
            ReaderApiBackend readerBackend = new ReaderApiBackend(readerApi);
            ReaderErrorsLogger readerErrorsLogger = new ReaderErrorsLogger();
            ArticleFragmentProvider articleFragmentProvider = this.component.articleFragmentProvider.get();
            ResourceLocaleProvider localeProvider = this.component.createCookieStorage();
            CookieStorage cookieStorage = new CookieStorage(localeProvider);
            F_2.a_2 plainMoshiBuilder = new F_2.a_2();
            new F_2(plainMoshiBuilder);
            ReaderPageDecoder pageDecoder = new ReaderPageDecoder();
            ReaderPageCache pageCache = new ReaderPageCache();
            ReaderPageLayout pageLayout = new ReaderPageLayout();
            ArticleLayoutConfig layoutConfig = new ArticleLayoutConfig();
            Set renderModes = F8.b_2.g(RenderMode.Paper);
            F_2.a_2 regionMoshiBuilder = new F_2.a_2();
            regionMoshiBuilder.c(new PageFrameRegionAdapter());
            F_2 regionMoshi = new F_2(regionMoshiBuilder);
            // Copies the factories of the region Moshi into a new builder before adding the last one
            F_2.a_2 readerMoshiBuilder = new F_2.a_2();
            List<K6.t_2.a_2> factories;
            int position;
            // The loop reads regionMoshi.a and regionMoshi.b before testing, so both are set even
            // when b is 0. Entries below b go through a(). Entries from b up to size minus
            // F_2.e.size() are appended straight to the builder's list, and the last F_2.e.size()
            // entries are not copied. With 8 entries, b = 1 and F_2.e.size() = 6: entry 0 goes
            // through a(), entry 1 is appended, and entries 2 to 7 are left out.
            while (true) {
              factories = regionMoshi.a;
              position = regionMoshi.b;
              if (index >= position) {
                break;
              }
              readerMoshiBuilder.a(factories.get(index));
              index++;
            }
            int end = factories.size() - F_2.e.size();
            for (; position < end; position++) {
              K6.t_2.a_2 factory = factories.get(position);
              // A null entry in the copied range throws IllegalArgumentException instead of being
              // added.
              if (factory == null) {
                throw new IllegalArgumentException("factory == null");
              }
              readerMoshiBuilder.a.add(factory);
            }
            readerMoshiBuilder.b(new L6.d_2());
            F_2 readerMoshi = new F_2(readerMoshiBuilder);
            return (T) new NewspaperPageFetcher(
                httpClient, readerBackend, readerEventsTracker, readerMoshi, pageDecoder, backendConfig,
                readerErrorsLogger, articleFragmentProvider, cookieStorage, pageCache, pageLayout,
                layoutConfig, renderModes
            );
          } case 3: {
            Analytics2 analytics = this.component.analyticsWrapperProvider.get();
            ArticleDataRepository articleRepository = this.component.articleRepositoryProvider.get();
            EventFilterer<ZoomTracking.ZoomEvent> zoomEventsFilterer = this.component.zoomFiltererProvider.get();
            EventFilterer<PageTracking.PageEvent> pageEventsFilterer = this.component.pageFiltererProvider.get();
            C_2 appScope = this.component.appScopeProvider.get();
            return (T) new ReaderEventsTrackerImpl(
                analytics, articleRepository, zoomEventsFilterer, pageEventsFilterer, appScope
            );
          } case 4: {
            // Reads the delegate and builds its own ElleTec. Cases 3 and 53 reach this
            // through analyticsWrapperProvider.
            C_2 appScope = this.component.appScopeProvider.get();
            UserAccountRepository userRepository = (UserAccountRepository) this.component.delegate.get();
            ElleTec elleTec = this.component.createConsentManager();
            ConsentSerializer consentSerializer = new ConsentSerializer(elleTec);
            Tracker tracker = this.component.analyticsProvider.get();
            ComScoreTracker comScoreTracker = this.component.comScoreWrapperProvider.get();
            return (T) new Analytics2Impl(
                    appScope,
                    userRepository,
                    consentSerializer,
                    tracker,
                    comScoreTracker
            );
          } case 5: {
            D0_2 supervisorJob = SharingStrategy.supervisorJob();
            Q8.c_2 defaultScheduler = Q_2.a;
            return (T) D_2.a(g7.f_2.a_2.a_3.c(supervisorJob, O8.r_2.a.P0()));
          } case 6: {
            // This is the binding the delegate hands out. It needs createBackendApi and therefore
            // the id 15 client, which is why that client's interceptors hold providers rather than
            // values.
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
            i0.j_2<m0.d_2> dataStore = this.component.preferencesProvider.get();
            SharedPreferences sharedPreferences = this.component.sharedPreferencesProvider.get();
            Q8.b_2 ioDispatcher = Q_2.c;
            D7.d_2.i(ioDispatcher);
            F_2 moshi = this.component.moshiProvider.get();
            return (T) new SharedPreferencesDataSource(
                dataStore,
                sharedPreferences,
                ioDispatcher,
                moshi
            );
          } case 8: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            Q8.b_2 ioDispatcher = Q_2.c;
            D7.d_2.i(ioDispatcher);
            // Each run of this case opens another store, with its own scope, over the file from
            // PreferencesFileProducer. Cases 7 and 14 both read it through preferencesProvider.
            O8.f_2 scope = D_2.a(g7.f_2.a_2.a_3.c(ioDispatcher, SharingStrategy.supervisorJob()));
            PreferencesFileProducer produceFile = new PreferencesFileProducer(context, 0);
            d7.t_2 emptyMigrations = d7.t_2.a;
            k0.d_2 storage = new k0.d_2<>(xd.l_2.a, new m0.c_2(produceFile));
            B7.j_2 handler = new B7.j_2(7);
            List initializers = c0_2.f(new i0.f_2(emptyMigrations, null));
            i0.l_2 dataStore = new i0.l_2<>(storage, initializers, handler, scope);
            m0.b_2 preferencesDataStore = new m0.b_2(dataStore);
            return (T) new m0.b_2(preferencesDataStore);
          } case 9: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            context.getApplicationContext();
            // The alias "storage-master-key" names the key store entry that wraps both keysets
            // below. Purposes 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT (1 | 2). A different alias
            // makes a new key that cannot unwrap the keysets already stored, so existing encrypted
            // values become unreadable.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("storage-master-key", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            if (spec == null) {
              throw new NullPointerException("KeyGenParameterSpec was null after build() check");
            }
            int masterKeysInit = Y0.b_2.a;
            // These checks repeat the values set on the builder just above, so they fail only if
            // those builder settings change. Any failure throws before the key store is opened.
            if (spec.getKeySize() != 256) {
              String message = "invalid key size, want 256 bits got " + spec.getKeySize() + " bits";
              throw new IllegalArgumentException(message);
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
              String message = "invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes());
              throw new IllegalArgumentException(message);
            }
            if (spec.getPurposes() != 3) {
              String message = "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                      + spec.getPurposes();
              throw new IllegalArgumentException(message);
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
              String message = "invalid padding mode, want NoPadding got "
                      + Arrays.toString(spec.getEncryptionPaddings());
              throw new IllegalArgumentException(message);
            }
            if (spec.isUserAuthenticationRequired()
                    && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
              throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            // Creates the master key in the Android key store when it does not exist yet
            String keystoreAlias = spec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // The key is generated only when the alias is missing. An existing key is reused
            // across launches, and later changes to the spec do not affect it.
            if (!keyStore.containsAlias(keystoreAlias)) {
              try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(spec);
                keyGenerator.generateKey();
              } catch (ProviderException providerException) {
                String message = providerException.getMessage();
                throw new GeneralSecurityException(message, providerException);
              }
            }
            String masterKeyAlias = spec.getKeystoreAlias();
            // Preference names use the deterministic AES256_SIV scheme, so the same name always
            // encrypts to the same stored key and can be looked up. Values use AES256_GCM.
            Y0.a_2.b_2 keyScheme = Y0.a_2.b_2.AES256_SIV;
            Y0.a_2.c_2 valueScheme = Y0.a_2.c_2.AES256_GCM;
            int aeadConfigInit = o5.a_2.a;
            y_2.g(new p5.a_2(), true);
            y_2.h(new p5.c_2());
            q5.c_2.a();
            v5.n_2.a();
            int deterministicAeadConfigInit = t5.c_2.a;
            Class<u5.P_2> keyFormatClass = u5.P_2.class;
            m5.i_2.b_2[] primitiveFactories = {new a$a(y5.a_2.class), new a$b(t5.d_2.class)};
            y_2.g(new t5.a_2(keyFormatClass, primitiveFactories), true);
            y_2.h(new t5.e_2());
            Context applicationContext = context.getApplicationContext();
            r5.a_2.a_3 keysetManagerBuilder = new r5.a_2.a_3();
            keysetManagerBuilder.d = keyScheme.a;
            // Both keysets are stored under these names. Renaming either one starts a new keyset,
            // and values written with the old one can no longer be read.
            keysetManagerBuilder.a(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__");
            String keyUri = "android-keystore://" + masterKeyAlias;
            if (!keyUri.startsWith("android-keystore://")) {
              throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keysetManagerBuilder.c = keyUri;
            m5.j_2 keyKeyset = new r5.a_2(keysetManagerBuilder).a();
            r5.a_2.a_3 valueKeysetManagerBuilder = new r5.a_2.a_3();
            valueKeysetManagerBuilder.d = valueScheme.a;
            valueKeysetManagerBuilder.a(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__");
            String valueKeyUri = "android-keystore://" + masterKeyAlias;
            if (!valueKeyUri.startsWith("android-keystore://")) {
              throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueKeysetManagerBuilder.c = valueKeyUri;
            m5.j_2 valueKeyset = new r5.a_2(valueKeysetManagerBuilder).a();
            // keyAead comes from the SIV keyset and valueAead from the GCM keyset. They are passed
            // to Y0.a_2 in value-then-key order.
            m5.c_2 keyAead = keyKeyset.a(m5.c_2.class);
            m5.a_2 valueAead = valueKeyset.a(m5.a_2.class);
            // Mode 0 is Context.MODE_PRIVATE. The file name must stay the same or previously saved
            // encrypted values are not found.
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("pubble_secure_preferences.pref",
                    0);
            return (T) new Y0.a_2(sharedPreferences, valueAead, keyAead);
          } case 10: {
            // The shared JSON instance used by cases 7 and 45 and by both API services. Case 2
            // builds its own instances instead.
            F_2.a_2 moshiBuilder = new F_2.a_2();
            moshiBuilder.b(new PubbleDateAdapter());
            moshiBuilder.c(new AnyJsonAdapter());
            return (T) new F_2(moshiBuilder);
          } case 11: {
            SavedArticlesDao userDao = this.component.userDaoProvider.get();
            return (T) new SavedArticlesLocalDataSourceImpl(userDao);
          } case 12: {
            AppDatabase appDatabase = this.component.appDatabaseProvider.get();
            SavedArticlesDao savedArticlesDao = appDatabase.savedArticlesDao();
            D7.d_2.i(savedArticlesDao);
            return (T) savedArticlesDao;
          } case 13: {
            Context appContext = (Context) this.component.contextProvider.a;
            D7.d_2.i(appContext);
            // Renaming "pubble_app_database" makes the app open a different, empty database file.
            // Cases 12, 38 and 61 take their DAOs from this database.
            return (T) S0.m_2.a(appContext, AppDatabase.class, "pubble_app_database").b();
          } case 14: {
            i0.j_2<m0.d_2> dataStore = this.component.preferencesProvider.get();
            return (T) new PreferenceDataSource(dataStore
            );
          } case 15: {
            this.component.createAppInfo();
            ld.u_2 httpClient = this.component.okHttpClientProvider.get();
            UserDataSource userDataSource = this.component.authApiProvider.get();
            SavedArticlesLocalDataSource savedArticles = this.component.savedArticlesProvider.get();
            // AuthService is built on the id 1 client rather than the client being built here.
            AuthService authService = AppComponent.provideWebApi(component);
            SwitchingProvider authStatusProvider = this.component.authStatusProvider;
            SwitchingProvider regionPreferenceProvider = this.component.regionPreferenceProvider;
            AuthenticationInterceptor authenticationInterceptor = new AuthenticationInterceptor(authStatusProvider);
            TokenAuthenticator authenticator = new TokenAuthenticator(userDataSource, savedArticles, authService);
            RegionInterceptor regionInterceptor = new RegionInterceptor(regionPreferenceProvider);
            // Copies the settings of the shared client and adds the region and authentication handling
            ld.u_2.a_2 clientBuilder = new ld.u_2.a_2();
            clientBuilder.a = httpClient.a;
            clientBuilder.b = httpClient.b;
            ArrayList interceptors = clientBuilder.c;
            d7.o_2.r((Iterable) httpClient.c, interceptors);
            ArrayList networkInterceptors = clientBuilder.d;
            d7.o_2.r((Iterable) httpClient.d, networkInterceptors);
            clientBuilder.e = httpClient.e;
            clientBuilder.f = httpClient.f;
            clientBuilder.g = httpClient.g;
            clientBuilder.h = httpClient.h;
            clientBuilder.i = httpClient.i;
            clientBuilder.j = httpClient.I;
            clientBuilder.k = httpClient.J;
            clientBuilder.l = httpClient.K;
            clientBuilder.m = httpClient.L;
            clientBuilder.n = httpClient.M;
            clientBuilder.o = httpClient.N;
            clientBuilder.p = httpClient.O;
            clientBuilder.q = httpClient.P;
            clientBuilder.r = httpClient.Q;
            clientBuilder.s = httpClient.R;
            clientBuilder.t = httpClient.S;
            clientBuilder.u = httpClient.T;
            clientBuilder.v = httpClient.U;
            clientBuilder.w = httpClient.V;
            clientBuilder.x = httpClient.W;
            clientBuilder.y = httpClient.X;
            clientBuilder.z = httpClient.Y;
            clientBuilder.A = httpClient.Z;
            clientBuilder.B = httpClient.a0;
            clientBuilder.C = httpClient.b0;
            // These are appended after the interceptors copied from the base client, so in list
            // order a request passes the user-agent interceptor, then region, then authentication.
            // The additions go to this builder's own list; the id 1 client keeps only its own
            // interceptors.
            clientBuilder.c.add(regionInterceptor);
            clientBuilder.c.add(authenticationInterceptor);
            // Replaces the value copied into g from the base client above, so only this client
            // uses TokenAuthenticator.
            clientBuilder.g = authenticator;
            return (T) new ld.u_2(clientBuilder);
          } case 16: {
            UserAccountRepository userRepository = (UserAccountRepository) this.component.delegate.get();
            return (T) new AppConfigUseCase(
                userRepository
            );
          } case 17: {
            AppPreferenceRepository appPreferenceRepository = this.component.appPreferencesProvider.get();
            return (T) new ObserveSavedArticlesUseCase(
                appPreferenceRepository
            );
          } case 18: {
            AppPreferences appPreferences = this.component.userDataSourceProvider.get();
            return (T) new AppPreferenceRepositoryImpl(appPreferences
            );
          } case 19: {
            SharedPrefsFlowObserver<PrivacySettings.Choice> sharedPreferencesFlowObserver =
                this.component.sharedPrefsFlowProvider.get();
            return (T) new ConsentPreferencesImpl(
                sharedPreferencesFlowObserver
            );
          } case 20: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            SharedPreferences preferences = I0.a_2.a(context);
            DefaultChoiceProvider defaultValue = DefaultChoiceProvider.INSTANCE;
            ChoiceSerializer serializer = ChoiceSerializer.INSTANCE;
            return (T) new SharedPrefsFlowObserverImpl<>(preferences, defaultValue, serializer);
          } case 21: {
            SharedPrefsFlowObserver<String> value = this.component.stringFlowProvider.get();
            return (T) new ConsentCookiesImpl(value
            );
          } case 22: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            SharedPreferences preferences = I0.a_2.a(context);
            DefaultStringProvider defaultValue = new DefaultStringProvider(1, context);
            StringValueSerializer serializer = StringValueSerializer.INSTANCE;
            return (T) new SharedPrefsFlowObserverImpl<>(preferences, defaultValue, serializer);
          } case 23: {
            i0.j_2<PubbleConsentProto> proto = this.component.elleTecProvider.get();
            return (T) new ConsentLocalStoreImpl(
                proto);
          } case 24: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            Q8.b_2 ioDispatcher = Q_2.c;
            D7.d_2.i(ioDispatcher);
            return (T) i0.k_2.a(ConsentProtoSerializer.INSTANCE,
                D_2.a(g7.f_2.a_2.a_3.c(ioDispatcher, SharingStrategy.supervisorJob())),
                new ConsentFileProducer(0, context));
          } case 25: {
            FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
            UserAccountRepository userRepository = (UserAccountRepository) this.component.delegate.get();
            ApplicationDetails appInfo = this.component.createAppInfo();
            return (T) new FirebaseTracker(
                firebaseAnalytics,
                userRepository,
                appInfo
            );
          } case 26: {
            return (T) FirebaseAnalyticsFactory.create(this.component.firebaseModule);
          } case 27: {
            UserAccountRepository userRepository = (UserAccountRepository) this.component.delegate.get();
            ComScoreClient comScoreClientWrapper = this.component.comScoreClientProvider.get();
            ApplicationDetails appInfo = this.component.createAppInfo();
            return (T) new ComScoreTrackerImpl(
                comScoreClientWrapper,
                userRepository,
                appInfo
            );
          } case 28: {
            ApplicationDetails appInfo = this.component.createAppInfo();
            return (T) new ComScoreClientImpl(
                appInfo
            );
          } case 29: {
            ApiService webApi = this.component.createBackendApi();
            return (T) new MenuRepositoryImpl(
                webApi
            );
          } case 30: {
            return (T) new ZoomEventsFilterer();
          } case 31: {
            return (T) new PageEventsFilterer();
          } case 32: {
            ApiService webApi = this.component.createBackendApi();
            return (T) new SearchApiImpl(
                webApi
            );
          } case 33: {
            i0.j_2<AppConfigurationProto> dataStore = this.component.appConfigStoreProvider.get();
            return (T) new AppConfigDataSource(
                dataStore
            );
          } case 34: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            Q8.b_2 ioDispatcher = Q_2.c;
            D7.d_2.i(ioDispatcher);
            return (T) i0.k_2.a(AppConfigurationSerializer.INSTANCE,
                D_2.a(g7.f_2.a_2.a_3.c(ioDispatcher, SharingStrategy.supervisorJob())),
                new AppConfigFileProducer(0, context));
          } case 35: {
            return (T) new ArticleFragmentProviderImpl();
          } case 36: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            ApplicationDetails appInfo = this.component.createAppInfo();
            AppPreferenceRepository appPreferenceRepository = this.component.appPreferencesProvider.get();
            Context context2 = (Context) this.component.contextProvider.a;
            D7.d_2.i(context2);
            J.w_2 systemNotifications = new J.w_2(context2);
            Context context3 = (Context) this.component.contextProvider.a;
            D7.d_2.i(context3);
            NotificationPresenter notificationPresenter = new NotificationPresenter(context3);
            PushToken pushTokenStore = FirebaseMessagingProvider.providePushTokenStore(this.component.repositoryModule);
            C_2 scope = this.component.appScopeProvider.get();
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
            ArticleDao articleDao = this.component.articleDaoProvider.get();
            return (T) new ArticleLocalRepository(
                articleDao
            );
          } case 38: {
            AppDatabase appDatabase = this.component.appDatabaseProvider.get();
            ArticleDao articleDao = appDatabase.articleDao();
            D7.d_2.i(articleDao);
            return (T) articleDao;
          } case 39: {
            ConsentConfig consentConfig = this.component.createConsentProvider();
            AppConfigurationRepositoryImpl appConfigRepository = this.component.createUserDataSource();
            GetAppConfigurationUseCase getAppConfiguration = new GetAppConfigurationUseCase(appConfigRepository);
            ElleTec elleTec = this.component.createConsentManager();
            ConsentSerializer consentSerializer = new ConsentSerializer(elleTec);
            ElleTec elleTec2 = this.component.createConsentManager();
            ConsentTracker consentTracker = new ConsentTracker(elleTec2);
            // Picks the UI from the same config as createConsentProvider. The use case, serializer
            // and tracker are built on every path, though only BuiltinConsentUi takes them. The
            // two ConsentStores are separate instances.
            Object consentUi;
            if (consentConfig instanceof ConsentConfig.None) {
              consentUi = new NoConsentUi();
            } else if (consentConfig instanceof ConsentConfig.Cmp) {
              ConsentConfig.Cmp cmpConfig = (ConsentConfig.Cmp) consentConfig;
              consentUi = new CmpConsentUi(cmpConfig);
            } else {
              // Any ConsentConfig other than the three known kinds throws
              // NoWhenBranchMatchedException.
              if (!consentConfig.equals(ConsentConfig.Builtin.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
              }
              consentUi = new BuiltinConsentUi(getAppConfiguration, consentSerializer, consentTracker);
            }
            return (T) consentUi;
          } case 40: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            ApplicationDetails appInfo = this.component.createAppInfo();
            ConsentConfig consentConfig = this.component.createConsentProvider();
            AdConfiguration adProviderConfiguration = this.component.adConfigProvider.get();
            AdSettings optOutAdvertising = this.component.optOutAdvertisingProvider.get();
            FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalyticsProvider.get();
            I5.h_2 firebaseCrashlytics = this.component.crashlyticsProvider.get();
            n6.b_2 firebasePerformance = this.component.performanceProvider.get();
            // Firebase always receives consent changes. Display and web ad targets are added only
            // when their AdConfiguration flag is on, so with both flags off the syncer updates
            // Firebase alone.
            e7.b_2 targets = c0_2.d();
            targets.add(new FirebaseConsentTarget(firebaseAnalytics, firebaseCrashlytics, firebasePerformance));
            if (adProviderConfiguration.displayAdsEnabled) {
              targets.add(new DisplayAdConsentTarget(context, consentConfig));
            }
            if (adProviderConfiguration.webAdsEnabled) {
              targets.add(new WebAdConsentTarget(appInfo, optOutAdvertising));
            }
            e7.b_2 trackers = c0_2.b(targets);
            D7.d_2.i(trackers);
            ElleTec elleTec = this.component.createConsentManager();
            ConsentSerializer consentSerializer = new ConsentSerializer(elleTec);
            C_2 scope = this.component.appScopeProvider.get();
            return (T) new ConsentSyncerImpl(
                trackers, consentSerializer, scope
            );
          } case 41: {
            this.component.createAppInfo();
            return (T) new AdConfiguration();
          } case 42: {
            AdSettings adSettings = AdSettings.INSTANCE;
            D7.d_2.i(adSettings);
            return (T) adSettings;
          } case 43: {
            I5.h_2 crashlytics = z5.e_2.c().b(I5.h_2.class);
            // A missing Crashlytics component fails here when the binding is first requested,
            // instead of handing null to the consent syncer.
            if (crashlytics == null) {
              throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            return (T) crashlytics;
          } case 44: {
            r6.a_2 performanceLogger = n6.b_2.g;
            n6.b_2 performance = z5.e_2.c().b(n6.b_2.class);
            return (T) performance;
          } case 45: {
            F_2 moshi = this.component.moshiProvider.get();
            ArticleCache eventDataCache = this.component.eventCacheProvider.get();
            return (T) new JsBridgeEventHandler(moshi, eventDataCache);
          } case 46: {
            // Holds at most 10 entries. Once it is full, LruCache evicts the least recently used
            // entry on the next put.
            LruCache<Integer, EventData> cache = new LruCache<>(10);
            return (T) new ArticleCacheImpl(cache);
          } case 47: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            AdConfiguration adConfig = this.component.adConfigProvider.get();
            e7.c_2 loaders = new e7.c_2<>();
            // The display flag registers both the display and video loaders. With both flags off,
            // the loader map is empty.
            if (adConfig.displayAdsEnabled) {
              loaders.put(AdPlacement.Display.class, new DisplayAdLoader(context));
              loaders.put(AdPlacement.Video.class, new VideoAdLoader(context));
            }
            if (adConfig.webAdsEnabled) {
              loaders.put(AdPlacement.Web.class, new WebAdLoader(context));
            }
            e7.c_2 builtLoaders = loaders.b();
            return (T) new AdLoaderImpl(builtLoaders);
          } case 48: {
            ApplicationDetails appInfo = this.component.createAppInfo();
            ApiService webService = this.component.createBackendApi();
            AppPreferences appPreferences = this.component.userDataSourceProvider.get();
            DownloadQueue readerFetcher = this.component.readerProvider.get();
            C_2 scope = this.component.appScopeProvider.get();
            return (T) new ArticleDownloadRepository(
                appInfo,
                webService,
                appPreferences,
                readerFetcher,
                scope
            );
          } case 49: {
            ApiService webService = this.component.createBackendApi();
            return (T) new ArticleRemoteRepository(
                webService
            );
          } case 50: {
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
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            return (T) new FileCacheImpl(
                context
            );
          } case 52: {
            ApiService service = this.component.createBackendApi();

            return (T) new DisabledFeatureFlag(
               service
            );
          } case 53: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            MediaSessionRepository mediaSessionRepository = this.component.mediaRepositoryProvider.get();
            C_2 scope = this.component.appScopeProvider.get();
            Analytics2 analytics = this.component.analyticsWrapperProvider.get();
            // Lazily creates the shared player connection, guarded by its companion
            PlayerConnection.Companion companion = PlayerConnection.Companion;
            PlayerConnection connection = PlayerConnection.instance;
            // Checked again inside the lock so that two threads which both saw null create only
            // one connection. The connection keeps the application context, not the caller's.
            if (connection == null) {
              synchronized (companion) {
                connection = PlayerConnection.instance;
                if (connection == null) {
                  Context applicationContext = context.getApplicationContext();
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
            SearchKeywordsDao regionConfigService = this.component.regionConfigProvider.get();
            return (T) new SearchKeywordsRepositoryImpl(
                regionConfigService
            );
          } case 57: {
            ApiService service = this.component.createBackendApi();
            DeviceConfiguration deviceConfig = this.component.adsProvider.get();
            AdConfiguration adProviderConfig = this.component.adConfigProvider.get();
            return (T) new ComponentsFlowFactory(
                service,
                deviceConfig,
                adProviderConfig
            );
          } case 58: {
            Context context = (Context) this.component.contextProvider.a;
            D7.d_2.i(context);
            return (T) new AdConfigurationProvider(
                context
            );
          } case 59: {
            ApiService service = this.component.createBackendApi();
            SearchKeywordsDataSource dataSource = this.component.subscriptionProvider.get();
            return (T) new SearchRepositoryImpl(
                service,
                dataSource
            );
          } case 60: {
            ArticleSyncDao articleSyncDao = this.component.userStatusProvider.get();
            return (T) new SearchKeywordsDataSourceImpl(
                articleSyncDao
            );
          } case 61: {
            AppDatabase appDatabase = this.component.appDatabaseProvider.get();
            ArticleSyncDao articleSyncDao = appDatabase.articleSyncDao();
            D7.d_2.i(articleSyncDao);
            return (T) articleSyncDao;
          } case 62: {
            ApiService service = this.component.createBackendApi();

            return (T) new BriveDorPagerFactory(
                service
            );
          }
          default: {
            // An id with no case fails at once, with the id carried in the AssertionError.
            int unknownId = id;
            throw new AssertionError(unknownId);
          }
        }
      } catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    }

    // Rethrows checked exceptions from the key store setup without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so it never fails and the original throwable is
      // thrown unchanged. The declared RuntimeException return lets callers write throw
      // rethrow(...) so the compiler treats that path as ending.
      throw (T) thrown;
    }
  }
}

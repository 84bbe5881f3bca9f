/*
 * Application base that builds the application-wide dependency graph and injects the application
 * object from it once. The constructor only registers a supplier with ApplicationComponentManager.
 * The modules and the AppComponent are created when the manager asks the supplier for the
 * component, for example through the generatedComponent call in onCreate. Hilt lookups from
 * activities and services also go through generatedComponent, which delegates to that same
 * manager.
 */
package app.injection;

import android.app.Application;

import app.consent.SharedPrefsModule;
import app.datastore.CoroutineLauncher;
import app.media.MediaModule;
import app.messaging.MessagingModule;
import app.modules.DatabaseModule;
import app.modules.FeatureModule;
import app.modules.HttpModule;
import app.network.NetworkModule;
import app.paging.ServiceModule;
import app.paging.SharingStrategy;
import app.repository.ProviderModule;
import app.screens.FlowCollectHelper;
import app.setup.ReaderModule;
import app.setup.ResourceModule;
import app.video.VideoModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import nl.selsaren.pubble.PubbleApp;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards injection so that a repeated onCreate call does not inject twice.
     */
    public boolean injected;
    public final ApplicationComponentManager componentManager;

	public BaseApplication() {
        this.injected = false;

		this.componentManager = new ApplicationComponentManager(
                new ComponentSupplier() {
                    public final AppComponent get() {
                        // Wraps this application so that modules can be given its context.
                        ApplicationContextModule appModuleBuilder = new ApplicationContextModule(BaseApplication.this);

                        MessagingModule messagingModule = new MessagingModule();
                        FeatureModule firebaseModule = new FeatureModule();
                        ResourceModule resourceModule = new ResourceModule();
                        SharedPrefsModule sharedPrefsModule = new SharedPrefsModule();
                        HttpModule httpModule = new HttpModule();
                        NetworkModule networkModule = new NetworkModule();
                        FlowCollectHelper flowCollectHelper = new FlowCollectHelper(0);
                        CoroutineLauncher coroutineLauncher = new CoroutineLauncher();
                        DatabaseModule databaseModule = new DatabaseModule();
                        FeatureModule userModule = new FeatureModule();
                        SharingStrategy sharingStrategy = new SharingStrategy(5);
                        ReaderModule readerModule = new ReaderModule();
                        MediaModule mediaModule = new MediaModule();
                        ServiceModule serviceModule = new ServiceModule();
                        ProviderModule repositoryModule = new ProviderModule();
                        VideoModule videoModule = new VideoModule();
                        ProviderModule cacheModule = new ProviderModule();

                        // Argument order must match the AppComponent constructor. FeatureModule and
                        // ProviderModule each appear twice, so swapping those arguments still
                        // compiles.
                        return new AppComponent(messagingModule, firebaseModule, resourceModule, appModuleBuilder, sharedPrefsModule, httpModule, networkModule, flowCollectHelper, coroutineLauncher, databaseModule, userModule, sharingStrategy, readerModule, mediaModule, serviceModule, repositoryModule, videoModule, cacheModule);
                    }
                }
		);
	}

    @Override
    public void onCreate() {

        // Injection runs before super.onCreate(), so the injected fields are already set when the
        // superclass logic and any code after it run. The cast requires the running application to
        // be the app's own subclass; any other subclass fails with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManager.generatedComponent()).injectApplication((PubbleApp) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, which holds the component built by the supplier.
        return this.componentManager.generatedComponent();
    }
}

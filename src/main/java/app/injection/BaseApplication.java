package app.injection;

import android.app.Application;

import appcontext.ApplicationContextModule;

import appsetup.SetupModule;

import components.ComponentOwner;

import coroutines.CoroutineLauncher;

import display.DisplayModule;

import managers.ApplicationComponentManager;
import managers.ComponentSupplier;

import media.MediaModule;

import network.NetworkModule;

import options.ValueOption;

import paging.PagingOption;
import app.paging.SharingStrategy;

import app.screens.FlowCollectHelper;
import screens.ScreenDefaults;
import screens.ScreenModule;
import screens.ScreenOption;

import services.ServiceDefaults;
import services.ServiceModule;

import storage.StorageModule;

import nl.selsaren.pubble.PubbleApp;

/**
 * Application base class. The component manager is created with a supplier, and the application
 * injects itself once in onCreate.
 */
public abstract class BaseApplication extends Application implements ComponentOwner {
    public boolean injected;
    public final ApplicationComponentManager componentManager;

	public BaseApplication() {
        this.injected = false;

		this.componentManager = new ApplicationComponentManager(
                new ComponentSupplier() {
                    public final AppComponent get() {
                        // BaseApplication.this is the application, not the anonymous supplier.
                        ApplicationContextModule appModuleBuilder = new ApplicationContextModule(BaseApplication.this);

                        SetupModule setupModule = new SetupModule();
                        ScreenOption screenOption = new ScreenOption(7);

                        ServiceModule serviceModule = new ServiceModule();
                        StorageModule storageModule = new StorageModule();

                        ScreenModule screenModule = new ScreenModule();

                        NetworkModule networkModule = new NetworkModule();
                        FlowCollectHelper flowCollectHelper = new FlowCollectHelper(0);

                        CoroutineLauncher coroutineLauncher = new CoroutineLauncher(2);

                        ScreenDefaults screenDefaults = new ScreenDefaults();
                        ScreenOption defaultScreenOption = new ScreenOption(0);

                        SharingStrategy sharingStrategy = new SharingStrategy(5);

                        ServiceDefaults serviceDefaults = new ServiceDefaults();

                        MediaModule mediaModule = new MediaModule();

                        PagingOption pagingOption = new PagingOption(1);

                        ValueOption valueOption = new ValueOption(6);

                        DisplayModule displayModule = new DisplayModule();

                        ValueOption secondValueOption = new ValueOption(1);

                        // Argument order must match the AppComponent constructor. ScreenOption and
                        // ValueOption each appear twice, so swapping those arguments still
                        // compiles.
                        return new AppComponent(setupModule, screenOption, serviceModule, appModuleBuilder, storageModule, screenModule, networkModule, flowCollectHelper, coroutineLauncher, screenDefaults, defaultScreenOption, sharingStrategy, serviceDefaults, mediaModule, pagingOption, valueOption, displayModule, secondValueOption);
                    }
                }
		);
	}

    @Override
    public void onCreate() {

        // Injection runs before super.onCreate(), so injected fields are already set when subclass
        // code runs after its super call. The flag stops a second injection. The cast requires
        // this object to be a PubbleApp.
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) this.componentManager.generatedComponent()).injectApplication((PubbleApp) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}

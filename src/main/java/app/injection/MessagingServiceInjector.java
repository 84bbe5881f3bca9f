/*
 * Service-level component that fills the push messaging service's fields from the app component.
 * It builds a push payload processor from the application context and a deep link handler made
 * from app details and the Moshi instance. It takes the notification manager from a provider and
 * creates a new image loader.
 */
package app.injection;

import com.squareup.moshi.Moshi;

import android.content.Context;

import app.article.ApplicationDetails;

import dagger.internal.Preconditions;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import deeplink.DeeplinkHandler;

import images.ImageLoader;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlin.jvm.internal.Intrinsics;

import push.PushPayloadProcessor;

import pushservice.MessagingServiceEntryPoint;

import nl.selsaren.pubble.service.MessagingService;

public final class MessagingServiceInjector implements ServiceComponent, GeneratedComponent, MessagingServiceEntryPoint {
    public final AppComponent appComponent;

    public MessagingServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void injectMessagingService(MessagingService messagingService) {
        AppComponent appComponent = this.appComponent;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextProvider);
        // Throws NullPointerException if the provider yields no context, before anything is
        // assigned to the service.
        Preconditions.checkNotNull(context);
        ApplicationDetails applicationDetails = appComponent.createAppInfo();
        Moshi moshi = appComponent.moshiProvider.get();
        // Kotlin's checkNotNullParameter throws when moshi is null, so the deep link handler is
        // not built without it.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        DeeplinkHandler deeplinkHandler = new DeeplinkHandler(applicationDetails, moshi);
        messagingService.pushPayloadProcessor = new PushPayloadProcessor(context, deeplinkHandler);

        messagingService.notificationManager = appComponent.trackingProvider.get();
        // The context is read again from the same provider for the image loader instead of reusing
        // the one above.
        Context imageContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextProvider);
        Preconditions.checkNotNull(imageContext);
        messagingService.imageLoader = new ImageLoader(imageContext);
    }
}

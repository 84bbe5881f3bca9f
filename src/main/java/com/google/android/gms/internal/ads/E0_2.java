/*
 * Builds the service-level component. service() takes the service, and build() then returns a
 * MessagingServiceInjector over the app component.
 */
package com.google.android.gms.internal.ads;

import android.app.Service;

import app.injection.AppComponent;
import app.injection.MessagingServiceInjector;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the service component for one service over the app component.
 */
public final class E0_2 implements ServiceComponentBuilder {
    public final AppComponent appComponent;
    public Service service;

    public E0_2(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final E0_2 service(Service service) {
        // Null is rejected here. Returning this allows chaining into build.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final MessagingServiceInjector build() {
        // Throws when service() was never called.
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new MessagingServiceInjector(this.appComponent);
    }
}

/*
 * Builds the activity-level component. activity() takes the activity, and build() returns an
 * ActivityComponentImpl over the app component and the component given to the constructor. build
 * checks that activity() ran first.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.injection.ActivityComponentImpl;
import app.injection.AppComponent;
import app.injection.ViewModelComponentImpl;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the activity component for one activity, over the app and retained components.
 */
public final class Uz implements ActivityComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponentImpl viewModelComponent;
    public Activity activity;

    public Uz(AppComponent appComponent, ViewModelComponentImpl viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final Uz activity(Activity activity) {
        // Null is rejected here. Returning this allows chaining into build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponentImpl build() {
        // Throws when activity() was never called.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.appComponent, this.viewModelComponent);
    }
}

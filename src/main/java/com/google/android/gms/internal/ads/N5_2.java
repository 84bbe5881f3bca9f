/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds ViewModelProviders from them
 * and the two components given to the constructor. Both setters must run before build, in either
 * order. Each setter rejects null and returns this for chaining.
 */
package com.google.android.gms.internal.ads;

import androidx.lifecycle.SavedStateHandle;

import app.injection.AppComponent;
import app.injection.ViewModelComponentImpl;
import app.injection.ViewModelProviders;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component (ViewModelProviders) for one view model's saved state handle.
 */
public final class N5_2 implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponentImpl viewModelComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public N5_2(AppComponent appComponent, ViewModelComponentImpl viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final N5_2 savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public final N5_2 viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelProviders build() {
        // Each check throws when its setter was not called. The handle is checked first, so if
        // both are missing, the error names SavedStateHandle.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        // The constructor takes the lifecycle before the handle, the reverse of the check order
        // above.
        return new ViewModelProviders(this.appComponent, this.viewModelComponent, this.viewModelLifecycle, this.savedStateHandle);
    }
}

/*
 * Keeps the app component it was given and creates a fresh view-model component on top of it each
 * time build is called.
 */
package app.components;

import app.injection.AppComponent;
import app.injection.ViewModelComponentImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds the activity-retained component (ViewModelComponentImpl) over the app component.
 */
public final class ActivityComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public ActivityComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ViewModelComponentImpl build() {
        // Each call returns a new instance, and every instance shares the same app component.
        return new ViewModelComponentImpl(this.appComponent);
    }
}

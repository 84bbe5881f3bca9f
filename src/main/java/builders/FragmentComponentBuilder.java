/*
 * Builds the fragment-level component. It is created with the parent components, given the
 * fragment through fragment(), and build() then returns a FragmentInjector. fragment() must be
 * called before build(), because build checks that a fragment was set.
 */
package builders;

import androidx.fragment.app.Fragment;

import app.injection.ActivityComponentImpl;
import app.injection.AppComponent;
import app.injection.FragmentInjector;
import app.injection.ViewModelComponentImpl;

import dagger.internal.Preconditions;

/**
 * Builds the fragment component for one fragment, over the app and activity components.
 */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponentImpl viewModelComponent;
    public final ActivityComponentImpl activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilder(AppComponent appComponent, ViewModelComponentImpl viewModelComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // Null is rejected at once, so a later build failure can only mean that fragment() was
        // never called.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public final FragmentInjector build() {
        // Throws when fragment() was not called. The injector is then built from the app and
        // activity components.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentInjector(this.appComponent, this.activityComponent);
    }
}

/*
 * Activity-retained component that creates activity component builders and holds a single retained
 * lifecycle, which is created on the first request and reused after that.
 */
package app.injection;

import com.google.android.gms.internal.ads.Uz;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ViewModelComponentImpl extends ViewModelBase {
    public final ViewModelComponentImpl selfRef;
    public final AppComponent appComponent;
    /**
     * DoubleCheck caches the first value, so every getActivityRetainedLifecycle call on this
     * component returns the same RetainedLifecycleImpl.
     */
    public final Provider<ActivityRetainedLifecycle> viewModelProvider;

    public ViewModelComponentImpl(AppComponent appComponent) {
        this.selfRef = this;
        this.appComponent = appComponent;
        this.viewModelProvider = DoubleCheck.provider(new ProviderFactory<>());
    }

    public static final class ProviderFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            // Unchecked cast: a type argument that RetainedLifecycleImpl does not fit fails with
            // ClassCastException where the value is used.
            return (T) new RetainedLifecycleImpl();
        }
    }

	@Override
	public final Uz activityComponentBuilder() {
		// Each call builds a new builder from the app component and this component.
		return new Uz(appComponent, selfRef);
	}

	@Override
	public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		return viewModelProvider.get();
	}
}

/*
 * Base fragment that lazily creates a Hilt FragmentComponentManager, wraps its Context and layout
 * inflater in Hilt's context wrapper, and injects once on attach. Both onAttach overloads call
 * initContextWrapper before generatedComponent. getContext returns the cached wrapper rather than
 * the host context. The wrapper, the two flags and the lazily built manager are per-instance state
 * shared by these methods.
 */
package app.hilt;

import consent.ConsentFragmentInjector;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until initContextWrapper first runs. After that it is reused for the fragment's
     * lifetime.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is built, so it is false before then. When true, getContext skips
     * its null-host check.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public boolean injected;
    public final Object lock;

    public InjectableFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context created for this fragment, not the
        // bare host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and reads the flag. Later calls keep both, even
        // if the host context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is checked outside and inside the lock, so concurrent first calls build only
        // one manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before any wrapper is built, disableGetContext is false, so a null host context always
        // yields null here. Once the flag is true, the cached wrapper is returned even while the
        // host context is null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an earlier attach built the wrapper for a different
        // activity, since the cached wrapper would still point at the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The injected flag limits the component lookup to the first attach. A later attach to the
        // same activity skips it.
        if (!this.injected) {
            this.injected = true;
            ConsentFragmentInjector injector = (ConsentFragmentInjector) generatedComponent();
            PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check that the cached wrapper belongs to
        // the same host.
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ConsentFragmentInjector injector = (ConsentFragmentInjector) generatedComponent();
            PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this;
            injector.getClass();
        }
    }
}

package app.newspapers.downloads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.paging.SharingStrategy;

import hiltcontext.ComponentInjectionCheck;

import hiltcore.ComponentOwner;

import hiltfragments.ComponentContextWrapper;
import hiltfragments.ComponentManager;

import hiltviewmodels.DefaultViewModelFactory;

import nl.selsaren.pubble.newspapersstand.ui.downloads.DownloadsOverviewFragment;

/**
 * Subclasses must be DownloadsOverviewFragment, because both onAttach methods cast this to that
 * type before injecting.
 */
public abstract class InjectableFragment extends Fragment implements ComponentOwner {
    public ContextWrapper contextWrapper;
    public volatile ComponentManager componentManager;
    public boolean hasAndroidContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableFragment() {
    }

    public InjectableFragment(int i) {
        super(i);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the component context wrapper, so views inflated by this
        // fragment get that context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once and reused until the fragment instance is discarded.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.hasAndroidContext = ComponentInjectionCheck.isFixDisabled(super.getContext());
        }
    }

    @Override // hiltcore.ComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates the component manager at most once,
        // even across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no underlying context, this returns null unless the flag was set. Otherwise it
        // returns the wrapper.
        if (super.getContext() == null && !this.hasAndroidContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Marks the callback as handled, which Fragment checks after onAttach returns.
        this.mCalled = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach must use the same activity as the existing wrapper, or the check fails.
        SharingStrategy.check(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both onAttach overloads can run for one attach; only the first one injects.
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a failed injection is not retried.
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((DownloadsOverviewFragment) this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).inject((DownloadsOverviewFragment) this);
    }
}

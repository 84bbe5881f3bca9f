/*
 * Hilt base class for NewspapersStandPagerFragment, built the same way as the stand fragment's
 * base. It wraps the context and inflater with FragmentComponentManager wrappers and creates the
 * component manager lazily under a lock. On the first attach it casts the component to
 * NewspapersStandPagerInjector and only calls getClass() on it, which throws if the component is
 * null; no injection method is called. The injected flag is shared by both onAttach overloads, and
 * the cast of this means only NewspapersStandPagerFragment can attach.
 */
package app.callbacks;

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

import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandPagerFragment;

public abstract class NewspapersStandPagerFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created from the host context on first need and reused afterwards; never reset here.
     */
    public ContextWrapper wrapperContext;
    /**
     * When true, getContext() returns the wrapper even after the host context has gone null.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked first check in generatedComponent() never sees a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public NewspapersStandPagerFragmentBase() {
    }

    public NewspapersStandPagerFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component-aware context into every view this fragment
        // inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (wrapperContext == null) {
            Context context = super.getContext();
            wrapperContext = FragmentComponentManager.createContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and the fix flag is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return wrapperContext;
    }

    // Creates the component manager once, with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            NewspapersStandPagerInjector injector = (NewspapersStandPagerInjector) generatedComponent();
            NewspapersStandPagerFragment pagerFragment = (NewspapersStandPagerFragment) this;
            // getClass() on a null component throws NullPointerException; pagerFragment is cast
            // but not used further.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = wrapperContext;
        // Fails with IllegalStateException if the wrapper was built for a different activity than
        // the one now attaching.
        boolean valid = (wrapper == null) || (FragmentComponentManager.findActivity(wrapper) == activity);
        dagger.hilt.internal.Preconditions.checkState(valid,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            NewspapersStandPagerInjector injector = (NewspapersStandPagerInjector) generatedComponent();
            NewspapersStandPagerFragment pagerFragment = (NewspapersStandPagerFragment) this;
            injector.getClass();
        }
    }
}

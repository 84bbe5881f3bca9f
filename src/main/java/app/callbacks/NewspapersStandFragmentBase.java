/*
 * Hilt base class for NewspapersStandFragment. It wraps the fragment's context and layout inflater
 * in FragmentComponentManager context wrappers and lazily creates a single
 * FragmentComponentManager. On the first attach it injects the fragment through
 * NewspapersStandFragmentInjector. Both onAttach overloads share the injected flag, so injection
 * happens at most once per instance. The cast of this to NewspapersStandFragment means any other
 * subclass fails with ClassCastException on attach.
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

import nl.selsaren.pubble.newspapersstand.ui.NewspapersStandFragment;

public abstract class NewspapersStandFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built from the host context the first time it is needed and then reused; this class never
     * resets it.
     */
    public ContextWrapper wrapperContext;
    /**
     * Taken from FragmentGetContextFix; when true, getContext() keeps returning the wrapper even
     * after the host context has become null.
     */
    public boolean contextReady;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent() sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so injection runs once even if both are called for the
     * same attach.
     */
    public boolean injected = false;

    public NewspapersStandFragmentBase() {
    }

    public NewspapersStandFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapped context gives views inflated for this fragment the
        // component-aware context instead of the plain host one.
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
        // Returns null only while the host context is absent and the fix flag is false; otherwise
        // it returns the cached wrapper and builds it on the first call.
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
            ((NewspapersStandFragmentInjector) generatedComponent()).inject((NewspapersStandFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = wrapperContext;
        // A wrapper built for an earlier activity would point at the wrong host, so attaching to a
        // different activity fails this check with an IllegalStateException.
        boolean valid = (wrapper == null) || (FragmentComponentManager.findActivity(wrapper) == activity);
        dagger.hilt.internal.Preconditions.checkState(valid,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NewspapersStandFragmentInjector) generatedComponent()).inject((NewspapersStandFragment) this);
        }
    }
}

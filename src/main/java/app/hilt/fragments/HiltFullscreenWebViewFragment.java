/*
 * Connects FullscreenWebViewFragment to Hilt so its dependencies arrive through
 * FullscreenWebViewInjector. On attach, a context wrapper is built once. The lazily created
 * component manager then yields the component that injects the fragment. getContext and the
 * inflater expose wrapped contexts, so lookups made from layouts resolve through that same
 * component. The cast in onAttach requires every concrete subclass to be
 * FullscreenWebViewFragment.
 */
package app.hilt.fragments;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fullscreenwebview.FullscreenWebViewInjector;
import nl.selsaren.pubble.fullscreenwebview.FullscreenWebViewFragment;

/**
 * Hilt base of FullscreenWebViewFragment, in the form of the podcast fragments' bases: wraps its
 * context, gives it the Hilt view-model factory and injects it on the first attach.
 */
public abstract class HiltFullscreenWebViewFragment extends Fragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until the first attach, then reused for the rest of the fragment's life.
     */
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Both onAttach overloads check and set this flag, so injection happens at most once.
     */
    public boolean injected = false;

    public HiltFullscreenWebViewFragment() {}

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper for each inflater, kept apart from contextWrapper, so views inflated here
        // see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null: later calls keep both the wrapper and the
            // flag as they were first set.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field, the lock and the second null check together give exactly one
        // FragmentComponentManager per fragment.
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
    public final Context getContext() {
        // Before the first attach the host context is null and hasHiltContext is still false, so
        // this returns null. After detach, the flag decides the result.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's own default factory is the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the same activity that the stored wrapper resolves to;
        // any other activity throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((FullscreenWebViewInjector) generatedComponent()).injectFullscreenWebView((FullscreenWebViewFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            // Often already true here: AndroidX's onAttach(Context) calls onAttach(Activity) when
            // the host has an activity, and that overload has already injected.
            injected = true;
            ((FullscreenWebViewInjector) generatedComponent()).injectFullscreenWebView((FullscreenWebViewFragment) this);
        }
    }

    public HiltFullscreenWebViewFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates it as this fragment's view.
        super(contentLayoutId);
    }
}

/*
 * Ties the read-articles fragment to a Hilt fragment component. ensureContext builds one context
 * wrapper, which getContext returns and onGetLayoutInflater uses for the inflater it clones.
 * generatedComponent lazily creates the FragmentComponentManager that backs that component. Both
 * onAttach overloads build the wrapper first and then run one injection pass, guarded by the
 * injected flag.
 */
package app.ui.readarticles;

import readarticles.ReadArticlesInjector;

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

public abstract class HiltNewsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Monitor for the double-checked creation in generatedComponent; componentManager is volatile
     * so a thread that skips the lock still sees a fully built manager.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * True when Hilt's FragmentGetContextFix is disabled; getContext then keeps returning the
     * stored wrapper even after super.getContext() has gone null.
     */
    public boolean contextReady;
    public boolean injected = false;

    public HiltNewsFragmentBase() {
        // Passing the layout id lets the androidx Fragment inflate this layout itself in its
        // default onCreateView.
        super(solidam.nedag.R.layout.fragment_my_news_content);
    }

    @Override
    public final Context getContext() {
        // Null comes back before attach, or after detach while the fix is enabled; in every other
        // case the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the component wrapper makes views inflated through it see the
        // Hilt context rather than the bare host context.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // The wrapper outlives detach, so a later attach must reach the same activity; a different
        // activity fails this check with IllegalStateException.
        Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The androidx onAttach(Context) calls onAttach(Activity) when a host activity exists, so
        // this flag keeps the injection block to one pass per instance.
        if (!injected) {
            injected = true;
            ReadArticlesInjector component = (ReadArticlesInjector) generatedComponent();
            // The cast throws ClassCastException if a class other than ReadArticlesFragment
            // extends this base.
            ReadArticlesFragment fragment = (ReadArticlesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ReadArticlesInjector component = (ReadArticlesInjector) generatedComponent();
            ReadArticlesFragment fragment = (ReadArticlesFragment) this;
            component.getClass();
        }
    }

    public final void ensureContext() {
        // The body runs only once, so later calls keep the first wrapper and the parent context
        // captured here.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation: the unlocked read keeps the usual path lock-free, and the
        // second read inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}

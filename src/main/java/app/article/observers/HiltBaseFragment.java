/*
 * Builds the fragment's Hilt wiring: a component-aware context wrapper, a lazily created component
 * manager, and a one-time injection when the fragment attaches. Both onAttach overloads call super
 * first, so super.getContext() is set, then build the wrapper, then inject once, guarded by the
 * injected flag. getContext() and onGetLayoutInflater() hand out the wrapper instead of the plain
 * host context. Injection casts the component to ArticleCallback2 and passes this as an
 * ArticleFragment, so only that subclass can be attached.
 */
package app.article.observers;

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

import nl.selsaren.pubble.article.ui.ArticleFragment;

/**
 * Base of ArticleFragment: wraps the fragment's context and injects the fragment once it is attached.
 */
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initComponentContext() and kept, even after detach, so later attaches reuse
     * the same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag read at wrapper creation; when true, getContext() keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean hasSuperContext;
    public final Object componentLock = new Object();
    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set before injecting, so an onAttach that runs again does not inject twice.
     */
    public boolean injected = false;

    /**
     * Default constructor
     */
    public HiltBaseFragment() {
        super();
    }

    /**
     * Constructor that creates the fragment with a layout
     *
     * @param contentLayoutId the resId of the xml layout
     */
    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating with the wrapped context gives views inflated for this fragment the
        // component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Only the first call does work; onAttach(Activity) checks that a later attach uses the
        // same activity as this cached wrapper.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the flag read at wrapper creation
        // was false.
        if (super.getContext() == null && !hasSuperContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Passes on first attach because there is no wrapper yet; a later attach fails unless the
        // wrapper's activity is this same activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ArticleCallback2) generatedComponent()).onArticleFragment((ArticleFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ArticleCallback2) generatedComponent()).onArticleFragment((ArticleFragment) this);
        }
    }
}

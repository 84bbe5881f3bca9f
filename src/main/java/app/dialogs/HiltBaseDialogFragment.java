package app.dialogs;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/** Base class for fragments that need dependency injection using Dagger Hilt. */
public abstract class HiltBaseDialogFragment extends Fragment
        implements GeneratedComponentManager<Object> {

    // Lock for synchronized block to prevent multiple initializations of the component manager
    public final Object componentLock = new Object();
    /** The component manager instance associated with the Fragment for dependency injection. */
    public volatile FragmentComponentManager componentManager;

    // Flag indicating whether dependency injection has been performed
    public boolean injected = false;

    // Context wrapper for the fragment's component
    public ContextWrapper componentContext;

    // Flag indicating whether the fragment's context has been injected
    public boolean contextInjected;

    /**
     * Creates the fragment with the image gallery dialog layout.
     */
    public HiltBaseDialogFragment() {
        // Every instance uses the item_image_gallery_dialog layout; this constructor offers no way
        // to choose another.
        super(solidam.nedag.R.layout.item_image_gallery_dialog);
    }

    /**
     * Clones the <code>LayoutInflater</code> of the superclass with a custom ContextWrapper.
     *
     * @param savedInstanceState A <code>Bundle</code> containing the state saved from the previous instance of the fragment.
     * @return A cloned instance of <code>LayoutInflater</code> with a custom context wrapper.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the superclass inflater stays unwrapped and
        // only the returned copy uses the wrapper.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Helper method to ensure that the component context is set up.
     * If the context is null, it initializes the context and records the injection check.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            // A later attach reuses this wrapper, which is why y compares the wrapper's activity
            // before calling this.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fetches the <code>Context</code> associated with this <code>HiltBaseDialogFragment</code> instance.
     *
     * @return Null when the original context is null and the injection check did not pass,
     * otherwise the context wrapped with a <code>ComponentContextWrapper</code>.
     */
    @Override
    public final Context getContext() {
        // contextInjected is set only in ensureComponentContext, so the null-context branch
        // returns the wrapper only after a check has passed.
        if (super.getContext() != null || contextInjected) {
            ensureComponentContext();
            return componentContext;
        }
        return null;
    }

    /**
     * Wraps the default ViewModel factory of the superclass with <code>DefaultViewModelFactory.create</code>.
     *
     * @return The wrapped ViewModel factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Ensures that the fragment's component context is available and,
     * if necessary, resolves the injector of the fragment component.
     *
     * @param activity The <code>Activity</code> in which the fragment is embedded.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be attached to a different Context.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Ensures the component context is available.
        ensureComponentContext();

        // Shared with z, so the injector is fetched at most once, whichever attach callback runs
        // first.
        if (!injected) {
            injected = true;
            ImageViewerFragmentInjector injector = (ImageViewerFragmentInjector) generatedComponent();
            // Throws ClassCastException unless this instance is an ImageViewerFragment.
            ImageViewerFragment fragment = (ImageViewerFragment) this;
            // getClass dereferences the injector, so a null component fails here with
            // NullPointerException.
            injector.getClass();
        }
    }

    /**
     * Called when the fragment is attached to a context. Sets up the component context and
     * resolves the injector if this has not happened yet.
     *
     * @param context The context the fragment is attached to.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.z because ensureComponentContext reads super.getContext().
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ImageViewerFragmentInjector injector = (ImageViewerFragmentInjector) generatedComponent();
            ImageViewerFragment fragment = (ImageViewerFragment) this;
            injector.getClass();
        }
    }

    /**
     * Creates the <code>FragmentComponentManager</code> once and returns the component it manages.
     *
     * @return The component instance managed by the <code>FragmentComponentManager</code> instance.
     */

    @Override
    public final Object generatedComponent() {

        // Double-checked locking ensures that a single FragmentComponentManager instance is created.

        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Read outside the lock; volatile ensures every thread sees the manager published inside
        // it.
        return componentManager.generatedComponent();
    }
}

package app.dialogs;

import app.paging.SharingStrategy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import contextfix.ComponentInjectionCheck;

import viewmodelfactory.DefaultViewModelFactory;

import componentmanagers.ComponentContextWrapper;
import componentmanagers.ComponentManager;

import componentowners.ComponentOwner;

/** Base class for fragments that need dependency injection using Dagger Hilt. */
public abstract class HiltBaseDialogFragment extends Fragment
        implements ComponentOwner {

    // Lock for synchronized block to prevent multiple initializations of the component manager
    public final Object componentLock = new Object();
    /** The component manager instance associated with the Fragment for dependency injection. */
    public volatile ComponentManager componentManager;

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
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.F(savedInstanceState);
        // cloneInContext returns a new inflater, so the superclass inflater stays unwrapped and
        // only the returned copy uses the wrapper.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    /**
     * Helper method to ensure that the component context is set up.
     * If the context is null, it initializes the context and records the injection check.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            // A later attach reuses this wrapper, which is why y compares the wrapper's activity
            // before calling this.
            componentContext = new ComponentContextWrapper(super.h(), this);
            contextInjected = ComponentInjectionCheck.check(super.h());
        }
    }

    /**
     * Fetches the <code>Context</code> associated with this <code>HiltBaseDialogFragment</code> instance.
     *
     * @return Null when the original context is null and the injection check did not pass,
     * otherwise the context wrapped with a <code>ComponentContextWrapper</code>.
     */
    @Override
    public final Context h() {
        // contextInjected is set only in ensureComponentContext, so the null-context branch
        // returns the wrapper only after a check has passed.
        if (super.h() != null || contextInjected) {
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
    public final w0_2.b_2 j() {
        return DefaultViewModelFactory.create(this, super.j());
    }

    /**
     * Ensures that the fragment's component context is available and,
     * if necessary, resolves the injector of the fragment component.
     *
     * @param activity The <code>Activity</code> in which the fragment is embedded.
     */
    @Override
    public final void y(Activity activity) {
        c0 = true;

        // The fragment must not be attached to a different Context.
        SharingStrategy.check(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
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
    public final void z(Context context) {
        super.z(context);
        // Comes after super.z because ensureComponentContext reads super.h().
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ImageViewerFragmentInjector injector = (ImageViewerFragmentInjector) generatedComponent();
            ImageViewerFragment fragment = (ImageViewerFragment) this;
            injector.getClass();
        }
    }

    /**
     * Creates the <code>ComponentManager</code> once and returns the component it manages.
     *
     * @return The component instance managed by the <code>ComponentManager</code> instance.
     */

    @Override
    public final Object generatedComponent() {

        // Double-checked locking ensures that a single ComponentManager instance is created.

        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        // Read outside the lock; volatile ensures every thread sees the manager published inside
        // it.
        return componentManager.getComponent();
    }
}

package app.dialogs;

import dialogs.ImageLinkDialogInjector;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;

import nl.selsaren.pubble.dialogs.ui.ImageLinkDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

// Dialog fragment base that sets up a Hilt component for ImageLinkDialogFragment.
public abstract class ImageLinkDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;

    /**
     * Flag that indicates if the current context passed the injection check.
     */
    public boolean contextInjected;
    /**
     * volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Flag that indicates whether the injector was already resolved.
     */
    public boolean injected = false;

    /**
     * Default constructor of the ImageLinkDialogBase class.
     */
    public ImageLinkDialogBase() {
    }

    /**
     * @param layoutResId The resource identifier for the layout that should be used in the fragment
     */
    public ImageLinkDialogBase(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Clones the inflater of the superclass with a {@code ComponentContextWrapper}.
     *
     * @param savedInstanceState The saved state of the fragment, if any
     * @return The cloned LayoutInflater.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater, so the superclass inflater stays unwrapped and
        // only the returned copy uses the wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the wrapped {@code Context}.
     *
     * @return Null when the original context is null and the injection check did not pass,
     * otherwise the ComponentContextWrapper.
     */
    @Override
    public final Context getContext() {
        // Once the injection check has passed, the wrapper is returned even after super.getContext()
        // becomes null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        // Runs only once, so later calls keep the first wrapper and the first injection check
        // result.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Wraps the default ViewModel factory of the superclass for Hilt.
     *
     * @return the wrapped ViewModel factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when the fragment is attached to an activity.
     *
     * @param activity The activity the fragment is attached to.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach always passes because componentContext is still null; later attaches must
        // come from the wrapper's activity.
        Preconditions.checkState(
                this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must come after the check, or the first attach would be compared against a wrapper it
        // just created.
        ensureComponentContext();
        // Shared with z, so the injector is fetched at most once, whichever attach callback runs
        // first.
        if (!injected) {
            injected = true;
            ImageLinkDialogInjector injector = (ImageLinkDialogInjector) generatedComponent();
            // Throws ClassCastException unless this instance is an ImageLinkDialogFragment.
            ImageLinkDialogFragment fragment = (ImageLinkDialogFragment) this;
            // getClass dereferences the injector, so a null component fails here with
            // NullPointerException.
            injector.getClass();
        }
    }

    /**
     * Called when the fragment is attached to a context.
     *
     * @param context The context being attached to the fragment.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.z because ensureComponentContext reads super.getContext().
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ImageLinkDialogInjector injector = (ImageLinkDialogInjector) generatedComponent();
            ImageLinkDialogFragment fragment = (ImageLinkDialogFragment) this;
            injector.getClass();
        }
    }

    /**
     * Returns the component of the lazily created FragmentComponentManager.
     *
     * @return The component managed by the FragmentComponentManager
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking so that only one FragmentComponentManager is created.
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

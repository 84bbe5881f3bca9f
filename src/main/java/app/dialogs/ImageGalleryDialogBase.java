package app.dialogs;

import dialogs.ImageGalleryDialogInjector;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;

import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

// Dialog fragment base that sets up a Hilt component for ImageGalleryDialogFragment.
public abstract class ImageGalleryDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ImageGalleryDialogBase() {
    }

    // @param _layoutId The layout ID to be used for inflating the fragment's view.
    public ImageGalleryDialogBase(int _layoutId) {
        super(_layoutId);
    }

    // Returns the inflater of the superclass, cloned with a ComponentContextWrapper.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Returns the component of the lazily created FragmentComponentManager.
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

    // Returns null while there is no context and the injection check did not pass;
    // otherwise returns the ComponentContextWrapper.
    @Override
    public final Context getContext() {
        // Once the injection check has passed, the wrapper is returned even after super.getContext()
        // becomes null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // Ensure a valid ComponentContextWrapper is initialized.
        ensureComponentContext();
        return componentContext;
    }

    // Creates the ComponentContextWrapper once and records the injection check.
    public final void ensureComponentContext() {
        // Runs only once, so later calls keep the first wrapper and the first injection check
        // result.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Wraps the default ViewModel factory of the superclass.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();

        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach always passes because componentContext is still null; later attaches must
        // come from the wrapper's activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Must come after the check, or the first attach would be compared against a wrapper it
        // just created.
        ensureComponentContext();

        // Shared with z, so the injector is fetched at most once, whichever attach callback runs
        // first.
        if (!injected) {
            injected = true;
            ImageGalleryDialogInjector injector = (ImageGalleryDialogInjector) this.generatedComponent();
            // Throws ClassCastException unless this instance is an ImageGalleryDialogFragment.
            ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this;
            // getClass dereferences the injector, so a null component fails here with
            // NullPointerException.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Comes after super.z because ensureComponentContext reads super.getContext().
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ImageGalleryDialogInjector injector = (ImageGalleryDialogInjector) generatedComponent();
            ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this;
            injector.getClass();
        }
    }
}

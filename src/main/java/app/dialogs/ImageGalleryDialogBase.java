package app.dialogs;

import app.paging.SharingStrategy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.w0_2;

import fragmentsupport.BaseDialogFragment;

import nl.selsaren.pubble.dialogs.ui.ImageGalleryDialogFragment;

import contextfix.ComponentInjectionCheck;

import viewmodelfactory.DefaultViewModelFactory;

import componentmanagers.ComponentContextWrapper;
import componentmanagers.ComponentManager;

import componentowners.ComponentOwner;

// Dialog fragment base that sets up a Hilt component for ImageGalleryDialogFragment.
public abstract class ImageGalleryDialogBase extends BaseDialogFragment implements ComponentOwner {

    public ContextWrapper componentContext;
    public boolean contextInjected;
    /**
     * volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager.
     */
    public volatile ComponentManager componentManager;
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
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    // Returns the component of the lazily created ComponentManager.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    // Returns null while there is no context and the injection check did not pass;
    // otherwise returns the ComponentContextWrapper.
    @Override
    public final Context h() {
        // Once the injection check has passed, the wrapper is returned even after super.h()
        // becomes null.
        if (super.h() == null && !contextInjected) {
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
            componentContext = new ComponentContextWrapper(super.h(), this);
            contextInjected = ComponentInjectionCheck.check(super.h());
        }
    }

    // Wraps the default ViewModel factory of the superclass.
    @Override
    public final w0_2.b_2 j() {
        w0_2.b_2 defaultFactory = super.j();

        return DefaultViewModelFactory.create(this, defaultFactory);
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        // A first attach always passes because componentContext is still null; later attaches must
        // come from the wrapper's activity.
        SharingStrategy.check(
                componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Must come after the check, or the first attach would be compared against a wrapper it
        // just created.
        ensureComponentContext();

        // Shared with z, so the injector is fetched at most once, whichever attach callback runs
        // first.
        if (!injected) {
            injected = true;
            ImageGalleryDialogFragmentInjector injector = (ImageGalleryDialogFragmentInjector) this.generatedComponent();
            // Throws ClassCastException unless this instance is an ImageGalleryDialogFragment.
            ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this;
            // getClass dereferences the injector, so a null component fails here with
            // NullPointerException.
            injector.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        // Comes after super.z because ensureComponentContext reads super.h().
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ImageGalleryDialogFragmentInjector injector = (ImageGalleryDialogFragmentInjector) generatedComponent();
            ImageGalleryDialogFragment fragment = (ImageGalleryDialogFragment) this;
            injector.getClass();
        }
    }
}

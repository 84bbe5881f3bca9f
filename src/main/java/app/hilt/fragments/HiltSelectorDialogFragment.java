package app.hilt.fragments;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import coreui.SelectorDialogInjector;

/**
 * Base class for the selector bottom sheet, whose component (SelectorDialogInjector) sets no fields; a component of another type
 * makes the cast during attach throw ClassCastException.
 */
public abstract class HiltSelectorDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    public HiltSelectorDialogFragment() {}

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a ComponentContextWrapper in place of the host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * The wrapper and hasHiltContext are fixed at the first call. Nothing here resets them on a
     * later attach.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock after creation, and the inner
        // check stops two racing threads from both creating a manager.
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
        // Gives null while detached, as the base Fragment does, unless hasHiltContext was set by
        // an earlier call.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a second attach targets a different activity than the wrapper's, since the old
        // wrapper would be reused.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        injectIfNeeded();
        // Injection happens only once per instance, even though both onAttach overloads may run.
        if (!injected) {
            injected = true;
            ((SelectorDialogInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super first, so super.getContext() is non-null when the wrapper is created.
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((SelectorDialogInjector) generatedComponent()).getClass();
        }
    }
}

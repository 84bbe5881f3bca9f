/*
 * Connects an onboarding fragment to Hilt. Its context and layout inflater are wrapped by
 * FragmentComponentManager, its component is created lazily once, and its fields are injected on
 * first attach. onAttach calls inject() to build the context wrapper and then generatedComponent()
 * to get the component, and componentInjected limits injection to one per instance. The subclass
 * must be an OnboardingFragment, because injection casts this to that type.
 */
package app.ui.onboarding;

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

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

public abstract class BaseOnboardingFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created by inject() from the first base context it sees, then reused for the life of the
     * instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context. When true,
     * getContext() returns the wrapper even while the base context is null.
     */
    public boolean componentAttached;
    /**
     * Volatile so that the unlocked null check in generatedComponent() sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;


    public BaseOnboardingFragment() {
    }


    public BaseOnboardingFragment(int layoutId) {
        super(layoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater receive the Hilt context wrapper in place of
        // the plain host context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void inject() {
        // Only the first call does work. It relies on super.getContext() being set, as it is when
        // called from onAttach after super.onAttach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Example: before attach the base context is null and the flag is false, so null is
        // returned; once attached, the wrapper is returned.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment can be supplied
        // by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists for a different activity than the one now attaching,
        // so one instance cannot move between activities.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both onAttach overloads inject, so this flag makes a fragment that receives both calls
        // inject only once.
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((OnboardingComponent) generatedComponent()).injectOnboardingFragment((OnboardingFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((OnboardingComponent) generatedComponent()).injectOnboardingFragment((OnboardingFragment) this);
    }
}

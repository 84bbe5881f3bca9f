/*
 * Gives the selector slide fragment Hilt wiring, with its layout fixed to selector_slide by the
 * constructor. The context and layout inflater are wrapped by FragmentComponentManager, and the
 * component is created lazily under componentLock. The first onAttach injects the fragment through
 * SelectorSlideComponent. The subclass must be a SelectorSlideFragment, since injection casts this
 * to that type.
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

public abstract class BaseSelectorSlideFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built on the first inject() call and kept afterwards; getContext() hands out this wrapper
     * rather than the base context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Result of isFragmentGetContextFixDisabled. When false, getContext() yields null whenever the
     * base context is null.
     */
    public boolean componentAttached;
    /**
     * Volatile so that a thread skipping the lock still sees a completely constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public BaseSelectorSlideFragment() {
        super(solidam.nedag.R.layout.selector_slide);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper lets views inflated for this fragment see the Hilt context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void inject() {
        // Later calls return at once, so the wrapper and flag reflect the context present at the
        // first call.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock, so concurrent first calls create exactly one manager.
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
        // Returns null only before a context exists and when the flag is false; otherwise it makes
        // sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt provide the view models this fragment asks for, falling back to the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity than the one the wrapper was made for.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Set before the first injection, so whichever overload runs first injects and the other
        // then returns early.
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((SelectorSlideComponent) generatedComponent()).injectSelectorSlideFragment((SelectorSlideFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((SelectorSlideComponent) generatedComponent()).injectSelectorSlideFragment((SelectorSlideFragment) this);
    }
}

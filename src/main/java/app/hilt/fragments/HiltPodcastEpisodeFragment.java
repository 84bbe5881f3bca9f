package app.hilt.fragments;

import app.paging.SharingStrategy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentOwner;
import contexts.ComponentInjectionCheck;
import factories.DefaultViewModelFactory;
import managers.ComponentContextWrapper;
import managers.ComponentManager;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

/**
 * Base class for PodcastEpisodeFragment. The cast in onAttach holds only if every concrete
 * subclass is a PodcastEpisodeFragment; any other subclass throws ClassCastException on attach.
 */
public abstract class HiltPodcastEpisodeFragment extends Fragment implements ComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public boolean injected = false;

    public HiltPodcastEpisodeFragment() {}

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a ComponentContextWrapper, so views inflated for this
        // fragment see the wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * Builds the wrapper only once, from the context present at the first call. Later calls reuse
     * it unchanged.
     */
    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            hasHiltContext = ComponentInjectionCheck.isEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field creates exactly one ComponentManager,
        // even when threads race on the first call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null, matching the base Fragment, unless hasHiltContext was
        // set earlier.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactory.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        c0 = true;
        // Rejects a second attach to a different activity, because the wrapper built on the first
        // attach would still point at the old one.
        SharingStrategy.check(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        injectIfNeeded();
        // Both onAttach overloads can run for one attach. The flag keeps injection to a single
        // call per instance.
        if (!injected) {
            injected = true;
            ((PodcastEpisodeInjector) generatedComponent()).injectPodcastEpisodeFragment((PodcastEpisodeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Super runs first so that super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((PodcastEpisodeInjector) generatedComponent()).injectPodcastEpisodeFragment((PodcastEpisodeFragment) this);
        }
    }

    public HiltPodcastEpisodeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}

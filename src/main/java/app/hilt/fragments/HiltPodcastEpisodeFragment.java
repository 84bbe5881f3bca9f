/*
 * Hilt base class for PodcastEpisodeFragment. It lazily builds one FragmentComponentManager, keeps
 * a wrapped context, and injects the fragment once when it attaches. injectIfNeeded creates the
 * shared contextWrapper on first use; getContext and both onAttach overloads rely on it. Injection
 * casts the component to PodcastEpisodeInjector and this to PodcastEpisodeFragment, so it only
 * works when the concrete subclass is that fragment.
 */
package app.hilt.fragments;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nl.selsaren.pubble.podcast.ui.fragments.PodcastEpisodeFragment;

public abstract class HiltPodcastEpisodeFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Stays null until the first generatedComponent call. Being volatile, the unlocked null check
     * there sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null until injectIfNeeded first runs; after that it is kept for the life of this instance
     * and returned by getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is created. When true, getContext keeps
     * returning the wrapper after the base context has become null.
     */
    public boolean hasHiltContext;
    /**
     * Set to true just before injecting, and never reset. A later call to either onAttach overload
     * therefore skips injection.
     */
    public boolean injected = false;

    public HiltPodcastEpisodeFragment() {}

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned inflater get a context that wraps this fragment, not
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectIfNeeded() {
        // Only the first call does work. Later calls keep the existing wrapper even if the base
        // context has changed; onAttach(Activity) checks for that case.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field creates exactly one FragmentComponentManager,
        // even when threads race on the first call.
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
        // Before attach, the base context is null and hasHiltContext is false, so the result is
        // null. Once attached, the cached wrapper is returned. After detach, the wrapper is
        // returned only if hasHiltContext was set true.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models asked for through the default provider can be
        // built by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper from an earlier attach resolves to a
        // different activity than this one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        injectIfNeeded();
        if (!injected) {
            // Because the flag is raised before the call, the other overload, if it also runs for
            // this attach, does not inject a second time.
            injected = true;
            ((PodcastEpisodeInjector) generatedComponent()).injectPodcastEpisodeFragment((PodcastEpisodeFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((PodcastEpisodeInjector) generatedComponent()).injectPodcastEpisodeFragment((PodcastEpisodeFragment) this);
        }
    }

    /**
     * Hands the layout resource id to Fragment, which inflates it as the view of this fragment.
     */
    public HiltPodcastEpisodeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}

/*
 * Provides the Hilt setup for the font scale dialog. It wraps the fragment's context and layout
 * inflater in a Hilt context wrapper, builds one FragmentComponentManager lazily under a lock, and
 * sends default view models through Hilt's factory. Both onAttach overloads call super first, then
 * create the wrapper from the newly attached context, then run the injection step once, guarded by
 * componentInjected. getContext depends on that same wrapper and builds it on demand once a
 * context exists.
 */
package app.article.observers;

import article.ArticleDialogInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.fragment.app.DialogFragment;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import solidam.nedag.R;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base of the font scale dialog: wraps its context and injects it on the first attach.
public abstract class AbstractHiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Set on the first attach, so a second onAttach call from either overload skips the injection
     * step.
     */
    public boolean componentInjected = false;
    /**
     * Created once from the host context by injectContextIfNeeded and never replaced; getContext
     * and the attach check both read it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Copied from FragmentGetContextFix when the wrapper is made; while true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean contextInjected;
    /**
     * volatile plus the double check in generatedComponent: one FragmentComponentManager per fragment, and
     * it is visible to every thread once assigned.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the first creation of componentManager, and is made in the constructor so it exists
     * before any lifecycle call.
     */
    public final Object componentLock;

    public AbstractHiltDialogFragment() {
        // The DialogFragment inflates this layout id as its content view.
        super(R.layout.dialog_scale_fonts);
        componentLock = new Object();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the Hilt wrapper as their context instead of the
        // plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and taking the lock.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless contextInjected was set. After that the wrapper is
        // returned even if super.getContext() becomes null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    public final void injectContextIfNeeded() {
        // Only the first call does work, and it reads super.getContext(). It is reached only after
        // super.onAttach, or from getContext once a context exists.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must belong to the same activity; reattaching to a
        // different one throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        if (!componentInjected) {
            componentInjected = true;
            // The casts require the component to be an ArticleDialogInjector and this instance a
            // FontScaleDialogFragment; otherwise ClassCastException is thrown on the first attach.
            ArticleDialogInjector injector = (ArticleDialogInjector) generatedComponent();
            FontScaleDialogFragment dialog = (FontScaleDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no activity check, unlike the Activity overload. The wrapper is made
        // once, and injection runs only if the other overload has not already done it.
        injectContextIfNeeded();
        if (!componentInjected) {
            componentInjected = true;
            ArticleDialogInjector injector = (ArticleDialogInjector) generatedComponent();
            FontScaleDialogFragment dialog = (FontScaleDialogFragment) this;
            injector.getClass();
        }
    }
}

/*
 * Gives the article fragment, a BaseContentFragment subclass, its Hilt setup: a context wrapper
 * created on the first attach, a lazily built FragmentComponentManager guarded by componentLock,
 * and Hilt's view model factory. It also hands this fragment once to the component's
 * ArticleCallback. Either onAttach overload performs that hand-off, and componentInjected keeps it
 * to one call per instance.
 */
package app.article.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.articles.ui.BaseContentFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import nl.selsaren.pubble.article.ui.ArticleFragment2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base of the article fragment: wraps its context and injects it on the first attach.
public abstract class AbstractHiltFragment extends BaseContentFragment implements GeneratedComponentManager<Object> {
    /**
     * Flipped before onArticle is called, so the call is not repeated when a second attach
     * arrives.
     */
    public boolean componentInjected = false;
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * volatile, so a manager assigned under the lock is seen by threads that skip the lock on the
     * first null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public AbstractHiltFragment() {
        this.componentLock = new Object();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the parent inflater's settings but makes inflated views see the Hilt
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the unlocked read is the common path, and the second check inside the
        // lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectContextIfNeeded() {
        // The first wrapper wins. contextInjected is taken from super.getContext() at that moment only.
        if (this.contextWrapper != null) {
            return;
        }
        this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

    @Override
    public final Context getContext() {
        // Null before attach unless contextInjected is set. Once the wrapper exists it is returned
        // regardless of super.getContext().
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's own factory is passed in as the delegate that Hilt's factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one now attaching, as happens when the fragment instance outlives its activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after super.onAttach, so super.getContext() is the new host when the wrapper is
        // first made.
        injectContextIfNeeded();
        // Passes this instance as an ArticleFragment2, so any other subclass fails the cast.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ArticleCallback) generatedComponent()).onArticle((ArticleFragment2) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload minus the activity check: the wrapper first, then
        // the one-time hand-off through the component.
        injectContextIfNeeded();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ArticleCallback) generatedComponent()).onArticle((ArticleFragment2) this);
        }
    }
}

package app.article.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.articles.ui.BaseContentFragment;
import checks.StateChecks;
import componentholder.ComponentOwner;
import componentmanager.ComponentContextWrapper;
import componentmanager.ComponentManager;
import contextfix.GetContextFix;
import nl.selsaren.pubble.article.ui.ArticleDetailFragment;
import viewmodelfactory.ViewModelFactories;

// Hilt base of the article fragment: wraps its context and injects it on the first attach.
public abstract class AbstractHiltFragment extends BaseContentFragment implements ComponentOwner {
    /**
     * Guards the ArticleCallback hand-off so onArticle runs once, whichever of y or z attaches
     * first.
     */
    public boolean componentInjected = false;
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * Read without the lock on the fast path, so it must stay volatile for the double check in
     * generatedComponent.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;

    public AbstractHiltFragment() {
        this.componentLock = new Object();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflation uses a context wrapped around this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void injectContextIfNeeded() {
        // The first wrapper wins. contextInjected is taken from super.h() at that moment only.
        if (this.contextWrapper != null) {
            return;
        }
        this.contextWrapper = new ComponentContextWrapper(super.h(), this);
        this.contextInjected = GetContextFix.isDisabled(super.h());
    }

    @Override
    public final Context h() {
        // Null before attach unless contextInjected is set. Once the wrapper exists it is returned
        // regardless of super.h().
        if (super.h() == null && !this.contextInjected) {
            return null;
        }
        injectContextIfNeeded();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory j() {
        return ViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final void y(Activity activity) {
        this.c0 = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to another activity fails here instead of keeping the
        // old wrapper.
        StateChecks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        // Passes this instance as an ArticleDetailFragment, so any other subclass fails the cast.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ArticleCallback) generatedComponent()).onArticle((ArticleDetailFragment) this);
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectContextIfNeeded();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((ArticleCallback) generatedComponent()).onArticle((ArticleDetailFragment) this);
        }
    }
}

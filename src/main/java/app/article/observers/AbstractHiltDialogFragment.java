package app.article.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.StateChecks;
import componentholder.ComponentOwner;
import componentmanager.ComponentContextWrapper;
import componentmanager.ComponentManager;
import contextfix.GetContextFix;
import dialogs.BaseDialogFragment;
import nl.selsaren.pubble.article.ui.FontScaleDialogFragment;
import solidam.nedag.R;
import viewmodelfactory.ViewModelFactories;

// Hilt base of the font scale dialog: wraps its context and injects it on the first attach.
public abstract class AbstractHiltDialogFragment extends BaseDialogFragment implements ComponentOwner {
    /**
     * Set by whichever of y or z runs first, so the component is fetched and cast only once per
     * instance.
     */
    public boolean componentInjected = false;
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * volatile plus the double check in generatedComponent: one ComponentManager per fragment, and
     * it is visible to every thread once assigned.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock;

    public AbstractHiltDialogFragment() {
        super(R.layout.dialog_scale_fonts);
        componentLock = new Object();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around this fragment.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context h() {
        // Returns null before attach unless contextInjected was set. After that the wrapper is
        // returned even if super.h() becomes null.
        if (super.h() == null && !contextInjected) {
            return null;
        }
        injectContextIfNeeded();
        return contextWrapper;
    }

    public final void injectContextIfNeeded() {
        // Created once. Later calls keep the first wrapper and the first contextInjected value.
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.h(), this);
            contextInjected = GetContextFix.isDisabled(super.h());
        }
    }

    @Override
    public final ViewModelProvider.Factory j() {
        return ViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final void y(Activity activity) {
        c0 = true;
        // A repeated attach must come from the activity the existing wrapper was made for;
        // otherwise checkState fails with the message below.
        StateChecks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        if (!componentInjected) {
            componentInjected = true;
            FontScaleDialogInjector injector = (FontScaleDialogInjector) generatedComponent();
            FontScaleDialogFragment dialog = (FontScaleDialogFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        injectContextIfNeeded();
        if (!componentInjected) {
            componentInjected = true;
            FontScaleDialogInjector injector = (FontScaleDialogInjector) generatedComponent();
            FontScaleDialogFragment dialog = (FontScaleDialogFragment) this;
            injector.getClass();
        }
    }
}

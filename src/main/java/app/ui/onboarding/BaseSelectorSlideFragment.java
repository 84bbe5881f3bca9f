package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

/**
 * Base for SelectorSlideFragment; the injection calls cast this to it, so another subclass fails
 * there.
 */
public abstract class BaseSelectorSlideFragment extends Fragment implements Y6.b_2 {
    public ContextWrapper contextWrapper;
    public boolean componentAttached;
    public volatile V6.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;

    public BaseSelectorSlideFragment() {
        // Every subclass inflates selector_slide; there is no constructor taking another layout.
        super(solidam.nedag.R.layout.selector_slide);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Layouts of this fragment inflate through a V6.h_2 built from the inflater and this
        // fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new V6.h_2(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void inject() {
        // The wrapper and the flag are set on the first call only and then kept.
        if (this.contextWrapper == null) {
            this.contextWrapper = new V6.h_2(super.getContext(), this);
            this.componentAttached = R6.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object e() {
        // Volatile field plus a lock-guarded second check: only one manager is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new V6.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless the flag was set; after that, always the wrapper.
        if (super.getContext() == null && !this.componentAttached) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final w0_2.b_2 getDefaultViewModelProviderFactory() {
        return U6.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        this.c0 = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different Activity fails here, since the existing wrapper belongs to
        // the first one.
        G0.R0_2.c(contextWrapper == null || V6.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((SelectorSlideFragment_GeneratedInjector) e()).injectSelectorSlideFragment((SelectorSlideFragment) this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Guards against injecting twice when both onAttach overloads run.
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((SelectorSlideFragment_GeneratedInjector) e()).injectSelectorSlideFragment((SelectorSlideFragment) this);
    }
}

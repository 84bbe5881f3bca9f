package app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import nl.selsaren.pubble.onboarding.ui.OnboardingFragment;

/**
 * Base for OnboardingFragment: the injection calls below cast this to OnboardingFragment, so any
 * other subclass fails there.
 */
public abstract class BaseOnboardingFragment extends Fragment implements Y6.b_2 {
    public ContextWrapper contextWrapper;
    public boolean componentAttached;
    public volatile V6.f_2 componentManager;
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
        // Clones the inflater around a V6.h_2 built from it and this fragment, so this fragment's
        // layouts inflate through that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new V6.h_2(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void inject() {
        // Built once. Later calls keep the first wrapper and the flag read at that time.
        if (this.contextWrapper == null) {
            this.contextWrapper = new V6.h_2(super.getContext(), this);
            this.componentAttached = R6.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking on a volatile field: at most one manager is created, even with
        // concurrent callers.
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
        // Null only while there is no base context and the flag is false; otherwise always the
        // wrapper.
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
        // A second attach to a different Activity fails this check, since the wrapper still points
        // at the first one.
        G0.R0_2.c(contextWrapper == null || V6.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // Both onAttach overloads may run for one attach; the flag limits injection to once.
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((OnboardingFragment_GeneratedInjector) e()).injectOnboardingFragment((OnboardingFragment) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (this.componentInjected) {
            return;
        }
        this.componentInjected = true;
        ((OnboardingFragment_GeneratedInjector) e()).injectOnboardingFragment((OnboardingFragment) this);
    }
}

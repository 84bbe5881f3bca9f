package app.hilt;

import G0.R0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import nl.selsaren.pubble.consent.ui.pubble.PubbleConsentFragment;

public abstract class InjectableFragment extends Fragment implements Y6.b_2 {
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public volatile V6.f_2 componentManager;
    public boolean injected;
    public final Object lock;

    public InjectableFragment() {
        this.lock = new Object();
        this.injected = false;
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.F(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(new V6.h_2(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built only once, so later calls keep the first wrapper and the first
        // disableGetContext value.
        if (this.contextWrapper == null) {
            this.contextWrapper = new V6.h_2(super.h(), this);
            this.disableGetContext = R6.a_2.a(super.h());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking on the volatile field keeps this to a single component manager
        // across threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new V6.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context h() {
        // Returns null only when there is no base context and disableGetContext is false;
        // otherwise the wrapper is built lazily, even over a null base context.
        if (super.h() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final w0_2.b_2 j() {
        return U6.a_2.a(this, super.j());
    }

    @Override
    public final void y(Activity activity) {
        this.c0 = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // The check fails if the fragment is attached again to an activity other than the one its
        // existing wrapper resolves to.
        R0_2.c(contextWrapper == null || V6.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both attach callbacks check injected, so injection runs once, whichever callback fires
        // first.
        if (!this.injected) {
            this.injected = true;
            ConsentFragmentInjector injector = (ConsentFragmentInjector) e();
            PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ConsentFragmentInjector injector = (ConsentFragmentInjector) e();
            PubbleConsentFragment pubbleConsentFragment = (PubbleConsentFragment) this;
            injector.getClass();
        }
    }
}

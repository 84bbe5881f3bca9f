package register;

import G0.R0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w0_2;

import nl.selsaren.pubble.account.ui.register.RegisterFragment;

/**
 * Base class for RegisterFragment. The casts in y and z assume that this object is a
 * RegisterFragment.
 */
public abstract class HiltFragmentBase extends Fragment implements Y6.b_2 {
    public final Object componentLock = new Object();
    public volatile V6.f_2 componentManager;
    public ContextWrapper componentContext;
    public boolean contextReady;
    public boolean injected = false;

    public HiltFragmentBase() {
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context h() {
        // Returns null only while there is no parent context and ensureContext has not yet marked
        // the context ready. Callers must handle null.
        if (super.h() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final w0_2.b_2 j() {
        w0_2.b_2 superFactory = super.j();
        return U6.a_2.a(this, superFactory);
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.F(savedInstanceState);
        return superLayoutInflater.cloneInContext(new V6.h_2(superLayoutInflater, this));
    }

    @Override
    public final void y(Activity activity) {
        this.c0 = true;
        ContextWrapper wrappedActivity = componentContext;
        // A second attach is allowed only with the same activity the existing wrapper was built
        // around. A different activity fails this check.
        R0_2.c(wrappedActivity == null || V6.f_2.b(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // The injected flag lets this block run at most once, even though both attach paths reach
        // it.
        if (!injected) {
            injected = true;
            HostView hostView = (HostView) e();
            RegisterFragment fragment = (RegisterFragment) this;
            hostView.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureContext();
        if (!injected) {
            injected = true;
            HostView hostView = (HostView) e();
            RegisterFragment fragment = (RegisterFragment) this;
            hostView.getClass();
        }
    }

    /**
     * The wrapper is built once. contextReady is taken from the parent context at that moment and
     * is not updated later.
     */
    public final void ensureContext() {
        if (componentContext == null) {
            Context parentContext = super.h();
            componentContext = new V6.h_2(parentContext, this);
            contextReady = R6.a_2.a(super.h());
        }
    }

    @Override
    public final Object e() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new V6.f_2(this);
                }
            }
        }
        return componentManager.e();
    }
}

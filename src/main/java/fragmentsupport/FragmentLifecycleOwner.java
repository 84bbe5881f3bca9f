/*
 * Lifecycle, view-model and saved-state owner for a fragment. The registry and saved-state
 * controller are created lazily in ensureInitialized, which also runs the supplied initializer.
 * m(), a() and s() each call ensureInitialized before they return their object. j() and k() find
 * the Application by unwrapping the fragment's application context, then build a cached factory
 * and a map of creation extras.
 */
package fragmentsupport;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.K_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;

import java.util.Map;

public final class FragmentLifecycleOwner implements androidx.lifecycle.w_2, X0.e_2, z0_2 {
    public final Fragment fragment;
    public final y0_2 viewModelStore;
    public K_2 lifecycleRegistry = null;
    public X0.d_2 savedStateController = null;
    public w0_2.b_2 viewModelFactory;
    public final Runnable initializer;

    public FragmentLifecycleOwner(Fragment fragment, y0_2 viewModelStore, LifecycleInitRunnable initializer) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    /**
     * The null check makes this idempotent: the saved-state controller's a() and the initializer
     * run once, after both objects exist.
     */
    public void ensureInitialized() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new K_2(this);
            savedStateController = new X0.d_2(this);
            savedStateController.a();
            initializer.run();
        }
    }

    @Override
    public w0_2.b_2 j() {
        w0_2.b_2 defaultFactory = fragment.j();
        // If fragment.j() differs from fragment.q0, that factory replaces the cache and is
        // returned; otherwise an m0_2 is built once and reused.
        if (!defaultFactory.equals(fragment.q0)) {
            return viewModelFactory = defaultFactory;
        }

        if (viewModelFactory == null) {
            Application application = null;
            Context context = fragment.S().getApplicationContext();
            // Walks base contexts until an Application turns up; if the chain ends first,
            // application stays null and is passed on as null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Application) {
                    application = (Application) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            viewModelFactory = new m0_2(application, fragment, fragment.f);
        }
        return viewModelFactory;
    }

    @Override
    public x0.b_2 k() {
        Application application = null;

        Context appContext = fragment.S().getApplicationContext();
        while (appContext instanceof ContextWrapper) {
            if (appContext instanceof Application) {
                application = (Application) appContext;
                break;
            }
            appContext = ((ContextWrapper) appContext).getBaseContext();
        }
        // Each extra sits under its own key; the application and the arguments are added only when
        // they are non-null, so those keys can be absent.
        x0.b_2 extras = new x0.b_2(0);
        Map extrasMap = extras.a;
        if (application != null) {
            extrasMap.put(v0_2.a, application);
        }
        extrasMap.put(i0_2.a, fragment);
        extrasMap.put(i0_2.b, this);
        Bundle arguments = fragment.f;
        if (arguments != null) {
            extrasMap.put(i0_2.c, arguments);
        }
        return extras;
    }

    @Override
    public y0_2 m() {
        ensureInitialized();
        return viewModelStore;
    }

    /**
     * Unlike the getters, this skips ensureInitialized, so a(), m() or s() must have run first or
     * lifecycleRegistry is still null.
     */
    public void handleLifecycleEvent(androidx.lifecycle.y_2.a_2 event) {
        lifecycleRegistry.f(event);
    }

    @Override
    public androidx.lifecycle.y_2 a() {
        ensureInitialized();
        return lifecycleRegistry;
    }

    @Override
    public X0.c_2 s() {
        ensureInitialized();
        return savedStateController.b;
    }
}

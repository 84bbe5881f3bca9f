/*
 * Activity base that creates its Hilt activity component lazily and, through InjectCallback,
 * injects MainActivity once its context becomes available. It also routes default ViewModel
 * creation through the Hilt factory.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * The volatile field and the lock below give double-checked creation, so another thread does
     * not see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public ComponentActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registering the listener here, before any lifecycle call, makes injection run when the
        // context is first dispatched.
        addOnContextAvailableListener(new InjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // The superclass factory is passed in as the fallback for view models that are outside the
        // Hilt key set.
        return DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }
}

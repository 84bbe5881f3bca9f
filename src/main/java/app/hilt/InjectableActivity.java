/*
 * Base activity that lazily builds a Hilt ActivityComponentManager, exposes its component, and
 * routes default ViewModel creation through Hilt's activity factory. Each constructor registers an
 * ActivityInjectListener, which reads the component through generatedComponent and sets injected
 * once the context is available.
 */
package app.hilt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that threads running the double-checked locking in generatedComponent see a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected;
    public final Object lock;

    public InjectableActivity() {
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    public InjectableActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.lock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The manager is checked once without the lock and again inside it, so concurrent first
        // calls still create only one manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();

        // The superclass factory is handed to Hilt's activity factory, and the factory Hilt
        // returns is the one used.
        return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
    }
}

package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.measurement.W1_2;

import compatactivity.CompatActivity;

import components.ComponentOwner;

import managers.ActivityComponentManager;

import viewmodel.DefaultViewModelFactory;
import viewmodel.ViewModelFactoryWrapper;

public abstract class ComponentActivity extends CompatActivity implements ComponentOwner {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public ComponentActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection runs as soon as a context first becomes
        // available.
        addOnContextAvailableListener(new InjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so a thread that skips the lock sees a
        // fully built manager, and an activity never gets more than one manager.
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
        // Wraps the default factory together with the activity's view-model keys and builder.
        DefaultViewModelFactory.FactoryHolder activityFactories = ((DefaultViewModelFactory.ActivityEntryPoint) W1_2.e(DefaultViewModelFactory.ActivityEntryPoint.class, this)).getFactoryHolder();
        // getClass() acts only as a null check on the default factory.
        superFactory.getClass();
        return new ViewModelFactoryWrapper(activityFactories.keys, superFactory, activityFactories.componentBuilder);
    }
}

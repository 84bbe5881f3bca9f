/*
 * Base of the Firebase messaging service that fills the service's fields through Hilt. onCreate
 * injects before the Firebase base setup runs. The component comes from a ServiceComponentManager
 * created on first need.
 */
package pushservice;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import nl.selsaren.pubble.service.MessagingService;

/**
 * The Hilt base of the messaging service: the service's fields are filled from the service
 * component once, when the service is created.
 */
public abstract class InjectableMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so a manager created in the double-checked block is fully visible to other
     * threads.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are set before the base service's
        // own creation steps.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists. The second check keeps two racing
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        // Only the first call injects. Later calls find the flag set and do nothing.
        if (!injected) {
            injected = true;
            ((MessagingServiceEntryPoint) generatedComponent()).injectMessagingService((MessagingService) this);
        }
    }
}

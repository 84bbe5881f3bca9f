package messaging;

import components.ComponentScope;

import push.MessagingClient;

import com.google.firebase.messaging.FirebaseMessaging;

import inject.ProviderModule;

import platform.AppInstance;

public final class FirebaseMessagingProvider implements ProviderModule {
    public static MessagingClient provideMessaging(ComponentScope context) {
        FirebaseMessaging firebaseMessaging;
        // Reading the static field makes sure FirebaseMessaging is initialised.
        com.google.firebase.messaging.a_2 unused = FirebaseMessaging.m;
        // Locking on FirebaseMessaging.class makes this getInstance call exclusive with other code
        // that locks the same class object.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(AppInstance.getDefault());
        }
        return new MessagingClient(firebaseMessaging);
    }
}

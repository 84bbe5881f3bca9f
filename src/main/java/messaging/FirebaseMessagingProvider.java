package messaging;

import app.repository.ProviderModule;

import push.MessagingClient;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingProvider {
    public static MessagingClient providePushTokenStore(ProviderModule module) {
        // FirebaseMessaging needs the default FirebaseApp, so it is looked up when the token or a
        // topic is first asked for, not when the client is built.
        return new MessagingClient(() -> {
            FirebaseMessaging firebaseMessaging;
            // Locking on FirebaseMessaging.class makes this getInstance call exclusive with other code
            // that locks the same class object.
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance();
            }
            return firebaseMessaging;
        });
    }
}

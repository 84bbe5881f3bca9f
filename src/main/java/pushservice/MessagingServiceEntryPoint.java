package pushservice;

import nl.selsaren.pubble.service.MessagingService;

/**
 * The service component is cast to this type to inject the messaging service once.
 */
public interface MessagingServiceEntryPoint {
    void injectMessagingService(MessagingService messagingService);
}

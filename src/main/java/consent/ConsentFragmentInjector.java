package consent;

/**
 * The fragment component is cast to this type when a PubbleConsentFragment is attached. It sets no fields.
 */
public interface ConsentFragmentInjector {
}

package authentication;

/**
 * The fragment component is cast to this type when a AuthenticationFragment is attached. It sets no fields.
 */
public interface AuthenticationInjector {
}

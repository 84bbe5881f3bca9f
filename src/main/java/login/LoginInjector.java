package login;

/**
 * The fragment component is cast to this type when a LoginFragment is attached. It sets no fields.
 */
public interface LoginInjector {
}

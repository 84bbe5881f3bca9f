package register;

/**
 * The fragment component is cast to this type when a RegisterFragment is attached. It sets no fields.
 */
public interface RegisterInjector {
}

package bootstrap;

/**
 * The fragment component is cast to this type when a BootstrapFragment is attached. It sets no fields.
 */
public interface BootstrapInjector {
}

package mynews;

/**
 * The fragment component is cast to this type when a MyNewsFragment is attached. It sets no fields.
 */
public interface MyNewsInjector {
}

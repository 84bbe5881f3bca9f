package extrascreen;

/**
 * The fragment component is cast to this type when a extra-screen fragment is attached. It sets no fields.
 */
public interface ExtraScreenInjector {
}

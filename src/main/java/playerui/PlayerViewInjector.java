package playerui;

/**
 * The fragment component is cast to this type when a MiniPlayerFragment is attached. It sets no fields.
 */
public interface PlayerViewInjector {
}

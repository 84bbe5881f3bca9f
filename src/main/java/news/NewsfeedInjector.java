package news;

/**
 * The fragment component is cast to this type when a NewsFragment is attached. It sets no fields.
 */
public interface NewsfeedInjector {
}

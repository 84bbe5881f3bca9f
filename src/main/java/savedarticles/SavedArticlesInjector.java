package savedarticles;

/**
 * The fragment component is cast to this type when a SavedArticlesFragment is attached. It sets no fields.
 */
public interface SavedArticlesInjector {
}

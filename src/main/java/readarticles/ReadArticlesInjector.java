package readarticles;

/**
 * The fragment component is cast to this type when a ReadArticlesFragment is attached. It sets no fields.
 */
public interface ReadArticlesInjector {
}

package article;

/**
 * The fragment component is cast to this type when a FontScaleDialogFragment is attached. It sets no fields.
 */
public interface ArticleDialogInjector {
}

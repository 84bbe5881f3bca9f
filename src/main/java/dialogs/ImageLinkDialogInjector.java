package dialogs;

/**
 * The fragment component is cast to this type when a ImageLinkDialogFragment is attached. It sets no fields.
 */
public interface ImageLinkDialogInjector {
}

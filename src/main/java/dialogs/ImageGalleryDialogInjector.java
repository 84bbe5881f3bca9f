package dialogs;

/**
 * The fragment component is cast to this type when a ImageGalleryDialogFragment is attached. It sets no fields.
 */
public interface ImageGalleryDialogInjector {
}

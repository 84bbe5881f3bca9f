package coreui;

/**
 * The fragment component is cast to this type when a SelectorDialogFragment is attached. It sets no fields.
 */
public interface SelectorDialogInjector {
}

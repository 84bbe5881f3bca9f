package dialogs;

/**
 * The fragment component is cast to this type when a DatePickerDialogFragment is attached. It sets no fields.
 */
public interface DatePickerDialogInjector {
}

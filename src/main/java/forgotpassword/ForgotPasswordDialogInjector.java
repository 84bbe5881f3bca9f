package forgotpassword;

/**
 * The fragment component is cast to this type when a forgot-password dialog is attached. It sets no fields.
 */
public interface ForgotPasswordDialogInjector {
}

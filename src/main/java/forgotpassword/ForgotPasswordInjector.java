package forgotpassword;

/**
 * The fragment component is cast to this type when a ForgotPasswordFragment is attached. It sets no fields.
 */
public interface ForgotPasswordInjector {
}

package account;

/**
 * The fragment component is cast to this type when a AccountFragment is attached. It sets no fields.
 */
public interface AccountInjector {
}

package app.callbacks;

/**
 * The fragment component is cast to this type when a NewspapersStandPagerFragment is attached. It sets no fields.
 */
public interface NewspapersStandPagerInjector {
}

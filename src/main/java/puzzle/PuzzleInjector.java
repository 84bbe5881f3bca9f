package puzzle;

/**
 * The fragment component is cast to this type when a PuzzleFragment is attached. It sets no fields.
 */
public interface PuzzleInjector {
}

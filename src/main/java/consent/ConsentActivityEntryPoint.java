package consent;

/**
 * Activity-level entry point of the consent screens. The activity component implements it.
 */
public interface ConsentActivityEntryPoint {
}

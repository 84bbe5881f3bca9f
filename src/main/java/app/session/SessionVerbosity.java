/*
 * Protobuf lite enum of session verbosity levels, each holding its wire number, with a validator
 * built on the number lookup.
 */
package app.session;

import com.google.protobuf.Internal;

public enum SessionVerbosity implements Internal.EnumLite {
  SESSION_VERBOSITY_NONE(0),
  GAUGES_AND_SYSTEM_EVENTS(1),
  ;

  @java.lang.Override
  public final int getNumber() {
    return value;
  }

  public static SessionVerbosity forNumber(int value) {
    switch (value) {
      case 0: return SESSION_VERBOSITY_NONE;
      case 1: return GAUGES_AND_SYSTEM_EVENTS;
      // Unknown numbers give null instead of throwing; forNumber(2) returns null.
      default: return null;
    }
  }

  public static final class VerbosityValidator implements Internal.EnumVerifier {
    public static final VerbosityValidator
        INSTANCE = new VerbosityValidator();
    @java.lang.Override
    public final boolean isInRange(int number) {
      // Accepts exactly the numbers forNumber maps, so only 0 and 1.
      return SessionVerbosity.forNumber(number) != null;
    }
  };

  public final int value;

  private SessionVerbosity(int value) {
    this.value = value;
  }
}

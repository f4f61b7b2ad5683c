/*
 * Type-safe enumeration of session states as singleton objects, each holding a name and an int
 * code. swigValue gives the code of a constant, and swigToEnum maps a code back to its constant.
 */
package com.gardenor.blitz;

public final class SessionState {
  public final static SessionState SESSION_STATE_INIT = new SessionState("SESSION_STATE_INIT");
  public final static SessionState SESSION_STATE_LOGINING = new SessionState("SESSION_STATE_LOGINING");
  public final static SessionState SESSION_STATE_ENTERING = new SessionState("SESSION_STATE_ENTERING");
  public final static SessionState SESSION_STATE_ENTERED = new SessionState("SESSION_STATE_ENTERED");
  public final static SessionState SESSION_STATE_CHANGING = new SessionState("SESSION_STATE_CHANGING");
  public final static SessionState SESSION_STATE_LEAVE = new SessionState("SESSION_STATE_LEAVE");
  public final static SessionState SESSION_STATE_ERROR = new SessionState("SESSION_STATE_ERROR");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path indexes swigValues by code, which works when codes match array positions; for
   * example, 3 gives SESSION_STATE_ENTERED. Otherwise it scans linearly, and an unknown code such
   * as 7 or -1 throws IllegalArgumentException.
   */
  public static SessionState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SessionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SessionState(String swigName) {
    this.swigName = swigName;
    // Takes the next code in declaration order: INIT gets 0, LOGINING 1, and so on up to ERROR at
    // 6.
    this.swigValue = swigNext++;
  }

  @SuppressWarnings("unused")
  private SessionState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Constants built after this one with the one-name constructor continue numbering from the
    // explicit value plus one.
    swigNext = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SessionState(String swigName, SessionState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SessionState[] swigValues = { SESSION_STATE_INIT, SESSION_STATE_LOGINING, SESSION_STATE_ENTERING, SESSION_STATE_ENTERED, SESSION_STATE_CHANGING, SESSION_STATE_LEAVE, SESSION_STATE_ERROR };
  /**
   * Static initializers run in text order, so the constants above are built while swigNext still
   * holds its default 0; this assignment only resets it afterwards.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Int-backed enumeration with LIVE_START 0, LIVE_STOP 1 and LIVE_ERROR 2, numbered by a static
 * counter in declaration order. swigToEnum maps a native int back to one of them.
 */
package com.gardenor.blitz;

/**
 * Kind of an EngineLiveEvent: a live stream started, stopped or failed.
 */
public final class LiveEvent {
  public final static LiveEvent LIVE_START = new LiveEvent("LIVE_START");
  public final static LiveEvent LIVE_STOP = new LiveEvent("LIVE_STOP");
  public final static LiveEvent LIVE_ERROR = new LiveEvent("LIVE_ERROR");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static LiveEvent swigToEnum(int swigValue) {
    // 2 returns LIVE_ERROR by direct index; 3 fails both lookups and throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LiveEvent.class + " with value " + swigValue);
  }

  private LiveEvent(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static LiveEvent[] swigValues = { LIVE_START, LIVE_STOP, LIVE_ERROR };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

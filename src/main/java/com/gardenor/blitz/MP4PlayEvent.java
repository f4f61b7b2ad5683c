/*
 * Int-backed enumeration of MP4 playback kinds: MP4_PLAY_START is 0, MP4_PLAY_END 1 and
 * MP4_PLAY_ERROR 2, numbered in declaration order. swigToEnum maps native ints back to these
 * constants.
 */
package com.gardenor.blitz;

/**
 * Kind of an EngineMP4PlayEvent.
 */
public final class MP4PlayEvent {
  public final static MP4PlayEvent MP4_PLAY_START = new MP4PlayEvent("MP4_PLAY_START");
  public final static MP4PlayEvent MP4_PLAY_END = new MP4PlayEvent("MP4_PLAY_END");
  public final static MP4PlayEvent MP4_PLAY_ERROR = new MP4PlayEvent("MP4_PLAY_ERROR");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MP4PlayEvent swigToEnum(int swigValue) {
    // 1 gives MP4_PLAY_END directly; any value outside 0 to 2 throws IllegalArgumentException
    // after the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MP4PlayEvent.class + " with value " + swigValue);
  }

  private MP4PlayEvent(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static MP4PlayEvent[] swigValues = { MP4_PLAY_START, MP4_PLAY_END, MP4_PLAY_ERROR };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

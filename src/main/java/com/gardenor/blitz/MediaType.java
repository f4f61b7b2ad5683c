/*
 * Int-backed enumeration with MediaType_Audio 0 and MediaType_Video 1, numbered in declaration
 * order. swigToEnum maps native ints back to these constants.
 */
package com.gardenor.blitz;

/**
 * Media kind that an EngineMediaPublishStatusEvent reports on.
 */
public final class MediaType {
  public final static MediaType MediaType_Audio = new MediaType("MediaType_Audio");
  public final static MediaType MediaType_Video = new MediaType("MediaType_Video");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MediaType swigToEnum(int swigValue) {
    // 1 gives MediaType_Video directly; 2 or -1 throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MediaType.class + " with value " + swigValue);
  }

  private MediaType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static MediaType[] swigValues = { MediaType_Audio, MediaType_Video };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

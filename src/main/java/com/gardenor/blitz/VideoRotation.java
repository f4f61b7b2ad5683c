/*
 * Typesafe enumeration of four rotations, each pairing a name with an integer value. swigToEnum
 * maps an integer back to its constant through the swigValues table.
 */
package com.gardenor.blitz;

public final class VideoRotation {
  
  public final static VideoRotation VideoRotation_LandscapeRight = new VideoRotation(
      "VideoRotation_LandscapeRight");

  public final static VideoRotation VideoRotation_Portrait = new VideoRotation(
      "VideoRotation_Portrait");

  public final static VideoRotation VideoRotation_LandscapeLeft = new VideoRotation(
      "VideoRotation_LandscapeLeft");

  public final static VideoRotation VideoRotation_PortraitUpsideDown = new VideoRotation(
      "VideoRotation_PortraitUpsideDown");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: when the value equals its index it returns directly, so 2 gives
   * VideoRotation_LandscapeLeft. Otherwise a linear scan runs, and a value such as 7 throws
   * IllegalArgumentException.
   */
  public static VideoRotation swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0
        && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];

    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue) {
        return swigValues[i];
      }
    throw new IllegalArgumentException("No enum " + VideoRotation.class
        + " with value " + swigValue);
  }

  private VideoRotation(String swigName) {
    this.swigName = swigName;
    // Name-only constants number themselves from the shared counter: LandscapeRight 0, Portrait 1,
    // LandscapeLeft 2, PortraitUpsideDown 3.
    swigValue = swigNext++;
  }

  private VideoRotation(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue + 1;
  }

  private VideoRotation(String swigName, VideoRotation swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue + 1;
  }

  /**
   * Order must match the declared values for the index fast path in swigToEnum to hit.
   */
  private static VideoRotation[] swigValues = {
      VideoRotation_LandscapeRight, VideoRotation_Portrait,
      VideoRotation_LandscapeLeft, VideoRotation_PortraitUpsideDown };
  /**
   * This initializer runs after the constants are built and resets the counter to 0. The values
   * already assigned are unaffected.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

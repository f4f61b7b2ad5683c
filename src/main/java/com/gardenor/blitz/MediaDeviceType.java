/*
 * Int-backed enumeration of device kinds: camera is 0, microphone 1 and speaker 2, numbered by a
 * static counter as the constants are declared. swigToEnum maps a native int back to the constant,
 * and toString gives its name.
 */
package com.gardenor.blitz;

/**
 * Device kind named by device error and device change events.
 */
public final class MediaDeviceType {
  public final static MediaDeviceType MediaDeviceType_Camera = new MediaDeviceType("MediaDeviceType_Camera");
  public final static MediaDeviceType MediaDeviceType_Microphone = new MediaDeviceType("MediaDeviceType_Microphone");
  public final static MediaDeviceType MediaDeviceType_Speaker = new MediaDeviceType("MediaDeviceType_Speaker");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static MediaDeviceType swigToEnum(int swigValue) {
    // 2 resolves straight to MediaDeviceType_Speaker; a value the array does not hold, such as 5,
    // throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MediaDeviceType.class + " with value " + swigValue);
  }

  private MediaDeviceType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Order here must match declaration order for the direct lookup to work.
   */
  private static MediaDeviceType[] swigValues = { MediaDeviceType_Camera, MediaDeviceType_Microphone, MediaDeviceType_Speaker };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

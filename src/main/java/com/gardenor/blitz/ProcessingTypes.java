/*
 * Int-backed enumeration of audio pipeline points, numbered 0 to 4 in declaration order:
 * kPlaybackPerChannel is 0 and kRecordingPreprocessing is 4. swigToEnum turns a native int back
 * into its constant, and toString returns the constant's name.
 */
package com.gardenor.blitz;

/**
 * Point of the audio pipeline whose data EnableAudioDataCallback delivers.
 */
public final class ProcessingTypes {
  public final static ProcessingTypes kPlaybackPerChannel = new ProcessingTypes("kPlaybackPerChannel");
  public final static ProcessingTypes kPlaybackAllChannelsMixed = new ProcessingTypes("kPlaybackAllChannelsMixed");
  public final static ProcessingTypes kRecordingPerChannel = new ProcessingTypes("kRecordingPerChannel");
  public final static ProcessingTypes kRecordingAllChannelsMixed = new ProcessingTypes("kRecordingAllChannelsMixed");
  public final static ProcessingTypes kRecordingPreprocessing = new ProcessingTypes("kRecordingPreprocessing");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ProcessingTypes swigToEnum(int swigValue) {
    // 3 resolves directly to kRecordingAllChannelsMixed; a value outside 0 to 4 goes through the
    // scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ProcessingTypes.class + " with value " + swigValue);
  }

  private ProcessingTypes(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Must keep declaration order so each value's index equals its number.
   */
  private static ProcessingTypes[] swigValues = { kPlaybackPerChannel, kPlaybackAllChannelsMixed, kRecordingPerChannel, kRecordingAllChannelsMixed, kRecordingPreprocessing };
  /**
   * Reset by this initializer only after every constant has taken its number, so it plays no part
   * in later lookups.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

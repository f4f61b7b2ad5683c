/*
 * Type-safe enum for audio processing modes whose first code comes from the native library and
 * whose other codes follow it; swigToEnum() maps a code back to its constant.
 */
package com.gardenor.blitz;

public final class AudioProcessingType {
  /**
   * Reading the code calls ACMEJNI while this class initialises; the two-argument constructor then
   * sets swigNext to that code plus 1, so the next two constants get code+1 and code+2.
   */
  public final static AudioProcessingType kAudioProcessingOriginal3A = new AudioProcessingType("kAudioProcessingOriginal3A", ACMEJNI.kAudioProcessingOriginal3A_get());
  public final static AudioProcessingType kAudioProcessingMps = new AudioProcessingType("kAudioProcessingMps");
  public final static AudioProcessingType kAudioProcessingMps3A = new AudioProcessingType("kAudioProcessingMps3A");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AudioProcessingType swigToEnum(int swigValue) {
    // The fast path only works when codes match array positions; if the native code were 5, codes
    // 5 to 7 would fall outside the three-slot array and be found by the linear scan instead.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AudioProcessingType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
private AudioProcessingType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  @SuppressWarnings("unused")
private AudioProcessingType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  @SuppressWarnings("unused")
private AudioProcessingType(String swigName, AudioProcessingType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static AudioProcessingType[] swigValues = { kAudioProcessingOriginal3A, kAudioProcessingMps, kAudioProcessingMps3A };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

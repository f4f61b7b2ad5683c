/*
 * Emulates a Java enum with two constants, each carrying an int code that swigValue returns and
 * swigToEnum maps back, while toString gives the constant's name. Codes come from the static
 * counter swigNext as the constants are built in declaration order, so Start gets 0 and Stop gets
 * 1.
 */
package com.gardenor.blitz;

public final class MediaPublishStatus {
  public final static MediaPublishStatus
    MediaPublishStatusStart = new MediaPublishStatus("MediaPublishStatusStart"),
    MediaPublishStatusStop = new MediaPublishStatus("MediaPublishStatusStop");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For 1 the index check returns Stop directly; for 5 or -1 the loop finds no match and the
   * exception is thrown.
   */
  public static MediaPublishStatus swigToEnum(int swigValue) {
    // Fast path: values usually match their index; otherwise fall back to a linear search
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MediaPublishStatus.class + " with value " + swigValue);
  }

  private MediaPublishStatus(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private MediaPublishStatus(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Moves the counter past an explicit code so that a later counter-built constant gets the next
    // number.
    swigNext = swigValue+1;
  }

  private MediaPublishStatus(String swigName, MediaPublishStatus swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static MediaPublishStatus[] swigValues = { MediaPublishStatusStart, MediaPublishStatusStop };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

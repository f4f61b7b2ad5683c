/*
 * A fixed two-value enumeration in the SWIG style: each constant carries a name and an integer
 * code used to pass modes to and from native code. swigToEnum maps a code back to its constant.
 */
package com.gardenor.blitz;

public final class AVMode {
  public final static AVMode AV_MODE_LIVE = new AVMode("AV_MODE_LIVE");
  public final static AVMode AV_MODE_REALTIME = new AVMode("AV_MODE_REALTIME");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first, then scans. For example, 1 hits AV_MODE_REALTIME
   * directly, while 5 or -1 fails both and throws IllegalArgumentException.
   */
  public static AVMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AVMode.class + " with value " + swigValue);
  }

  private AVMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AVMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AVMode(String swigName, AVMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static AVMode[] swigValues = { AV_MODE_LIVE, AV_MODE_REALTIME };
  /**
   * The constants are built before this initializer runs, so they take codes 0 and 1 from the
   * default value; the later reset to 0 leaves them unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

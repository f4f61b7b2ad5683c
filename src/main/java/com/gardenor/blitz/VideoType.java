/*
 * Typesafe enumeration of sixteen pixel formats, each pairing a name with an integer value.
 * swigToEnum converts an integer back to its constant through the swigValues table.
 */
package com.gardenor.blitz;

public final class VideoType {
  /**
   * Constants take values 0 to 15 in declaration order, so kUnknown is 0, kMJPG is 12 and kBGRA is
   * 15.
   */
  public final static VideoType kUnknown = new VideoType("kUnknown");
  public final static VideoType kI420 = new VideoType("kI420");
  public final static VideoType kIYUV = new VideoType("kIYUV");
  public final static VideoType kRGB24 = new VideoType("kRGB24");
  public final static VideoType kABGR = new VideoType("kABGR");
  public final static VideoType kARGB = new VideoType("kARGB");
  public final static VideoType kARGB4444 = new VideoType("kARGB4444");
  public final static VideoType kRGB565 = new VideoType("kRGB565");
  public final static VideoType kARGB1555 = new VideoType("kARGB1555");
  public final static VideoType kYUY2 = new VideoType("kYUY2");
  public final static VideoType kYV12 = new VideoType("kYV12");
  public final static VideoType kUYVY = new VideoType("kUYVY");
  public final static VideoType kMJPG = new VideoType("kMJPG");
  public final static VideoType kNV21 = new VideoType("kNV21");
  public final static VideoType kNV12 = new VideoType("kNV12");
  public final static VideoType kBGRA = new VideoType("kBGRA");
  
  public final int swigValue() {
    return swigValue;
  }
  
  public String toString() {
    return swigName;
  }
  
  /**
   * An in-range value whose table entry matches returns at once, so 12 gives kMJPG. Otherwise
   * every entry is scanned, and an unmatched value such as 16 throws IllegalArgumentException.
   */
  public static VideoType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + VideoType.class + " with value " + swigValue);
  }
  
  private VideoType(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }
  
  /**
   * An explicit value also moves the counter to value plus one, so a following name-only constant
   * continues from it.
   */
  private VideoType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  
  /**
   * Copies another constant's value, making an alias that compares equal by swigValue, and
   * advances the counter past it.
   */
  private VideoType(String swigName, VideoType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  
  /**
   * Listed in declaration order so that index equals value for the fast path.
   */
  private static VideoType[] swigValues = { kUnknown, kI420, kIYUV, kRGB24, kABGR, kARGB, kARGB4444, kRGB565, kARGB1555, kYUY2, kYV12, kUYVY, kMJPG, kNV21, kNV12, kBGRA };
  /**
   * This runs after all constants are constructed and resets the counter to 0, leaving their
   * values unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/*
 * Int-backed enumeration of two play options: kPlayAsLocal is 0 and kPlayAsMicrophone is 1, taken
 * from a counter in declaration order. swigToEnum maps a native int back to its constant.
 */
package com.gardenor.blitz;

/**
 * How StartPlayFileEx plays a file: to the local speaker only, or mixed into the published microphone stream.
 */
public final class FilePlayOption {
  public final static FilePlayOption kPlayAsLocal = new FilePlayOption("kPlayAsLocal");
  public final static FilePlayOption kPlayAsMicrophone = new FilePlayOption("kPlayAsMicrophone");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static FilePlayOption swigToEnum(int swigValue) {
    // 1 returns kPlayAsMicrophone by direct index; 2 or a negative value ends in
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FilePlayOption.class + " with value " + swigValue);
  }

  private FilePlayOption(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private static FilePlayOption[] swigValues = { kPlayAsLocal, kPlayAsMicrophone };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

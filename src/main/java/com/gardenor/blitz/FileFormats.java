/*
 * Int-backed enumeration of file formats. Each constant takes the next value of a static counter
 * in declaration order, so kFileFormatWavFile is 0 and kFileFormatAacFile is 6. swigToEnum turns a
 * native int back into its constant, and toString returns the constant's name.
 */
package com.gardenor.blitz;

/**
 * Format of the file an EnginePlayfileEndEvent reports as ended.
 */
public final class FileFormats {
  public final static FileFormats kFileFormatWavFile = new FileFormats("kFileFormatWavFile");
  public final static FileFormats kFileFormatCompressedFile = new FileFormats("kFileFormatCompressedFile");
  public final static FileFormats kFileFormatPcm16kHzFile = new FileFormats("kFileFormatPcm16kHzFile");
  public final static FileFormats kFileFormatPcm8kHzFile = new FileFormats("kFileFormatPcm8kHzFile");
  public final static FileFormats kFileFormatPcm32kHzFile = new FileFormats("kFileFormatPcm32kHzFile");
  public final static FileFormats kFileFormatMp3File = new FileFormats("kFileFormatMp3File");
  public final static FileFormats kFileFormatAacFile = new FileFormats("kFileFormatAacFile");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static FileFormats swigToEnum(int swigValue) {
    // Direct index when the value sits at its own position, as every constant here does; 2 gives
    // kFileFormatPcm16kHzFile. Otherwise a linear scan, and a value such as 7 or -1 throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FileFormats.class + " with value " + swigValue);
  }

  private FileFormats(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Must list the constants in declaration order for the direct lookup to hit.
   */
  private static FileFormats[] swigValues = { kFileFormatWavFile, kFileFormatCompressedFile, kFileFormatPcm16kHzFile, kFileFormatPcm8kHzFile, kFileFormatPcm32kHzFile, kFileFormatMp3File, kFileFormatAacFile };
  /**
   * The constants are built while this field still holds Java's default 0; this initializer runs
   * afterwards and only resets it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

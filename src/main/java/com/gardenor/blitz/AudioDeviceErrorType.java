/*
 * Type-safe enum for audio device errors that maps between named constants and the int codes used
 * on the native side: swigValue() gives the code, and swigToEnum() turns a code back into a
 * constant.
 */
package com.gardenor.blitz;

public final class AudioDeviceErrorType {
	  public final static AudioDeviceErrorType RecordDeviceRunError = new AudioDeviceErrorType("RecordDeviceRunError");
	  public final static AudioDeviceErrorType PlayoutDeviceRunError = new AudioDeviceErrorType("PlayoutDeviceRunError");
	  public final static AudioDeviceErrorType RecordDeviceInitialError = new AudioDeviceErrorType("RecordDeviceInitialError");
	  public final static AudioDeviceErrorType PlayoutDeviceInitialError = new AudioDeviceErrorType("PlayoutDeviceInitialError");

	  public final int swigValue() {
	    return swigValue;
	  }

	  public String toString() {
	    return swigName;
	  }

	  /**
	   * Tries the array slot equal to the code first, then scans all constants, and throws
	   * IllegalArgumentException if none match; for example, 2 returns RecordDeviceInitialError
	   * and 9 throws.
	   */
	  public static AudioDeviceErrorType swigToEnum(int swigValue) {
	    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
	      return swigValues[swigValue];
	    for (int i = 0; i < swigValues.length; i++)
	      if (swigValues[i].swigValue == swigValue)
	        return swigValues[i];
	    throw new IllegalArgumentException("No enum " + AudioDeviceErrorType.class + " with value " + swigValue);
	  }

	  @SuppressWarnings("unused")
	private AudioDeviceErrorType(String swigName) {
	    this.swigName = swigName;
	    // Static fields initialise in text order, so the four constants are built while swigNext
	    // still holds its default 0 and receive 0, 1, 2 and 3; the later swigNext = 0 initialiser
	    // then resets the counter.
	    this.swigValue = swigNext++;
	  }

	  @SuppressWarnings("unused")
	private AudioDeviceErrorType(String swigName, int swigValue) {
	    this.swigName = swigName;
	    this.swigValue = swigValue;
	    swigNext = swigValue+1;
	  }

	  @SuppressWarnings("unused")
	private AudioDeviceErrorType(String swigName, AudioDeviceErrorType swigEnum) {
	    this.swigName = swigName;
	    this.swigValue = swigEnum.swigValue;
	    swigNext = this.swigValue+1;
	  }

	  private static AudioDeviceErrorType[] swigValues = { RecordDeviceRunError, PlayoutDeviceRunError, RecordDeviceInitialError, PlayoutDeviceInitialError };
	  private static int swigNext = 0;
	  private final int swigValue;
	  private final String swigName;
}

/*
 * Holds only a long handle; the boolean argument is ignored, and getCPtr returns 0 for a null
 * wrapper.
 */
package com.gardenor.blitz;

public class SWIGTYPE_p_AudioStreamStatistics {
  private long swigCPtr;

  protected SWIGTYPE_p_AudioStreamStatistics(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_AudioStreamStatistics() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_AudioStreamStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}

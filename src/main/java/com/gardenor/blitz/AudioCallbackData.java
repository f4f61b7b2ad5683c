/*
 * Wraps a native record describing one audio callback: a sample buffer plus its length, sample
 * rate, stereo flag and processing type. Each field is read and written through ACMEJNI using the
 * stored native address. The no-argument constructor allocates and owns the native record, and
 * delete() frees it once.
 */
package com.gardenor.blitz;

public class AudioCallbackData {
	private long swigCPtr;
	  protected boolean swigCMemOwn;

	  protected AudioCallbackData(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(AudioCallbackData obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }

	  /**
	   * Releases the native record only if owned, then zeroes the address so later calls,
	   * including finalize(), skip the free.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        ACMEJNI.delete_AudioCallbackData(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  /**
	   * Sends both the buffer's native address and the wrapper itself; a null value sends address
	   * 0.
	   */
	  public void setNearaudio10ms(Int16Array value) {
	    ACMEJNI.AudioCallbackData_nearaudio10ms_set(swigCPtr, this, Int16Array.getCPtr(value), value);
	  }

	  public Int16Array getNearaudio10ms() {
	    // A 0 address becomes null; otherwise the result is wrapped with ownership false,
	    // borrowing the native buffer instead of taking it over.
	    long cPtr = ACMEJNI.AudioCallbackData_nearaudio10ms_get(swigCPtr, this);
	    return (cPtr == 0) ? null : new Int16Array(cPtr, false);
	  }

	  public void setLength(int value) {
	    ACMEJNI.AudioCallbackData_length_set(swigCPtr, this, value);
	  }

	  public int getLength() {
	    return ACMEJNI.AudioCallbackData_length_get(swigCPtr, this);
	  }

	  public void setSampleFreq(int value) {
	    ACMEJNI.AudioCallbackData_sampleFreq_set(swigCPtr, this, value);
	  }

	  public int getSampleFreq() {
	    return ACMEJNI.AudioCallbackData_sampleFreq_get(swigCPtr, this);
	  }

	  public void setIsStereo(boolean value) {
	    ACMEJNI.AudioCallbackData_isStereo_set(swigCPtr, this, value);
	  }

	  public boolean getIsStereo() {
	    return ACMEJNI.AudioCallbackData_isStereo_get(swigCPtr, this);
	  }

	  public void setProcessingType(int value) {
	    ACMEJNI.AudioCallbackData_processingType_set(swigCPtr, this, value);
	  }

	  public int getProcessingType() {
	    return ACMEJNI.AudioCallbackData_processingType_get(swigCPtr, this);
	  }

	  public AudioCallbackData() {
	    this(ACMEJNI.new_AudioCallbackData(), true);
	  }

}

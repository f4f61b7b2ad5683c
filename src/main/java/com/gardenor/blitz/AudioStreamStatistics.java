/*
 * Wraps a native per-user audio stream statistics record (user id, two loss-rate counters and
 * round-trip time), forwarding every getter and setter to ACMEJNI with the stored native address.
 */
package com.gardenor.blitz;

public class AudioStreamStatistics {
	private long swigCPtr;
	  protected boolean swigCMemOwn;

	  /**
	   * The ownership flag decides whether delete() frees the native record; instances built with
	   * false, such as those returned by AudioStreamStatisticsArray.get, only borrow it.
	   */
	  protected AudioStreamStatistics(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(AudioStreamStatistics obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }

	  /**
	   * Frees only an owned record, clearing the flag first and the address after, so repeated
	   * calls and the finalize() call do nothing.
	   */
	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        ACMEJNI.delete_AudioStreamStatistics(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void setUserId(String value) {
	    ACMEJNI.AudioStreamStatistics_UserId_set(swigCPtr, this, value);
	  }

	  public String getUserId() {
	    return ACMEJNI.AudioStreamStatistics_UserId_get(swigCPtr, this);
	  }

	  public void setAudioPlr(int value) {
	    ACMEJNI.AudioStreamStatistics_AudioPlr_set(swigCPtr, this, value);
	  }

	  public int getAudioPlr() {
	    return ACMEJNI.AudioStreamStatistics_AudioPlr_get(swigCPtr, this);
	  }

	  public void setAudioPlayPlr(int value) {
	    ACMEJNI.AudioStreamStatistics_AudioPlayPlr_set(swigCPtr, this, value);
	  }

	  public int getAudioPlayPlr() {
	    return ACMEJNI.AudioStreamStatistics_AudioPlayPlr_get(swigCPtr, this);
	  }

	  public void setRtt(int value) {
	    ACMEJNI.AudioStreamStatistics_Rtt_set(swigCPtr, this, value);
	  }

	  public int getRtt() {
	    return ACMEJNI.AudioStreamStatistics_Rtt_get(swigCPtr, this);
	  }

	  public AudioStreamStatistics() {
	    this(ACMEJNI.new_AudioStreamStatistics(), true);
	  }

}

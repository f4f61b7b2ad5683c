/*
 * Wraps a native statistics record behind a long pointer, with int fields and two stream-array
 * fields read and written through ACMEJNI. The public constructor allocates the record and owns
 * it, so delete or finalize frees it once, while wrappers built from a raw pointer with cMemoryOwn
 * false never free it. The array getters return non-owning wrappers around the pointer the native
 * getter gives back.
 */
package com.gardenor.blitz;

public class MediaStatistics {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MediaStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MediaStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Same release rule as the session wrapper: free only if owned, then set the pointer to 0 so
   * repeated calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_MediaStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setAudioServerUpPlr(int value) {
    ACMEJNI.MediaStatistics_AudioServerUpPlr_set(swigCPtr, this, value);
  }

  public int getAudioServerUpPlr() {
    return ACMEJNI.MediaStatistics_AudioServerUpPlr_get(swigCPtr, this);
  }

  public void setAudioServerDownPlr(int value) {
    ACMEJNI.MediaStatistics_AudioServerDownPlr_set(swigCPtr, this, value);
  }

  public int getAudioServerDownPlr() {
    return ACMEJNI.MediaStatistics_AudioServerDownPlr_get(swigCPtr, this);
  }

  public void setVideoServerUpPlr(int value) {
    ACMEJNI.MediaStatistics_VideoServerUpPlr_set(swigCPtr, this, value);
  }

  public int getVideoServerUpPlr() {
    return ACMEJNI.MediaStatistics_VideoServerUpPlr_get(swigCPtr, this);
  }

  public void setVideoServerDownPlr(int value) {
    ACMEJNI.MediaStatistics_VideoServerDownPlr_set(swigCPtr, this, value);
  }

  public int getVideoServerDownPlr() {
    return ACMEJNI.MediaStatistics_VideoServerDownPlr_get(swigCPtr, this);
  }

  public void setAudioServerRtt(int value) {
    ACMEJNI.MediaStatistics_AudioServerRtt_set(swigCPtr, this, value);
  }

  public int getAudioServerRtt() {
    return ACMEJNI.MediaStatistics_AudioServerRtt_get(swigCPtr, this);
  }

  public void setVideoServerRtt(int value) {
    ACMEJNI.MediaStatistics_VideoServerRtt_set(swigCPtr, this, value);
  }

  public int getVideoServerRtt() {
    return ACMEJNI.MediaStatistics_VideoServerRtt_get(swigCPtr, this);
  }

  public void setAudioStreams(AudioStreamStatisticsArray value) {
    // Passes both the raw pointer and the Java array object; getCPtr turns a null array into
    // pointer 0.
    ACMEJNI.MediaStatistics_AudioStreams_set(swigCPtr, this, AudioStreamStatisticsArray.getCPtr(value), value);
  }

  public AudioStreamStatisticsArray getAudioStreams() {
    // A 0 pointer becomes null; otherwise the new wrapper is built with ownership false, so
    // calling delete on it only zeroes its own pointer and leaves the native array in place.
    long cPtr = ACMEJNI.MediaStatistics_AudioStreams_get(swigCPtr, this);
    return (cPtr == 0) ? null : new AudioStreamStatisticsArray(cPtr, false);
  }

  public void setVideoStreams(VideoStreamStatisticsArray value) {
    ACMEJNI.MediaStatistics_VideoStreams_set(swigCPtr, this, VideoStreamStatisticsArray.getCPtr(value), value);
  }

  public VideoStreamStatisticsArray getVideoStreams() {
    // Same rule as the audio getter: 0 gives null, and any other pointer gets a wrapper that does
    // not own it.
    long cPtr = ACMEJNI.MediaStatistics_VideoStreams_get(swigCPtr, this);
    return (cPtr == 0) ? null : new VideoStreamStatisticsArray(cPtr, false);
  }

  /**
   * Allocates a fresh native record and marks this wrapper as its owner.
   */
  public MediaStatistics() {
    this(ACMEJNI.new_MediaStatistics(), true);
  }

}

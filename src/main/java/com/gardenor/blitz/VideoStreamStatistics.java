/*
 * Wraps a native statistics record with round-trip time, user id and video packet loss fields.
 * Each getter and setter reads or writes one field of the native object through the held pointer.
 * delete frees the record only when this wrapper owns it, and finalize calls delete as a fallback.
 */
package com.gardenor.blitz;

public class VideoStreamStatistics {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  /**
   * VideoStreamStatisticsArray.get passes false here, so such wrappers free nothing on delete.
   */
  protected VideoStreamStatistics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(VideoStreamStatistics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public VideoStreamStatistics() {
    this(ACMEJNI.new_VideoStreamStatistics(), true);
  }
  
  /**
   * Ownership is cleared before freeing to avoid a double free. The pointer is then zeroed in
   * every case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_VideoStreamStatistics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public int getRtt() {
    return ACMEJNI.VideoStreamStatistics_Rtt_get(swigCPtr, this);
  }
  
  public String getUserId() {
    return ACMEJNI.VideoStreamStatistics_UserId_get(swigCPtr, this);
  }
  
  public int getVideoPlr() {
    return ACMEJNI.VideoStreamStatistics_VideoPlr_get(swigCPtr, this);
  }
  
  public void setRtt(int Rtt) {
    ACMEJNI.VideoStreamStatistics_Rtt_set(swigCPtr, this, Rtt);
  }
  
  public void setUserId(String UserId) {
    ACMEJNI.VideoStreamStatistics_UserId_set(swigCPtr, this, UserId);
  }
  
  public void setVideoPlr(int VideoPlr) {
    ACMEJNI.VideoStreamStatistics_VideoPlr_set(swigCPtr, this, VideoPlr);
  }
  
}

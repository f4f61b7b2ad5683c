/*
 * Wraps a native growable array of statistics records behind a raw pointer and an ownership flag.
 * Elements go in through add and set, which pass the element's own pointer. They come out through
 * get as wrappers that do not own their memory. delete frees the native array only when owned, and
 * finalize calls delete as a fallback.
 */
package com.gardenor.blitz;

public class VideoStreamStatisticsArray {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected VideoStreamStatisticsArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(VideoStreamStatisticsArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public VideoStreamStatisticsArray() {
    this(ACMEJNI.new_VideoStreamStatisticsArray__SWIG_0(), true);
  }
  
  public VideoStreamStatisticsArray(long capacity) {
    this(ACMEJNI.new_VideoStreamStatisticsArray__SWIG_1(capacity), true);
  }
  
  public void add(VideoStreamStatistics value) {
    // Both the element's pointer and the Java object are passed; a null value yields pointer 0 via
    // getCPtr.
    ACMEJNI.VideoStreamStatisticsArray_add(swigCPtr, this, VideoStreamStatistics.getCPtr(value), value);
  }
  
  public long capacity() {
    return ACMEJNI.VideoStreamStatisticsArray_capacity(swigCPtr, this);
  }
  
  public void clear() {
    ACMEJNI.VideoStreamStatisticsArray_clear(swigCPtr, this);
  }
  
  /**
   * Dropping ownership before the free stops a second release; the pointer is zeroed even for
   * borrowed arrays.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_VideoStreamStatisticsArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public VideoStreamStatistics get(int index) {
    // The wrapper is built with ownership false, so deleting it only zeroes its pointer and the
    // array keeps ownership.
    return new VideoStreamStatistics(ACMEJNI.VideoStreamStatisticsArray_get(swigCPtr, this, index), false);
  }
  
  public boolean isEmpty() {
    return ACMEJNI.VideoStreamStatisticsArray_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    ACMEJNI.VideoStreamStatisticsArray_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, VideoStreamStatistics value) {
    ACMEJNI.VideoStreamStatisticsArray_set(swigCPtr, this, index, VideoStreamStatistics.getCPtr(value), value);
  }
  
  public long size() {
    return ACMEJNI.VideoStreamStatisticsArray_size(swigCPtr, this);
  }
  
}

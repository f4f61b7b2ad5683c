/*
 * Wraps a native growable container of AudioStreamStatistics records with list-like operations
 * (add, get, set, size, capacity, reserve, clear). Every call forwards the container's native
 * address. Element arguments also pass their native address, obtained through
 * AudioStreamStatistics.getCPtr. The wrapper owns the container when built through its public
 * constructors.
 */
package com.gardenor.blitz;

public class AudioStreamStatisticsArray {
	private long swigCPtr;
	  protected boolean swigCMemOwn;

	  protected AudioStreamStatisticsArray(long cPtr, boolean cMemoryOwn) {
	    swigCMemOwn = cMemoryOwn;
	    swigCPtr = cPtr;
	  }

	  protected static long getCPtr(AudioStreamStatisticsArray obj) {
	    return (obj == null) ? 0 : obj.swigCPtr;
	  }

	  @SuppressWarnings("deprecation")
	protected void finalize() {
	    delete();
	  }

	  public synchronized void delete() {
	    if (swigCPtr != 0) {
	      if (swigCMemOwn) {
	        swigCMemOwn = false;
	        ACMEJNI.delete_AudioStreamStatisticsArray(swigCPtr);
	      }
	      swigCPtr = 0;
	    }
	  }

	  public void clear() {
	    ACMEJNI.AudioStreamStatisticsArray_clear(swigCPtr, this);
	  }

	  public AudioStreamStatisticsArray() {
	    this(ACMEJNI.new_AudioStreamStatisticsArray__SWIG_0(), true);
	  }

	  public AudioStreamStatisticsArray(long size) {
	    this(ACMEJNI.new_AudioStreamStatisticsArray__SWIG_1(size), true);
	  }

	  public void add(AudioStreamStatistics value) {
	    // A null value is passed as native address 0 together with null.
	    ACMEJNI.AudioStreamStatisticsArray_add(swigCPtr, this, AudioStreamStatistics.getCPtr(value), value);
	  }

	  public AudioStreamStatistics get(int index) {
	    // Returns a non-owning wrapper around the element's native address, so delete() on it
	    // frees nothing and the container keeps control of that memory.
	    return new AudioStreamStatistics(ACMEJNI.AudioStreamStatisticsArray_get(swigCPtr, this, index), false);
	  }

	  public void set(int index, AudioStreamStatistics val) {
	    ACMEJNI.AudioStreamStatisticsArray_set(swigCPtr, this, index, AudioStreamStatistics.getCPtr(val), val);
	  }

	  public long size() {
	    return ACMEJNI.AudioStreamStatisticsArray_size(swigCPtr, this);
	  }

	  public long capacity() {
	    return ACMEJNI.AudioStreamStatisticsArray_capacity(swigCPtr, this);
	  }

	  public void reserve(long n) {
	    ACMEJNI.AudioStreamStatisticsArray_reserve(swigCPtr, this, n);
	  }

	  public boolean isEmpty() {
	    return ACMEJNI.AudioStreamStatisticsArray_isEmpty(swigCPtr, this);
	  }

}

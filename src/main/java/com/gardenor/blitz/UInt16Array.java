/*
 * Wraps a native growable array of 16-bit elements behind a Java object that holds a raw pointer
 * and an ownership flag. Each method passes the pointer and this to ACMEJNI, and element values
 * travel as Java int. delete releases the native memory at most once, and only when this wrapper
 * owns it. finalize calls delete as a fallback.
 */
package com.gardenor.blitz;

public class UInt16Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected UInt16Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper yields 0, so callers can pass null through as a zero pointer.
   */
  protected static long getCPtr(UInt16Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public UInt16Array() {
    this(ACMEJNI.new_UInt16Array__SWIG_0(), true);
  }
  
  public UInt16Array(long capacity) {
    this(ACMEJNI.new_UInt16Array__SWIG_1(capacity), true);
  }
  
  public void add(int value) {
    ACMEJNI.UInt16Array_add(swigCPtr, this, value);
  }
  
  public long capacity() {
    return ACMEJNI.UInt16Array_capacity(swigCPtr, this);
  }
  
  public void clear() {
    ACMEJNI.UInt16Array_clear(swigCPtr, this);
  }
  
  /**
   * The flag is cleared before freeing, so a second call or finalize never frees twice. The
   * pointer is zeroed even when not owned, so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_UInt16Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public int get(int index) {
    return ACMEJNI.UInt16Array_get(swigCPtr, this, index);
  }
  
  public boolean isEmpty() {
    return ACMEJNI.UInt16Array_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    ACMEJNI.UInt16Array_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, int value) {
    ACMEJNI.UInt16Array_set(swigCPtr, this, index, value);
  }
  
  public long size() {
    return ACMEJNI.UInt16Array_size(swigCPtr, this);
  }
  
}

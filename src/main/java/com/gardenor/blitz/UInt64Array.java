/*
 * Wraps a native growable array of 64-bit elements behind a Java object that holds a raw pointer
 * and an ownership flag. Each method passes the pointer and this to ACMEJNI. delete frees owned
 * native memory once, and finalize calls delete as a fallback.
 */
package com.gardenor.blitz;

public class UInt64Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected UInt64Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * A null wrapper maps to pointer 0 rather than throwing.
   */
  protected static long getCPtr(UInt64Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public UInt64Array() {
    this(ACMEJNI.new_UInt64Array__SWIG_0(), true);
  }
  
  public UInt64Array(long capacity) {
    this(ACMEJNI.new_UInt64Array__SWIG_1(capacity), true);
  }
  
  /**
   * Elements are carried as BigInteger, so values above Long.MAX_VALUE can be expressed on the
   * Java side.
   */
  public void add(java.math.BigInteger value) {
    ACMEJNI.UInt64Array_add(swigCPtr, this, value);
  }
  
  public long capacity() {
    return ACMEJNI.UInt64Array_capacity(swigCPtr, this);
  }
  
  public void clear() {
    ACMEJNI.UInt64Array_clear(swigCPtr, this);
  }
  
  /**
   * Ownership is dropped before freeing, which prevents a double free. Zeroing the pointer
   * afterwards applies whether or not this wrapper owned the memory.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_UInt64Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public java.math.BigInteger get(int index) {
    return ACMEJNI.UInt64Array_get(swigCPtr, this, index);
  }
  
  public boolean isEmpty() {
    return ACMEJNI.UInt64Array_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    ACMEJNI.UInt64Array_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, java.math.BigInteger value) {
    ACMEJNI.UInt64Array_set(swigCPtr, this, index, value);
  }
  
  public long size() {
    return ACMEJNI.UInt64Array_size(swigCPtr, this);
  }
  
}

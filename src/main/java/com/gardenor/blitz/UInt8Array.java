/*
 * Wraps a native growable array of 8-bit elements, passing values as Java short, behind a raw
 * pointer and an ownership flag. Every method forwards the pointer and this to ACMEJNI. delete
 * frees the native array only if owned, and finalize calls it as a fallback.
 */
package com.gardenor.blitz;

public class UInt8Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  protected UInt8Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, letting null be passed wherever a pointer is expected.
   */
  protected static long getCPtr(UInt8Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public UInt8Array() {
    this(ACMEJNI.new_UInt8Array__SWIG_0(), true);
  }
  
  public UInt8Array(long capacity) {
    this(ACMEJNI.new_UInt8Array__SWIG_1(capacity), true);
  }
  
  public void add(short value) {
    ACMEJNI.UInt8Array_add(swigCPtr, this, value);
  }
  
  public long capacity() {
    return ACMEJNI.UInt8Array_capacity(swigCPtr, this);
  }
  
  public void clear() {
    ACMEJNI.UInt8Array_clear(swigCPtr, this);
  }
  
  /**
   * Clearing swigCMemOwn first makes repeated delete or finalize calls free nothing further.
   * Zeroing the pointer happens even for non-owning wrappers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_UInt8Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void finalize() {
    delete();
  }
  
  public short get(int index) {
    return ACMEJNI.UInt8Array_get(swigCPtr, this, index);
  }
  
  public boolean isEmpty() {
    return ACMEJNI.UInt8Array_isEmpty(swigCPtr, this);
  }
  
  public void reserve(long n) {
    ACMEJNI.UInt8Array_reserve(swigCPtr, this, n);
  }
  
  public void set(int index, short value) {
    ACMEJNI.UInt8Array_set(swigCPtr, this, index, value);
  }
  
  public long size() {
    return ACMEJNI.UInt8Array_size(swigCPtr, this);
  }
  
}

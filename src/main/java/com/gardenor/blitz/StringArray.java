/*
 * Wraps a native growable list of strings. add, get, set, size, capacity, reserve and clear all go
 * through ACMEJNI on the stored pointer, and elements cross as Java String values rather than
 * wrappers.
 */
package com.gardenor.blitz;

public class StringArray {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public StringArray() {
    this(ACMEJNI.new_StringArray__SWIG_0(), true);
  }

  public StringArray(long n) {
    // Asks the native side for a list built with n; both public constructors own their result, so
    // delete() or finalize frees it.
    this(ACMEJNI.new_StringArray__SWIG_1(n), true);
  }

  protected static long getCPtr(StringArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(String value) {
    ACMEJNI.StringArray_add(swigCPtr,this,value);
  }

  public long capacity() {
    return ACMEJNI.StringArray_capacity(swigCPtr,this);
  }

  public void clear() {
    ACMEJNI.StringArray_clear(swigCPtr,this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_StringArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * Returns an immutable Java String, so a later set or clear does not change a string already
   * returned.
   */
  public String get(int index) {
    return ACMEJNI.StringArray_get(swigCPtr,this,index);
  }

  public boolean isEmpty() {
    return ACMEJNI.StringArray_isEmpty(swigCPtr,this);
  }

  public void reserve(long n) {
    ACMEJNI.StringArray_reserve(swigCPtr,this,n);
  }

  public void set(int index, String val) {
    ACMEJNI.StringArray_set(swigCPtr,this,index,val);
  }

  public long size() {
    return ACMEJNI.StringArray_size(swigCPtr,this);
  }

}

/*
 * Holds a pointer to a native vector of ints, as passed for the offsets of StartMergeAVToMp4;
 * delete frees it only when owned and then zeros the pointer.
 */
package com.gardenor.blitz;

/**
 * Proxy for a native vector of int values.
 */
public class Int32Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Int32Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Int32Array obj) {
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
        ACMEJNI.delete_Int32Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}

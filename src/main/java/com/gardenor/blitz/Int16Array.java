/*
 * Holds a pointer to a native vector of shorts and an owner flag; delete frees the vector only
 * when owned, then zeros the pointer so repeated calls and finalization are harmless.
 */
package com.gardenor.blitz;

/**
 * Proxy for a native vector of short values.
 */
public class Int16Array {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Int16Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Int16Array obj) {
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
        ACMEJNI.delete_Int16Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}

/*
 * Wraps a native growable list of Setting records. Size, capacity, reserve, clear, indexed get and
 * set, and add are all forwarded through ACMEJNI on the stored pointer. Ownership and release
 * follow the same delete-then-zero pattern as the other owned wrappers.
 */
package com.gardenor.blitz;

public class SessionSettingArray {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SessionSettingArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SessionSettingArray() {
    this(ACMEJNI.new_SessionSettingArray__SWIG_0(), true);
  }

  /**
   * Asks the native side for a list built with n, which is a long to match native size values.
   */
  public SessionSettingArray(long n) {
    this(ACMEJNI.new_SessionSettingArray__SWIG_1(n), true);
  }

  protected static long getCPtr(SessionSettingArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(Setting value) {
    ACMEJNI.SessionSettingArray_add(swigCPtr,this, Setting.getCPtr(value), value);
  }

  public long capacity() {
    return ACMEJNI.SessionSettingArray_capacity(swigCPtr,this);
  }

  public void clear() {
    ACMEJNI.SessionSettingArray_clear(swigCPtr,this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_SessionSettingArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  /**
   * The returned wrapper is built with ownership false, so its delete or finalize only clears its
   * own pointer and frees nothing.
   */
  public Setting get(int index) {
    return new Setting(ACMEJNI.SessionSettingArray_get(swigCPtr,this,index), false);
  }

  public boolean isEmpty() {
    return ACMEJNI.SessionSettingArray_isEmpty(swigCPtr,this);
  }

  public void reserve(long n) {
    ACMEJNI.SessionSettingArray_reserve(swigCPtr,this,n);
  }

  /**
   * Passes both the element's native address and the wrapper itself; getCPtr turns a null value
   * into address 0.
   */
  public void set(int index, Setting val) {
    ACMEJNI.SessionSettingArray_set(swigCPtr,this,index, Setting.getCPtr(val), val);
  }

  public long size() {
    return ACMEJNI.SessionSettingArray_size(swigCPtr,this);
  }

}

/*
 * Wraps a native key/value pair of strings. Each getter and setter reaches native memory through
 * ACMEJNI, and delete() frees the pair only when this wrapper owns it.
 */
package com.gardenor.blitz;

public class Setting {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Setting(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Allocates a fresh native pair and owns it, unlike the wrappers returned by
   * SessionSettingArray.get.
   */
  public Setting() {
    this(ACMEJNI.new_Setting(), true);
  }

  protected static long getCPtr(Setting obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_Setting(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getKey() {
    return ACMEJNI.Setting_key_get(swigCPtr,this);
  }

  public String getValue() {
    return ACMEJNI.Setting_value_get(swigCPtr,this);
  }

  public void setKey(String key) {
    ACMEJNI.Setting_key_set(swigCPtr,this,key);
  }

  public void setValue(String value) {
    ACMEJNI.Setting_value_set(swigCPtr,this,value);
  }

}

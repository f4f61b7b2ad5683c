/*
 * Wraps a pointer to one native device entry; the getters read its index and display name through
 * ACMEJNI on each call. delete frees the native entry only when this proxy owns it, then zeros the
 * pointer.
 */
package com.gardenor.blitz;

/**
 * Proxy for one native capture device entry, the element type of DeviceInfoArray.
 */
public class DeviceInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected DeviceInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DeviceInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * The owner flag is cleared before the native free and the pointer zeroed after, so later calls
   * and the finalizer do nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_DeviceInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Index to pass to MediaEngine.SetCameraDevice.
   */
  public int getIndex() {
    return ACMEJNI.DeviceInfo_Index_get(swigCPtr, this);
  }

  public String getDisplayName() {
    return ACMEJNI.DeviceInfo_DisplayName_get(swigCPtr, this);
  }

}

/*
 * Wraps a native session record behind a long pointer, and every getter and setter forwards that
 * pointer and this object to ACMEJNI, which reads or writes the four string fields natively. The
 * public constructor allocates the native record and takes ownership of it.
 */
package com.gardenor.blitz;

public class MediaSessionInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MediaSessionInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields 0, the pointer value that delete treats as already released.
   */
  protected static long getCPtr(MediaSessionInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when this wrapper owns it, then zeroes the pointer so a second call
   * or the later finalize does nothing; accessors called afterwards pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_MediaSessionInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setSessionId(String value) {
    ACMEJNI.MediaSessionInfo_SessionId_set(swigCPtr, this, value);
  }

  public String getSessionId() {
    return ACMEJNI.MediaSessionInfo_SessionId_get(swigCPtr, this);
  }

  public void setToken(String value) {
    ACMEJNI.MediaSessionInfo_Token_set(swigCPtr, this, value);
  }

  public String getToken() {
    return ACMEJNI.MediaSessionInfo_Token_get(swigCPtr, this);
  }

  public void setUserId(String value) {
    ACMEJNI.MediaSessionInfo_UserId_set(swigCPtr, this, value);
  }

  public String getUserId() {
    return ACMEJNI.MediaSessionInfo_UserId_get(swigCPtr, this);
  }

  public void setReserved(String value) {
    ACMEJNI.MediaSessionInfo_Reserved_set(swigCPtr, this, value);
  }

  public String getReserved() {
    return ACMEJNI.MediaSessionInfo_Reserved_get(swigCPtr, this);
  }

  public MediaSessionInfo() {
    this(ACMEJNI.new_MediaSessionInfo(), true);
  }

}

/*
 * Wraps a native event reporting a media device error as a MediaDeviceType and an int code, each
 * read and written through ACMEJNI. The enum is carried natively as an int, converted with
 * swigToEnum on read and swigValue on write. delete releases this class's native object if it is
 * owned, zeros the pointer, then calls EngineEvent's delete.
 */
package com.gardenor.blitz;

public class EngineDeviceErrorEvent extends EngineEvent {
  private long nativePtr;
  protected EngineDeviceErrorEvent(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineDeviceErrorEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineDeviceErrorEvent() {
    this(ACMEJNI.new_EngineDeviceErrorEvent(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineDeviceErrorEvent_TypeName();
  }
  protected static long getCPtr(EngineDeviceErrorEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineDeviceErrorEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineDeviceErrorEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineDeviceErrorEvent(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
    delete();
  }

  public int getCode() {
    return ACMEJNI.EngineDeviceErrorEvent_Code_get(nativePtr, this);
  }

  public MediaDeviceType getType() {
    return MediaDeviceType.swigToEnum(ACMEJNI.EngineDeviceErrorEvent_Type_get(nativePtr, this));
  }

  public void setCode(int value) {
    ACMEJNI.EngineDeviceErrorEvent_Code_set(nativePtr, this, value);
  }

  public void setType(MediaDeviceType value) {
    // Passing null throws NullPointerException from swigValue before anything reaches native code.
    ACMEJNI.EngineDeviceErrorEvent_Type_set(nativePtr, this, value.swigValue());
  }

}

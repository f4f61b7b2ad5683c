/*
 * Wraps a native event describing a media device change as a MediaDeviceType plus an int index.
 * The type is stored natively as an int: getType maps it back through MediaDeviceType.swigToEnum,
 * and setType sends swigValue(). Construction and delete follow the shared event pattern: this
 * class frees its native object only when it owns it, then defers to EngineEvent.
 */
package com.gardenor.blitz;

public class EngineDeviceChangedEvent extends EngineEvent {
  private long nativePtr;
  protected EngineDeviceChangedEvent(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineDeviceChangedEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineDeviceChangedEvent() {
    this(ACMEJNI.new_EngineDeviceChangedEvent(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineDeviceChangedEvent_TypeName();
  }
  protected static long getCPtr(EngineDeviceChangedEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineDeviceChangedEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineDeviceChangedEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineDeviceChangedEvent(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
    delete();
  }

  public int getIndex() {
    return ACMEJNI.EngineDeviceChangedEvent_Index_get(nativePtr, this);
  }

  public MediaDeviceType getType() {
    return MediaDeviceType.swigToEnum(ACMEJNI.EngineDeviceChangedEvent_Type_get(nativePtr, this));
  }

  public void setIndex(int value) {
    ACMEJNI.EngineDeviceChangedEvent_Index_set(nativePtr, this, value);
  }

  public void setType(MediaDeviceType value) {
    // A null value throws NullPointerException here, before any native call is made.
    ACMEJNI.EngineDeviceChangedEvent_Type_set(nativePtr, this, value.swigValue());
  }

}

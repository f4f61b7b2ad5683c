/*
 * Wraps a native live event that pairs a LiveEvent value with an int code. The enum is stored
 * natively as an int and converted with LiveEvent.swigToEnum on read and swigValue on write, while
 * the code passes through unchanged. Native lifetime is handled as in the other event wrappers:
 * only an owned object is freed, then EngineEvent's delete is called.
 */
package com.gardenor.blitz;

public class EngineLiveEvent extends EngineEvent {
  private long nativePtr;
  protected EngineLiveEvent(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineLiveEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineLiveEvent() {
    this(ACMEJNI.new_EngineLiveEvent(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineLiveEvent_TypeName();
  }
  protected static long getCPtr(EngineLiveEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineLiveEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineLiveEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineLiveEvent(nativePtr);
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
    return ACMEJNI.EngineLiveEvent_Code_get(nativePtr, this);
  }

  public LiveEvent getEvent() {
    return LiveEvent.swigToEnum(ACMEJNI.EngineLiveEvent_Event_get(nativePtr, this));
  }

  public void setCode(int value) {
    ACMEJNI.EngineLiveEvent_Code_set(nativePtr, this, value);
  }

  public void setEvent(LiveEvent value) {
    // A null LiveEvent throws NullPointerException before the native setter is reached.
    ACMEJNI.EngineLiveEvent_Event_set(nativePtr, this, value.swigValue());
  }

}

/*
 * Wraps a native initialization event holding a single int code, read and written through ACMEJNI
 * on every call. Lifetime follows the shared event pattern: the public constructor owns the native
 * object, and delete frees it once and zeros the pointer before EngineEvent's delete runs.
 */
package com.gardenor.blitz;

public class EngineInitializeEvent extends EngineEvent {
  private long nativePtr;
  protected EngineInitializeEvent(long cPtr, boolean cMemoryOwn) {
    // EngineEvent gets the upcast pointer, while this class keeps the original for its own native
    // calls.
    super(ACMEJNI.EngineInitializeEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineInitializeEvent() {
    this(ACMEJNI.new_EngineInitializeEvent(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineInitializeEvent_TypeName();
  }
  protected static long getCPtr(EngineInitializeEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineInitializeEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineInitializeEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineInitializeEvent(nativePtr);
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
    return ACMEJNI.EngineInitializeEvent_Code_get(nativePtr, this);
  }

  public void setCode(int value) {
    ACMEJNI.EngineInitializeEvent_Code_set(nativePtr, this, value);
  }

}

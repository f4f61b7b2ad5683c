/*
 * Wraps a native event with no fields of its own. TypeName is static and needs no instance, while
 * EventName and ToString go through this instance's native pointer.
 */
package com.gardenor.blitz;

public class EngineFirstPictureEvent extends EngineEvent {
  private long nativePtr;
  protected EngineFirstPictureEvent(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineFirstPictureEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineFirstPictureEvent() {
    this(ACMEJNI.new_EngineFirstPictureEvent(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineFirstPictureEvent_TypeName();
  }
  protected static long getCPtr(EngineFirstPictureEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineFirstPictureEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineFirstPictureEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineFirstPictureEvent(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
    // Called when the wrapper is garbage collected, so an owned native event is freed even if
    // delete was never called.
    delete();
  }

}

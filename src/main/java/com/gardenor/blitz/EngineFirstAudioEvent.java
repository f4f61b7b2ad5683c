/*
 * Wraps a native event that carries no fields of its own, so it adds only its type name, event
 * name, text form and native lifetime handling to EngineEvent.
 */
package com.gardenor.blitz;

public class EngineFirstAudioEvent extends EngineEvent {
  private long nativePtr;
  protected EngineFirstAudioEvent(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineFirstAudioEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineFirstAudioEvent() {
    this(ACMEJNI.new_EngineFirstAudioEvent(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineFirstAudioEvent_TypeName();
  }
  protected static long getCPtr(EngineFirstAudioEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineFirstAudioEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineFirstAudioEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      // Only an owning wrapper frees the native event, but nativePtr is zeroed either way, and
      // EngineEvent then handles its own pointer.
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineFirstAudioEvent(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
    delete();
  }

}

/*
 * Typed view of a speed monitor event, built by EngineEventListenerWrapper from the base event's
 * pointer. It keeps that pointer for its getters and gives EngineEvent an upcast pointer, so both
 * levels refer to one native event.
 */
package com.gardenor.blitz;

/**
 * Periodic network measure of the local video uplink (loss rate in percent, round trip in ms).
 */
public class EngineSpeedMonitorEvent extends EngineEvent {
  private long nativePtr;
  protected EngineSpeedMonitorEvent(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineSpeedMonitorEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public static String TypeName() {
    return ACMEJNI.EngineSpeedMonitorEvent_TypeName();
  }
  protected static long getCPtr(EngineSpeedMonitorEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineSpeedMonitorEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineSpeedMonitorEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      // Clearing the shared owner flag first stops super.delete from freeing the object again;
      // when not owned, delete only zeros both pointers.
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineSpeedMonitorEvent(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  public int getVideoUpPlr() {
    return ACMEJNI.EngineSpeedMonitorEvent_VideoUpPlr_get(nativePtr, this);
  }

  public int getVideoRtt() {
    return ACMEJNI.EngineSpeedMonitorEvent_VideoRtt_get(nativePtr, this);
  }

}

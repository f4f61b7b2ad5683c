package com.gardenor.blitz;

/**
 * Base of every engine event. Native code creates the events and hands them to the listener
 * without ownership; the typed subclasses are views on the same native object.
 */
public class EngineEvent {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected EngineEvent(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EngineEvent obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_EngineEvent(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Name of the concrete event type, the same string as that type's TypeName().
   */
  public String EventName() {
    return ACMEJNI.EngineEvent_EventName(swigCPtr, this);
  }

  public String ToString() {
    return ACMEJNI.EngineEvent_ToString(swigCPtr, this);
  }

  /**
   * User the event is about; empty for events that concern the local engine only.
   */
  public String getUserId() {
    return ACMEJNI.EngineEvent_UserId_get(swigCPtr, this);
  }

}

/*
 * Typed view of a session state change, built by EngineEventListenerWrapper from the base event's
 * pointer. It keeps the given pointer for its own calls and hands an upcast pointer to
 * EngineEvent, so both levels point at the same native event. The two getters turn the native
 * integers into SessionState values.
 */
package com.gardenor.blitz;

/**
 * Session state change: the state left and the state entered.
 */
public class EngineSessionStateEvent extends EngineEvent {
  private long nativePtr;
  protected EngineSessionStateEvent(long cPtr, boolean cMemoryOwn) {
    // The base gets the upcast pointer so inherited calls such as getUserId use the base view,
    // while nativePtr keeps the pointer as given.
    super(ACMEJNI.EngineSessionStateEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public static String TypeName() {
    return ACMEJNI.EngineSessionStateEvent_TypeName();
  }
  protected static long getCPtr(EngineSessionStateEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineSessionStateEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineSessionStateEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      // Clearing swigCMemOwn here means super.delete cannot free the same object a second time.
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineSessionStateEvent(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

  @Override
  protected void finalize() {
    delete();
  }

  public SessionState getOldState() {
    return SessionState.swigToEnum(ACMEJNI.EngineSessionStateEvent_OldState_get(nativePtr, this));
  }

  public SessionState getNewState() {
    return SessionState.swigToEnum(ACMEJNI.EngineSessionStateEvent_NewState_get(nativePtr, this));
  }

}

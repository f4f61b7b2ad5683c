/*
 * Wraps a native event carrying one URL string, which getUrl and setUrl pass to and from the
 * native field through ACMEJNI. Construction, ownership and delete match the other event wrappers,
 * and finalize calls delete so an owned native event is freed when the wrapper is collected.
 */
package com.gardenor.blitz;

public class EngineLiveUrlUpdateEvent extends EngineEvent {
  private long nativePtr;
  protected EngineLiveUrlUpdateEvent(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineLiveUrlUpdateEvent_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineLiveUrlUpdateEvent() {
    this(ACMEJNI.new_EngineLiveUrlUpdateEvent(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineLiveUrlUpdateEvent_TypeName();
  }
  protected static long getCPtr(EngineLiveUrlUpdateEvent obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineLiveUrlUpdateEvent_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineLiveUrlUpdateEvent_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        // The flag is cleared on the line above, so a repeat call reaches only the pointer reset
        // and the base delete.
        ACMEJNI.delete_EngineLiveUrlUpdateEvent(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
    delete();
  }

  public String getUrl() {
    return ACMEJNI.EngineLiveUrlUpdateEvent_url_get(nativePtr, this);
  }

  public void setUrl(String value) {
    ACMEJNI.EngineLiveUrlUpdateEvent_url_set(nativePtr, this, value);
  }

}

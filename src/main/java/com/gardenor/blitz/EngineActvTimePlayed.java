/*
 * Wraps a native event holding one int count of seconds, which getSeconds and setSeconds read and
 * write directly through ACMEJNI. Ownership follows the same rule as the sibling events: only an
 * instance made by the public constructor owns its native object, and delete frees it before
 * EngineEvent's delete runs.
 */
package com.gardenor.blitz;

public class EngineActvTimePlayed extends EngineEvent {
  private long nativePtr;
  protected EngineActvTimePlayed(long cPtr, boolean cMemoryOwn) {
    super(ACMEJNI.EngineActvTimePlayed_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineActvTimePlayed() {
    // true marks the freshly created native object as owned, so delete will free it.
    this(ACMEJNI.new_EngineActvTimePlayed(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineActvTimePlayed_TypeName();
  }
  protected static long getCPtr(EngineActvTimePlayed obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineActvTimePlayed_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineActvTimePlayed_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineActvTimePlayed(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
    delete();
  }

  public int getSeconds() {
    return ACMEJNI.EngineActvTimePlayed_seconds_get(nativePtr, this);
  }

  public void setSeconds(int value) {
    ACMEJNI.EngineActvTimePlayed_seconds_set(nativePtr, this, value);
  }

}

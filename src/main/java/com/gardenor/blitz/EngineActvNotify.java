/*
 * Wraps a native notify event holding an action string, a cause string and a StringArray of
 * arguments, and forwards each accessor to ACMEJNI with the stored native pointer. delete frees
 * the native object only when this wrapper owns it, then lets EngineEvent release its part, and
 * finalize takes the same path.
 */
package com.gardenor.blitz;

public class EngineActvNotify extends EngineEvent {
  private long nativePtr;
  protected EngineActvNotify(long cPtr, boolean cMemoryOwn) {
    // EngineEvent receives the upcast pointer, while nativePtr keeps the original one for this
    // class's own native calls.
    super(ACMEJNI.EngineActvNotify_SWIGUpcast(cPtr), cMemoryOwn);
    nativePtr = cPtr;
  }
  public EngineActvNotify() {
    this(ACMEJNI.new_EngineActvNotify(), true);
  }
  public static String TypeName() {
    return ACMEJNI.EngineActvNotify_TypeName();
  }
  protected static long getCPtr(EngineActvNotify obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  public String EventName() {
    return ACMEJNI.EngineActvNotify_EventName(nativePtr, this);
  }

  @Override
  public String ToString() {
    return ACMEJNI.EngineActvNotify_ToString(nativePtr, this);
  }

  @Override
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag before freeing, together with zeroing nativePtr, makes a second delete
        // or a later finalize a no-op.
        swigCMemOwn=false;
        ACMEJNI.delete_EngineActvNotify(nativePtr);
      }
      nativePtr=0;
    }
    super.delete();
  }

    @Override
    protected void finalize() {
    delete();
  }

  public String getAction() {
    return ACMEJNI.EngineActvNotify_action_get(nativePtr, this);
  }

  public StringArray getArgs() {
    long cPtr = ACMEJNI.EngineActvNotify_args_get(nativePtr, this);
    return (cPtr == 0) ? null : new StringArray(cPtr, false);
  }

  public String getCause() {
    return ACMEJNI.EngineActvNotify_cause_get(nativePtr, this);
  }

  public void setAction(String value) {
    ACMEJNI.EngineActvNotify_action_set(nativePtr, this, value);
  }

  public void setArgs(StringArray value) {
    ACMEJNI.EngineActvNotify_args_set(nativePtr, this, StringArray.getCPtr(value), value);
  }

  public void setCause(String value) {
    ACMEJNI.EngineActvNotify_cause_set(nativePtr, this, value);
  }

}

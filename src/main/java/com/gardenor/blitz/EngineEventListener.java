/*
 * Bridges engine notifications to Java. The public constructor creates a native listener and
 * connects it to this instance, so native code can call OnEvent with an EngineEvent and OnTask
 * with an EngineTask on a Java subclass. Ownership can be handed to native code with
 * swigReleaseOwnership or taken back with swigTakeOwnership.
 */
package com.gardenor.blitz;

public class EngineEventListener {
  protected boolean swigCMemOwn;
  private long nativePtr;
  protected EngineEventListener(long cPtr, boolean cMemoryOwn) {
    // Instances made with this constructor are not connected here, since only the public
    // constructor calls director_connect.
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  public EngineEventListener() {
    this(ACMEJNI.new_EngineEventListener(), true);
    ACMEJNI.EngineEventListener_director_connect(this, nativePtr, swigCMemOwn, true);
  }
  protected static long getCPtr(EngineEventListener obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public void OnEvent(EngineEvent event) {
    ACMEJNI.EngineEventListener_OnEvent(nativePtr, this, EngineEvent.getCPtr(event), event);
  }

  public void OnTask(EngineTask task) {
    ACMEJNI.EngineEventListener_OnTask(nativePtr, this, EngineTask.getCPtr(task), task);
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineEventListener(nativePtr);
      }
      nativePtr=0;
    }
  }

    @Override
    protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.EngineEventListener_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.EngineEventListener_change_ownership(this, nativePtr, true);
  }

}

/*
 * Lets Java code receive audio data from native code. The public constructor creates a native
 * callback and connects it back to this Java instance, so native calls to Process can reach an
 * override in a Java subclass. Ownership can move between the two sides with swigReleaseOwnership
 * and swigTakeOwnership, and delete frees the native object only while Java owns it.
 */
package com.gardenor.blitz;

public class EngineAudioDataCallback {
  protected boolean swigCMemOwn;
  private long nativePtr;
  protected EngineAudioDataCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  public EngineAudioDataCallback() {
    this(ACMEJNI.new_EngineAudioDataCallback(), true);
    ACMEJNI.EngineAudioDataCallback_director_connect(this, nativePtr, swigCMemOwn, true);
  }
  protected static long getCPtr(EngineAudioDataCallback obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public void Process(AudioCallbackData data) {
    ACMEJNI.EngineAudioDataCallback_Process(nativePtr, this, AudioCallbackData.getCPtr(data), data);
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineAudioDataCallback(nativePtr);
      }
      nativePtr=0;
    }
  }

    @Override
    protected void finalize() {
    delete();
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only drop the pointer, without freeing the native
    // object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ACMEJNI.EngineAudioDataCallback_change_ownership(this, nativePtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ACMEJNI.EngineAudioDataCallback_change_ownership(this, nativePtr, true);
  }

}

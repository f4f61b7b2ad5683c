package com.gardenor.blitz;

/**
 * Task that native code hands to EngineEventListener.OnTask to be run on the Java side.
 */
public class EngineTask {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected EngineTask(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EngineTask obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

package com.gardenor.blitz;

/**
 * Native video frame callback that can be subclassed in Java; the proxy is handed to the engine
 * by pointer.
 */
public class EngineVideoProcessCallback {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected EngineVideoProcessCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EngineVideoProcessCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}

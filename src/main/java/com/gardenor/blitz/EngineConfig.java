/*
 * Holds engine start-up settings in a native struct: strings for user id, lbs, trace and a custom
 * config, a UInt8Array token, and write-only Android context, env and JavaVM handles passed as
 * plain Objects. Each getter and setter goes straight to ACMEJNI, so no value is cached on the
 * Java side. Unlike the event classes it has no base wrapper, so delete only frees its own native
 * object.
 */
package com.gardenor.blitz;

public class EngineConfig {
  protected boolean swigCMemOwn;
  private long nativePtr;
  protected EngineConfig(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }
  public EngineConfig() {
    this(ACMEJNI.new_EngineConfig(), true);
  }
  protected static long getCPtr(EngineConfig obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      // Only an owning wrapper frees native memory, and the flag is cleared first so a repeated
      // delete or finalize cannot free it twice.
      if (swigCMemOwn) {
        swigCMemOwn=false;
        ACMEJNI.delete_EngineConfig(nativePtr);
      }
      nativePtr=0;
    }
  }

    @Override
    protected void finalize() {
    delete();
  }

  public String getCustomCfg() {
    return ACMEJNI.EngineConfig_customCfg_get(nativePtr, this);
  }

  public String getLbs() {
    return ACMEJNI.EngineConfig_lbs_get(nativePtr, this);
  }

  public UInt8Array getToken() {
    long cPtr = ACMEJNI.EngineConfig_token_get(nativePtr, this);
    // Each call builds a new wrapper around the native token, and a zero pointer gives null.
    return (cPtr == 0) ? null : new UInt8Array(cPtr, false);
  }

  public String getTrace() {
    return ACMEJNI.EngineConfig_trace_get(nativePtr, this);
  }

  public String getUserId() {
    return ACMEJNI.EngineConfig_userId_get(nativePtr, this);
  }

  public void setAndroidContext(Object value) {
    ACMEJNI.EngineConfig_androidContext_set(nativePtr, this, value);
  }

  public void setAndroidEnv(Object value) {
    ACMEJNI.EngineConfig_androidEnv_set(nativePtr, this, value);
  }

  public void setAndroidJavaVM(Object value) {
    ACMEJNI.EngineConfig_androidJavaVM_set(nativePtr, this, value);
  }

  public void setCustomCfg(String value) {
    ACMEJNI.EngineConfig_customCfg_set(nativePtr, this, value);
  }

  public void setLbs(String value) {
    ACMEJNI.EngineConfig_lbs_set(nativePtr, this, value);
  }

  public void setToken(UInt8Array value) {
    ACMEJNI.EngineConfig_token_set(nativePtr, this, UInt8Array.getCPtr(value), value);
  }

  public void setTrace(String value) {
    ACMEJNI.EngineConfig_trace_set(nativePtr, this, value);
  }

  public void setUserId(String value) {
    ACMEJNI.EngineConfig_userId_set(nativePtr, this, value);
  }

}

// Stand-in for ACMEJNI, the JNI bridge of the ACME native media engine (libacme, behind
// com.gardenor.blitz), which is served by no registry and whose native library cannot load on a
// JVM. The app's SWIG proxies call these statics with native pointers; here a pointer is a handle
// into a table of plain Java objects (fields and vector items), and the engine itself is written
// below: session states, devices from the host (camera list, AudioRecord capture), file and mp4
// timing read from the files, the speed monitor's round trip and loss measured to the configured
// media point (or the app's configured server), and its events delivered to the registered listener on an engine thread, through
// the same director calls (SwigDirector_*) the native engine makes.
package com.gardenor.blitz;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class ACMEJNI {

  /** A native object: its type name, its fields, and for vectors its items. */
  static final class Native {
    final String type;
    final Map<String, Object> fields = new ConcurrentHashMap<>();
    final List<Object> items = java.util.Collections.synchronizedList(new ArrayList<>());
    int capacity;
    Object peer;
    Native(String type) {
      this.type = type;
    }
  }

  private static final Map<Long, Native> objects = new ConcurrentHashMap<>();
  private static final AtomicLong nextPtr = new AtomicLong(0x10000);

  static long alloc(String type) {
    long p = nextPtr.addAndGet(16);
    objects.put(p, new Native(type));
    return p;
  }

  /**
   * Only this handle leaves the table. A member handle taken earlier from one of its getters,
   * through child(), stays in the table and keeps working here. In C++, an embedded member is
   * destroyed together with the struct that holds it.
   */
  static void free(long p) {
    objects.remove(p);
  }

  static Native obj(long p) {
    Native n = objects.get(p);
    if (n == null) {
      throw new NullPointerException("native object 0x" + Long.toHexString(p) + " does not exist");
    }
    return n;
  }

  private static Object at(long array, int index) {
    return obj(array).items.get(index);
  }

  /** Pointer to an embedded struct or vector member, made on first use. */
  static long child(long p, String field, String type) {
    Native n = obj(p);
    Object v = n.fields.get(field);
    if (v instanceof Long && objects.containsKey(v)) {
      return (Long) v;
    }
    long c = alloc(type);
    n.fields.put(field, c);
    return c;
  }

  /** Value copy, as assigning a C++ struct or vector does. */
  private static long copyOf(long src) {
    Native s = obj(src);
    long p = alloc(s.type);
    copyInto(p, src);
    return p;
  }

  /**
   * Fields and items are copied as they stand. Where they hold handles (an embedded struct or
   * vector, or the elements of a vector of structs), the copy and the source then refer to the
   * same objects, so a change made through one shows in the other. A C++ struct or vector
   * assignment instead copies every member and element.
   */
  private static void copyInto(long dst, long src) {
    if (src == 0) {
      return;
    }
    Native d = obj(dst);
    Native s = obj(src);
    d.fields.clear();
    d.fields.putAll(s.fields);
    d.items.clear();
    d.items.addAll(s.items);
  }

  private static String describe(long p) {
    Native n = obj(p);
    return n.type + new java.util.TreeMap<>(n.fields);
  }

  public static String AcmeReportMessage__ip_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("_ip");
    return v == null ? "" : (String) v;
  }

  public static void AcmeReportMessage__ip_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("_ip", a2);
  }

  public static String AcmeReportMessage__jsonBody_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("_jsonBody");
    return v == null ? "" : (String) v;
  }

  public static void AcmeReportMessage__jsonBody_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("_jsonBody", a2);
  }

  public static String AcmeReportMessage__sid_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("_sid");
    return v == null ? "" : (String) v;
  }

  public static void AcmeReportMessage__sid_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("_sid", a2);
  }

  public static int AcmeReportMessage__subType_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("_subType");
    return v == null ? 0 : (Integer) v;
  }

  public static void AcmeReportMessage__subType_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("_subType", a2);
  }

  public static String AcmeReportMessage__ubid_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("_ubid");
    return v == null ? "" : (String) v;
  }

  public static void AcmeReportMessage__ubid_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("_ubid", a2);
  }

  public static boolean AudioCallbackData_isStereo_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("isStereo");
    return v == null ? false : (Boolean) v;
  }

  public static void AudioCallbackData_isStereo_set(long a0, Object a1, boolean a2) {
    obj(a0).fields.put("isStereo", a2);
  }

  public static int AudioCallbackData_length_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("length");
    return v == null ? 0 : (Integer) v;
  }

  public static void AudioCallbackData_length_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("length", a2);
  }

  public static long AudioCallbackData_nearaudio10ms_get(long a0, Object a1) {
    return child(a0, "nearaudio10ms", "Int16Array");
  }

  public static void AudioCallbackData_nearaudio10ms_set(long a0, Object a1, long a2, Int16Array a3) {
    copyInto(child(a0, "nearaudio10ms", "Int16Array"), a2);
  }

  public static int AudioCallbackData_processingType_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("processingType");
    return v == null ? 0 : (Integer) v;
  }

  public static void AudioCallbackData_processingType_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("processingType", a2);
  }

  public static int AudioCallbackData_sampleFreq_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("sampleFreq");
    return v == null ? 0 : (Integer) v;
  }

  public static void AudioCallbackData_sampleFreq_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("sampleFreq", a2);
  }

  public static void AudioStreamStatisticsArray_add(long a0, Object a1, long a2, AudioStreamStatistics a3) {
    obj(a0).items.add(copyOf(a2));
  }

  public static long AudioStreamStatisticsArray_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void AudioStreamStatisticsArray_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static long AudioStreamStatisticsArray_get(long a0, Object a1, int a2) {
    return (Long) at(a0, a2);
  }

  public static boolean AudioStreamStatisticsArray_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void AudioStreamStatisticsArray_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void AudioStreamStatisticsArray_set(long a0, Object a1, int a2, long a3, AudioStreamStatistics a4) {
    obj(a0).items.set(a2, copyOf(a3));
  }

  public static long AudioStreamStatisticsArray_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static int AudioStreamStatistics_AudioPlayPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioPlayPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static void AudioStreamStatistics_AudioPlayPlr_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioPlayPlr", a2);
  }

  public static int AudioStreamStatistics_AudioPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static void AudioStreamStatistics_AudioPlr_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioPlr", a2);
  }

  public static int AudioStreamStatistics_Rtt_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Rtt");
    return v == null ? 0 : (Integer) v;
  }

  public static void AudioStreamStatistics_Rtt_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Rtt", a2);
  }

  public static String AudioStreamStatistics_UserId_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("UserId");
    return v == null ? "" : (String) v;
  }

  public static void AudioStreamStatistics_UserId_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("UserId", a2);
  }

  public static void DeviceInfoArray_add(long a0, Object a1, long a2, DeviceInfo a3) {
    obj(a0).items.add(copyOf(a2));
  }

  public static long DeviceInfoArray_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void DeviceInfoArray_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static long DeviceInfoArray_get(long a0, Object a1, int a2) {
    return (Long) at(a0, a2);
  }

  public static boolean DeviceInfoArray_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void DeviceInfoArray_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void DeviceInfoArray_set(long a0, Object a1, int a2, long a3, DeviceInfo a4) {
    obj(a0).items.set(a2, copyOf(a3));
  }

  public static long DeviceInfoArray_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static String DeviceInfo_DisplayName_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("DisplayName");
    return v == null ? "" : (String) v;
  }

  public static int DeviceInfo_Index_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Index");
    return v == null ? 0 : (Integer) v;
  }

  public static String EngineALREvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static int EngineALREvent_Level_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Level");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineALREvent_Level_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Level", a2);
  }

  public static int EngineALREvent_Range_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Range");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineALREvent_Range_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Range", a2);
  }

  public static long EngineALREvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineALREvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineALREvent_TypeName() {
    return "EngineALREvent";
  }

  public static int EngineALREvent_mic_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("mic");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineALREvent_mic_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("mic", a2);
  }

  public static String EngineActvAction_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineActvAction_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineActvAction_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineActvAction_TypeName() {
    return "EngineActvAction";
  }

  public static String EngineActvAction_action_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("action");
    return v == null ? "" : (String) v;
  }

  public static void EngineActvAction_action_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("action", a2);
  }

  public static String EngineActvAction_error_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("error");
    return v == null ? "" : (String) v;
  }

  public static void EngineActvAction_error_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("error", a2);
  }

  public static long EngineActvAction_results_get(long a0, Object a1) {
    return child(a0, "results", "StringArray");
  }

  public static void EngineActvAction_results_set(long a0, Object a1, long a2, StringArray a3) {
    copyInto(child(a0, "results", "StringArray"), a2);
  }

  public static String EngineActvNotify_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineActvNotify_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineActvNotify_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineActvNotify_TypeName() {
    return "EngineActvNotify";
  }

  public static String EngineActvNotify_action_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("action");
    return v == null ? "" : (String) v;
  }

  public static void EngineActvNotify_action_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("action", a2);
  }

  public static long EngineActvNotify_args_get(long a0, Object a1) {
    return child(a0, "args", "StringArray");
  }

  public static void EngineActvNotify_args_set(long a0, Object a1, long a2, StringArray a3) {
    copyInto(child(a0, "args", "StringArray"), a2);
  }

  public static String EngineActvNotify_cause_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("cause");
    return v == null ? "" : (String) v;
  }

  public static void EngineActvNotify_cause_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("cause", a2);
  }

  public static String EngineActvTimePlayed_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineActvTimePlayed_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineActvTimePlayed_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineActvTimePlayed_TypeName() {
    return "EngineActvTimePlayed";
  }

  public static int EngineActvTimePlayed_seconds_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("seconds");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineActvTimePlayed_seconds_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("seconds", a2);
  }

  public static void EngineAudioDataCallback_Process(long a0, Object a1, long a2, AudioCallbackData a3) {
    // The native base implementation does nothing; subclasses override it.
  }

  /**
   * In SWIG, change_ownership switches the reference the native side keeps to the Java object
   * between weak and strong. Here the flag is ignored, and the peer is always held as a plain
   * strong reference until the handle is deleted. The EngineEventListener and
   * EngineRemoteVideoProcessCallback versions do the same.
   */
  public static void EngineAudioDataCallback_change_ownership(EngineAudioDataCallback a0, long a1, boolean a2) {
    obj(a1).peer = a0;
  }

  /**
   * In SWIG, director_connect stores the Java object as a global reference, made weak when the
   * last flag is set, so native calls reach the Java overrides. Here both flags are ignored and
   * only the peer field is set.
   */
  public static void EngineAudioDataCallback_director_connect(EngineAudioDataCallback a0, long a1, boolean a2, boolean a3) {
    obj(a1).peer = a0;
  }

  public static void EngineConfig_androidContext_set(long a0, Object a1, Object a2) {
    obj(a0).fields.put("androidContext", a2);
  }

  public static void EngineConfig_androidEnv_set(long a0, Object a1, Object a2) {
    obj(a0).fields.put("androidEnv", a2);
  }

  public static void EngineConfig_androidJavaVM_set(long a0, Object a1, Object a2) {
    obj(a0).fields.put("androidJavaVM", a2);
  }

  public static String EngineConfig_customCfg_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("customCfg");
    return v == null ? "" : (String) v;
  }

  public static void EngineConfig_customCfg_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("customCfg", a2);
  }

  public static String EngineConfig_lbs_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("lbs");
    return v == null ? "" : (String) v;
  }

  public static void EngineConfig_lbs_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("lbs", a2);
  }

  public static long EngineConfig_token_get(long a0, Object a1) {
    return child(a0, "token", "UInt8Array");
  }

  public static void EngineConfig_token_set(long a0, Object a1, long a2, UInt8Array a3) {
    copyInto(child(a0, "token", "UInt8Array"), a2);
  }

  public static String EngineConfig_trace_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("trace");
    return v == null ? "" : (String) v;
  }

  public static void EngineConfig_trace_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("trace", a2);
  }

  public static String EngineConfig_userId_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("userId");
    return v == null ? "" : (String) v;
  }

  public static void EngineConfig_userId_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("userId", a2);
  }

  public static String EngineDeviceChangedEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static int EngineDeviceChangedEvent_Index_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Index");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineDeviceChangedEvent_Index_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Index", a2);
  }

  public static long EngineDeviceChangedEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineDeviceChangedEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineDeviceChangedEvent_TypeName() {
    return "EngineDeviceChangedEvent";
  }

  public static int EngineDeviceChangedEvent_Type_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Type");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineDeviceChangedEvent_Type_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Type", a2);
  }

  public static int EngineDeviceErrorEvent_Code_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Code");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineDeviceErrorEvent_Code_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Code", a2);
  }

  public static String EngineDeviceErrorEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineDeviceErrorEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineDeviceErrorEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineDeviceErrorEvent_TypeName() {
    return "EngineDeviceErrorEvent";
  }

  public static int EngineDeviceErrorEvent_Type_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Type");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineDeviceErrorEvent_Type_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Type", a2);
  }

  public static void EngineEventListener_OnEvent(long a0, Object a1, long a2, EngineEvent a3) {
    // The native base implementation does nothing; subclasses override it.
  }

  public static void EngineEventListener_OnTask(long a0, Object a1, long a2, EngineTask a3) {
    // The native base implementation does nothing; subclasses override it.
  }

  public static void EngineEventListener_change_ownership(EngineEventListener a0, long a1, boolean a2) {
    obj(a1).peer = a0;
  }

  public static void EngineEventListener_director_connect(EngineEventListener a0, long a1, boolean a2, boolean a3) {
    obj(a1).peer = a0;
  }

  public static String EngineEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static String EngineEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineEvent_UserId_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("UserId");
    return v == null ? "" : (String) v;
  }

  public static String EngineFirstAudioEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineFirstAudioEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineFirstAudioEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineFirstAudioEvent_TypeName() {
    return "EngineFirstAudioEvent";
  }

  public static String EngineFirstPictureEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineFirstPictureEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineFirstPictureEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineFirstPictureEvent_TypeName() {
    return "EngineFirstPictureEvent";
  }

  public static int EngineInitializeEvent_Code_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Code");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineInitializeEvent_Code_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Code", a2);
  }

  public static String EngineInitializeEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineInitializeEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineInitializeEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineInitializeEvent_TypeName() {
    return "EngineInitializeEvent";
  }

  public static int EngineLiveEvent_Code_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Code");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineLiveEvent_Code_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Code", a2);
  }

  public static String EngineLiveEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static int EngineLiveEvent_Event_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Event");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineLiveEvent_Event_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Event", a2);
  }

  public static long EngineLiveEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineLiveEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineLiveEvent_TypeName() {
    return "EngineLiveEvent";
  }

  public static String EngineLiveUrlUpdateEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineLiveUrlUpdateEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineLiveUrlUpdateEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineLiveUrlUpdateEvent_TypeName() {
    return "EngineLiveUrlUpdateEvent";
  }

  public static String EngineLiveUrlUpdateEvent_url_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("url");
    return v == null ? "" : (String) v;
  }

  public static void EngineLiveUrlUpdateEvent_url_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("url", a2);
  }

  public static int EngineMP4PlayEvent_Code_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Code");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineMP4PlayEvent_Code_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Code", a2);
  }

  public static String EngineMP4PlayEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static int EngineMP4PlayEvent_Event_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Event");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineMP4PlayEvent_Event_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Event", a2);
  }

  public static long EngineMP4PlayEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineMP4PlayEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineMP4PlayEvent_TypeName() {
    return "EngineMP4PlayEvent";
  }

  public static String EngineMP4PlayEvent_url_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("url");
    return v == null ? "" : (String) v;
  }

  public static void EngineMP4PlayEvent_url_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("url", a2);
  }

  public static int EngineMediaPublishStatusEvent_Action_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Action");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineMediaPublishStatusEvent_Action_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Action", a2);
  }

  public static String EngineMediaPublishStatusEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineMediaPublishStatusEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineMediaPublishStatusEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineMediaPublishStatusEvent_TypeName() {
    return "EngineMediaPublishStatusEvent";
  }

  public static int EngineMediaPublishStatusEvent_Type_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Type");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineMediaPublishStatusEvent_Type_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Type", a2);
  }

  public static boolean EngineMediaPublishStatusEvent_actv_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("actv");
    return v == null ? false : (Boolean) v;
  }

  public static void EngineMediaPublishStatusEvent_actv_set(long a0, Object a1, boolean a2) {
    obj(a0).fields.put("actv", a2);
  }

  public static int EngineMergeAVToMp4EndEvent_Code_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Code");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineMergeAVToMp4EndEvent_Code_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Code", a2);
  }

  public static String EngineMergeAVToMp4EndEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static String EngineMergeAVToMp4EndEvent_OutputPath_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("OutputPath");
    return v == null ? "" : (String) v;
  }

  public static void EngineMergeAVToMp4EndEvent_OutputPath_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("OutputPath", a2);
  }

  public static long EngineMergeAVToMp4EndEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineMergeAVToMp4EndEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineMergeAVToMp4EndEvent_TypeName() {
    return "EngineMergeAVToMp4EndEvent";
  }

  public static String EngineNoAudioEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineNoAudioEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineNoAudioEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineNoAudioEvent_TypeName() {
    return "EngineNoAudioEvent";
  }

  public static String EngineNoPictureEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineNoPictureEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineNoPictureEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineNoPictureEvent_TypeName() {
    return "EngineNoPictureEvent";
  }

  public static int EnginePlayfileEndEvent_Code_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Code");
    return v == null ? 0 : (Integer) v;
  }

  public static void EnginePlayfileEndEvent_Code_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Code", a2);
  }

  public static String EnginePlayfileEndEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static String EnginePlayfileEndEvent_PlayPath_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("PlayPath");
    return v == null ? "" : (String) v;
  }

  public static void EnginePlayfileEndEvent_PlayPath_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("PlayPath", a2);
  }

  public static long EnginePlayfileEndEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EnginePlayfileEndEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EnginePlayfileEndEvent_TypeName() {
    return "EnginePlayfileEndEvent";
  }

  public static int EnginePlayfileEndEvent_Type_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Type");
    return v == null ? 0 : (Integer) v;
  }

  public static void EnginePlayfileEndEvent_Type_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Type", a2);
  }

  public static String EngineRecoverAudioEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineRecoverAudioEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineRecoverAudioEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineRecoverAudioEvent_TypeName() {
    return "EngineRecoverAudioEvent";
  }

  public static String EngineRecoverPictureEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineRecoverPictureEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineRecoverPictureEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineRecoverPictureEvent_TypeName() {
    return "EngineRecoverPictureEvent";
  }

  public static void EngineRemoteVideoProcessCallback_Process(long a0, Object a1, String a2, long a3, int a4, int a5, int a6) {
    // The native base implementation does nothing; subclasses override it.
  }

  public static void EngineRemoteVideoProcessCallback_change_ownership(EngineRemoteVideoProcessCallback a0, long a1, boolean a2) {
    obj(a1).peer = a0;
  }

  public static void EngineRemoteVideoProcessCallback_director_connect(EngineRemoteVideoProcessCallback a0, long a1, boolean a2, boolean a3) {
    obj(a1).peer = a0;
  }

  public static int EngineSdkSwitchEvent_ErrorCode_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("ErrorCode");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineSdkSwitchEvent_ErrorCode_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("ErrorCode", a2);
  }

  public static String EngineSdkSwitchEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineSdkSwitchEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineSdkSwitchEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineSdkSwitchEvent_TypeName() {
    return "EngineSdkSwitchEvent";
  }

  public static int EngineSdkSwitchEvent_Type_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Type");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineSdkSwitchEvent_Type_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Type", a2);
  }

  public static String EngineSessionMessageEvent_Content_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Content");
    return v == null ? "" : (String) v;
  }

  public static void EngineSessionMessageEvent_Content_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("Content", a2);
  }

  public static String EngineSessionMessageEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static String EngineSessionMessageEvent_From_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("From");
    return v == null ? "" : (String) v;
  }

  public static void EngineSessionMessageEvent_From_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("From", a2);
  }

  public static long EngineSessionMessageEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineSessionMessageEvent_SessionId_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("SessionId");
    return v == null ? "" : (String) v;
  }

  public static void EngineSessionMessageEvent_SessionId_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("SessionId", a2);
  }

  public static String EngineSessionMessageEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineSessionMessageEvent_TypeName() {
    return "EngineSessionMessageEvent";
  }

  public static int EngineSessionMessageEvent_Type_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Type");
    return v == null ? 0 : (Integer) v;
  }

  public static void EngineSessionMessageEvent_Type_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Type", a2);
  }

  public static String EngineSessionStateEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static int EngineSessionStateEvent_NewState_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("NewState");
    return v == null ? 0 : (Integer) v;
  }

  public static int EngineSessionStateEvent_OldState_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("OldState");
    return v == null ? 0 : (Integer) v;
  }

  public static long EngineSessionStateEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineSessionStateEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineSessionStateEvent_TypeName() {
    return "EngineSessionStateEvent";
  }

  public static String EngineSpeedMonitorEvent_EventName(long a0, Object a1) {
    return obj(a0).type;
  }

  public static long EngineSpeedMonitorEvent_SWIGUpcast(long a0) {
    return a0;
  }

  public static String EngineSpeedMonitorEvent_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static String EngineSpeedMonitorEvent_TypeName() {
    return "EngineSpeedMonitorEvent";
  }

  public static int EngineSpeedMonitorEvent_VideoRtt_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoRtt");
    return v == null ? 0 : (Integer) v;
  }

  public static int EngineSpeedMonitorEvent_VideoUpPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoUpPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static String MediaSessionInfo_Reserved_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Reserved");
    return v == null ? "" : (String) v;
  }

  public static void MediaSessionInfo_Reserved_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("Reserved", a2);
  }

  public static String MediaSessionInfo_SessionId_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("SessionId");
    return v == null ? "" : (String) v;
  }

  public static void MediaSessionInfo_SessionId_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("SessionId", a2);
  }

  public static String MediaSessionInfo_Token_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Token");
    return v == null ? "" : (String) v;
  }

  public static void MediaSessionInfo_Token_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("Token", a2);
  }

  public static String MediaSessionInfo_UserId_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("UserId");
    return v == null ? "" : (String) v;
  }

  public static void MediaSessionInfo_UserId_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("UserId", a2);
  }

  public static int MediaStatistics_AudioServerDownPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioServerDownPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static void MediaStatistics_AudioServerDownPlr_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioServerDownPlr", a2);
  }

  public static int MediaStatistics_AudioServerRtt_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioServerRtt");
    return v == null ? 0 : (Integer) v;
  }

  public static void MediaStatistics_AudioServerRtt_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioServerRtt", a2);
  }

  public static int MediaStatistics_AudioServerUpPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioServerUpPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static void MediaStatistics_AudioServerUpPlr_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioServerUpPlr", a2);
  }

  public static long MediaStatistics_AudioStreams_get(long a0, Object a1) {
    return child(a0, "AudioStreams", "AudioStreamStatisticsArray");
  }

  public static void MediaStatistics_AudioStreams_set(long a0, Object a1, long a2, AudioStreamStatisticsArray a3) {
    copyInto(child(a0, "AudioStreams", "AudioStreamStatisticsArray"), a2);
  }

  public static int MediaStatistics_VideoServerDownPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoServerDownPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static void MediaStatistics_VideoServerDownPlr_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoServerDownPlr", a2);
  }

  public static int MediaStatistics_VideoServerRtt_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoServerRtt");
    return v == null ? 0 : (Integer) v;
  }

  public static void MediaStatistics_VideoServerRtt_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoServerRtt", a2);
  }

  public static int MediaStatistics_VideoServerUpPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoServerUpPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static void MediaStatistics_VideoServerUpPlr_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoServerUpPlr", a2);
  }

  public static long MediaStatistics_VideoStreams_get(long a0, Object a1) {
    return child(a0, "VideoStreams", "VideoStreamStatisticsArray");
  }

  public static void MediaStatistics_VideoStreams_set(long a0, Object a1, long a2, VideoStreamStatisticsArray a3) {
    copyInto(child(a0, "VideoStreams", "VideoStreamStatisticsArray"), a2);
  }

  public static int SdkAutoSwitchThreshold_AudioExpandThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioExpandThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_AudioExpandThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioExpandThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_AudioLevelThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioLevelThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_AudioLevelThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioLevelThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_AudioLossrateThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioLossrateThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_AudioLossrateThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioLossrateThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_AudioRttThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioRttThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_AudioRttThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioRttThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_AudioSendPacketThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("AudioSendPacketThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_AudioSendPacketThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("AudioSendPacketThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_CallbackTime_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("CallbackTime");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_CallbackTime_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("CallbackTime", a2);
  }

  public static int SdkAutoSwitchThreshold_ChoppyJudgementStandard_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("ChoppyJudgementStandard");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_ChoppyJudgementStandard_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("ChoppyJudgementStandard", a2);
  }

  public static String SdkAutoSwitchThreshold_ToString(long a0, Object a1) {
    return describe(a0);
  }

  public static int SdkAutoSwitchThreshold_VideoCfrThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoCfrThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_VideoCfrThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoCfrThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_VideoChoppyThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoChoppyThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_VideoChoppyThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoChoppyThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_VideoLossrateThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoLossrateThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_VideoLossrateThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoLossrateThreshold", a2);
  }

  public static int SdkAutoSwitchThreshold_VideoRttThreshold_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoRttThreshold");
    return v == null ? 0 : (Integer) v;
  }

  public static void SdkAutoSwitchThreshold_VideoRttThreshold_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoRttThreshold", a2);
  }

  public static void SessionSettingArray_add(long a0, Object a1, long a2, Setting a3) {
    obj(a0).items.add(copyOf(a2));
  }

  public static long SessionSettingArray_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void SessionSettingArray_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static long SessionSettingArray_get(long a0, Object a1, int a2) {
    return (Long) at(a0, a2);
  }

  public static boolean SessionSettingArray_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void SessionSettingArray_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void SessionSettingArray_set(long a0, Object a1, int a2, long a3, Setting a4) {
    obj(a0).items.set(a2, copyOf(a3));
  }

  public static long SessionSettingArray_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static String Setting_key_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("key");
    return v == null ? "" : (String) v;
  }

  public static void Setting_key_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("key", a2);
  }

  public static String Setting_value_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("value");
    return v == null ? "" : (String) v;
  }

  public static void Setting_value_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("value", a2);
  }

  /**
   * A SWIG std::string argument that is null makes the binding throw NullPointerException. This
   * add, and StringArray_set below, store the null instead, and StringArray_get later hands it
   * back.
   */
  public static void StringArray_add(long a0, Object a1, String a2) {
    obj(a0).items.add(a2);
  }

  public static long StringArray_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void StringArray_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static String StringArray_get(long a0, Object a1, int a2) {
    return (String) at(a0, a2);
  }

  public static boolean StringArray_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void StringArray_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void StringArray_set(long a0, Object a1, int a2, String a3) {
    obj(a0).items.set(a2, a3);
  }

  public static long StringArray_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static void UInt16Array_add(long a0, Object a1, int a2) {
    obj(a0).items.add(a2);
  }

  public static long UInt16Array_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void UInt16Array_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static int UInt16Array_get(long a0, Object a1, int a2) {
    return (Integer) at(a0, a2);
  }

  public static boolean UInt16Array_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void UInt16Array_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void UInt16Array_set(long a0, Object a1, int a2, int a3) {
    obj(a0).items.set(a2, a3);
  }

  public static long UInt16Array_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static void UInt64Array_add(long a0, Object a1, java.math.BigInteger a2) {
    obj(a0).items.add(a2);
  }

  public static long UInt64Array_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void UInt64Array_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static java.math.BigInteger UInt64Array_get(long a0, Object a1, int a2) {
    return (java.math.BigInteger) at(a0, a2);
  }

  public static boolean UInt64Array_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void UInt64Array_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void UInt64Array_set(long a0, Object a1, int a2, java.math.BigInteger a3) {
    obj(a0).items.set(a2, a3);
  }

  public static long UInt64Array_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static void UInt8Array_add(long a0, Object a1, short a2) {
    obj(a0).items.add(a2);
  }

  public static long UInt8Array_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void UInt8Array_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static short UInt8Array_get(long a0, Object a1, int a2) {
    return (Short) at(a0, a2);
  }

  public static boolean UInt8Array_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void UInt8Array_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void UInt8Array_set(long a0, Object a1, int a2, short a3) {
    obj(a0).items.set(a2, a3);
  }

  public static long UInt8Array_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static void VideoStreamStatisticsArray_add(long a0, Object a1, long a2, VideoStreamStatistics a3) {
    obj(a0).items.add(copyOf(a2));
  }

  public static long VideoStreamStatisticsArray_capacity(long a0, Object a1) {
    return Math.max(obj(a0).items.size(), obj(a0).capacity);
  }

  public static void VideoStreamStatisticsArray_clear(long a0, Object a1) {
    obj(a0).items.clear();
  }

  public static long VideoStreamStatisticsArray_get(long a0, Object a1, int a2) {
    return (Long) at(a0, a2);
  }

  public static boolean VideoStreamStatisticsArray_isEmpty(long a0, Object a1) {
    return obj(a0).items.isEmpty();
  }

  public static void VideoStreamStatisticsArray_reserve(long a0, Object a1, long a2) {
    obj(a0).capacity = (int) Math.max(obj(a0).capacity, a2);
  }

  public static void VideoStreamStatisticsArray_set(long a0, Object a1, int a2, long a3, VideoStreamStatistics a4) {
    obj(a0).items.set(a2, copyOf(a3));
  }

  public static long VideoStreamStatisticsArray_size(long a0, Object a1) {
    return obj(a0).items.size();
  }

  public static int VideoStreamStatistics_Rtt_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("Rtt");
    return v == null ? 0 : (Integer) v;
  }

  public static void VideoStreamStatistics_Rtt_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("Rtt", a2);
  }

  public static String VideoStreamStatistics_UserId_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("UserId");
    return v == null ? "" : (String) v;
  }

  public static void VideoStreamStatistics_UserId_set(long a0, Object a1, String a2) {
    obj(a0).fields.put("UserId", a2);
  }

  public static int VideoStreamStatistics_VideoPlr_get(long a0, Object a1) {
    Object v = obj(a0).fields.get("VideoPlr");
    return v == null ? 0 : (Integer) v;
  }

  public static void VideoStreamStatistics_VideoPlr_set(long a0, Object a1, int a2) {
    obj(a0).fields.put("VideoPlr", a2);
  }

  public static void delete_AcmeReportMessage(long a0) {
    free(a0);
  }

  public static void delete_AudioCallbackData(long a0) {
    free(a0);
  }

  public static void delete_AudioStreamStatistics(long a0) {
    free(a0);
  }

  public static void delete_AudioStreamStatisticsArray(long a0) {
    free(a0);
  }

  public static void delete_DeviceInfo(long a0) {
    free(a0);
  }

  public static void delete_DeviceInfoArray(long a0) {
    free(a0);
  }

  public static void delete_EngineALREvent(long a0) {
    free(a0);
  }

  public static void delete_EngineActvAction(long a0) {
    free(a0);
  }

  public static void delete_EngineActvNotify(long a0) {
    free(a0);
  }

  public static void delete_EngineActvTimePlayed(long a0) {
    free(a0);
  }

  public static void delete_EngineAudioDataCallback(long a0) {
    free(a0);
  }

  public static void delete_EngineConfig(long a0) {
    free(a0);
  }

  public static void delete_EngineDeviceChangedEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineDeviceErrorEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineEventListener(long a0) {
    free(a0);
  }

  public static void delete_EngineFirstAudioEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineFirstPictureEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineInitializeEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineLiveEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineLiveUrlUpdateEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineMP4PlayEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineMediaPublishStatusEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineMergeAVToMp4EndEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineNoAudioEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineNoPictureEvent(long a0) {
    free(a0);
  }

  public static void delete_EnginePlayfileEndEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineRecoverAudioEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineRecoverPictureEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineRemoteVideoProcessCallback(long a0) {
    free(a0);
  }

  public static void delete_EngineSdkSwitchEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineSessionMessageEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineSessionStateEvent(long a0) {
    free(a0);
  }

  public static void delete_EngineSpeedMonitorEvent(long a0) {
    free(a0);
  }

  public static void delete_Int16Array(long a0) {
    free(a0);
  }

  public static void delete_Int32Array(long a0) {
    free(a0);
  }

  public static void delete_MediaEngine(long a0) {
    free(a0);
  }

  public static void delete_MediaSessionInfo(long a0) {
    free(a0);
  }

  public static void delete_MediaStatistics(long a0) {
    free(a0);
  }

  public static void delete_SdkAutoSwitchThreshold(long a0) {
    free(a0);
  }

  public static void delete_SessionSettingArray(long a0) {
    free(a0);
  }

  public static void delete_Setting(long a0) {
    free(a0);
  }

  public static void delete_StringArray(long a0) {
    free(a0);
  }

  public static void delete_UInt16Array(long a0) {
    free(a0);
  }

  public static void delete_UInt64Array(long a0) {
    free(a0);
  }

  public static void delete_UInt8Array(long a0) {
    free(a0);
  }

  public static void delete_VideoStreamStatistics(long a0) {
    free(a0);
  }

  public static void delete_VideoStreamStatisticsArray(long a0) {
    free(a0);
  }

  public static long new_AcmeReportMessage__SWIG_0() {
    return alloc("AcmeReportMessage");
  }

  public static long new_AcmeReportMessage__SWIG_1(String a0, int a1, String a2, String a3) {
    long p = alloc("AcmeReportMessage");
    Native o = objects.get(p);
    o.fields.put("_ip", a0);
    o.fields.put("_subType", a1);
    o.fields.put("_jsonBody", a2);
    o.fields.put("_sid", a3);
    return p;
  }

  public static long new_AcmeReportMessage__SWIG_2(String a0, int a1, String a2) {
    long p = alloc("AcmeReportMessage");
    Native o = objects.get(p);
    o.fields.put("_ip", a0);
    o.fields.put("_subType", a1);
    o.fields.put("_jsonBody", a2);
    return p;
  }

  public static long new_AudioCallbackData() {
    return alloc("AudioCallbackData");
  }

  public static long new_AudioStreamStatistics() {
    return alloc("AudioStreamStatistics");
  }

  public static long new_AudioStreamStatisticsArray__SWIG_0() {
    return alloc("AudioStreamStatisticsArray");
  }

  /**
   * SWIG's std::vector wrapper builds its one-argument vector constructor as a vector holding that
   * many default elements. This stub ignores the count and starts the vector empty, so get or set
   * on an index below the requested count throws IndexOutOfBoundsException here. Every __SWIG_1
   * vector constructor in this class does the same.
   */
  public static long new_AudioStreamStatisticsArray__SWIG_1(long a0) {
    return alloc("AudioStreamStatisticsArray");
  }

  public static long new_DeviceInfoArray__SWIG_0() {
    return alloc("DeviceInfoArray");
  }

  public static long new_DeviceInfoArray__SWIG_1(long a0) {
    return alloc("DeviceInfoArray");
  }

  public static long new_EngineALREvent() {
    return alloc("EngineALREvent");
  }

  public static long new_EngineActvAction() {
    return alloc("EngineActvAction");
  }

  public static long new_EngineActvNotify() {
    return alloc("EngineActvNotify");
  }

  public static long new_EngineActvTimePlayed() {
    return alloc("EngineActvTimePlayed");
  }

  public static long new_EngineAudioDataCallback() {
    return alloc("EngineAudioDataCallback");
  }

  public static long new_EngineConfig() {
    return alloc("EngineConfig");
  }

  public static long new_EngineDeviceChangedEvent() {
    return alloc("EngineDeviceChangedEvent");
  }

  public static long new_EngineDeviceErrorEvent() {
    return alloc("EngineDeviceErrorEvent");
  }

  public static long new_EngineEventListener() {
    return alloc("EngineEventListener");
  }

  public static long new_EngineFirstAudioEvent() {
    return alloc("EngineFirstAudioEvent");
  }

  public static long new_EngineFirstPictureEvent() {
    return alloc("EngineFirstPictureEvent");
  }

  public static long new_EngineInitializeEvent() {
    return alloc("EngineInitializeEvent");
  }

  public static long new_EngineLiveEvent() {
    return alloc("EngineLiveEvent");
  }

  public static long new_EngineLiveUrlUpdateEvent() {
    return alloc("EngineLiveUrlUpdateEvent");
  }

  public static long new_EngineMP4PlayEvent() {
    return alloc("EngineMP4PlayEvent");
  }

  public static long new_EngineMediaPublishStatusEvent() {
    return alloc("EngineMediaPublishStatusEvent");
  }

  public static long new_EngineMergeAVToMp4EndEvent() {
    return alloc("EngineMergeAVToMp4EndEvent");
  }

  public static long new_EngineNoAudioEvent() {
    return alloc("EngineNoAudioEvent");
  }

  public static long new_EngineNoPictureEvent() {
    return alloc("EngineNoPictureEvent");
  }

  public static long new_EnginePlayfileEndEvent() {
    return alloc("EnginePlayfileEndEvent");
  }

  public static long new_EngineRecoverAudioEvent() {
    return alloc("EngineRecoverAudioEvent");
  }

  public static long new_EngineRecoverPictureEvent() {
    return alloc("EngineRecoverPictureEvent");
  }

  public static long new_EngineRemoteVideoProcessCallback() {
    return alloc("EngineRemoteVideoProcessCallback");
  }

  public static long new_EngineSdkSwitchEvent() {
    return alloc("EngineSdkSwitchEvent");
  }

  public static long new_EngineSessionMessageEvent() {
    return alloc("EngineSessionMessageEvent");
  }

  public static long new_MediaSessionInfo() {
    return alloc("MediaSessionInfo");
  }

  public static long new_MediaStatistics() {
    return alloc("MediaStatistics");
  }

  public static long new_SdkAutoSwitchThreshold() {
    return alloc("SdkAutoSwitchThreshold");
  }

  public static long new_SessionSettingArray__SWIG_0() {
    return alloc("SessionSettingArray");
  }

  public static long new_SessionSettingArray__SWIG_1(long a0) {
    return alloc("SessionSettingArray");
  }

  public static long new_Setting() {
    return alloc("Setting");
  }

  public static long new_StringArray__SWIG_0() {
    return alloc("StringArray");
  }

  public static long new_StringArray__SWIG_1(long a0) {
    return alloc("StringArray");
  }

  public static long new_UInt16Array__SWIG_0() {
    return alloc("UInt16Array");
  }

  public static long new_UInt16Array__SWIG_1(long a0) {
    return alloc("UInt16Array");
  }

  public static long new_UInt64Array__SWIG_0() {
    return alloc("UInt64Array");
  }

  public static long new_UInt64Array__SWIG_1(long a0) {
    return alloc("UInt64Array");
  }

  public static long new_UInt8Array__SWIG_0() {
    return alloc("UInt8Array");
  }

  public static long new_UInt8Array__SWIG_1(long a0) {
    return alloc("UInt8Array");
  }

  public static long new_VideoStreamStatistics() {
    return alloc("VideoStreamStatistics");
  }

  public static long new_VideoStreamStatisticsArray__SWIG_0() {
    return alloc("VideoStreamStatisticsArray");
  }

  public static long new_VideoStreamStatisticsArray__SWIG_1(long a0) {
    return alloc("VideoStreamStatisticsArray");
  }

  public static int ERROR_NONE_get() {
    return 0;
  }

  public static int ERROR_NETWORK_DISCONNECT_get() {
    return 1000;
  }

  public static int ERROR_RECORDDEVICERUNERROR_get() {
    return 2000;
  }

  public static int ERROR_VIDEODEVICE_CAPTUREFRAMERATE_get() {
    return 3000;
  }

  public static int ERROR_LBS_CONNECT_FAILED_get() {
    return 4000;
  }

  public static int ERROR_SAP_CONNECT_FAILED_get() {
    return 5000;
  }

  public static int ERROR_XS_WRONG_STATE_get() {
    return 6000;
  }

  public static int ERROR_AGORA_TOKEN_INVALID_get() {
    return 7000;
  }

  public static int ERROR_UNKNOWN_get() {
    return 9999;
  }

  public static int SDKAutoSwitchType_NetWork_get() {
    return 0;
  }

  public static int kAudioProcessingOriginal3A_get() {
    return 0;
  }

  // ---------------------------------------------------------------------------------------------
  // The engine. One process-wide instance, as in the native library. It has no network transport:
  // a session holds the local user only, so nothing arrives from remote users; what the engine
  // does locally (state machine, devices, capture, file and mp4 playback timing, statistics) is
  // done here and reported through the same listener callbacks the native engine uses.
  // ---------------------------------------------------------------------------------------------

  private static final int OK = 0;
  private static final int FAILED = -1;
  private static final int STATE_INIT = 0, STATE_LOGINING = 1, STATE_ENTERING = 2, STATE_ENTERED = 3,
      STATE_CHANGING = 4, STATE_LEAVE = 5, STATE_ERROR = 6;
  private static final int MODE_LIVE = 0, MODE_REALTIME = 1;
  private static final int SAMPLE_RATE = 16000;
  private static final int FRAME_SAMPLES = SAMPLE_RATE / 100;

  private static final Object lock = new Object();
  private static EngineEventListener listener;
  private static long enginePtr;
  private static short currentSdk;
  private static boolean initialized;
  private static String userId = "";
  private static Context appContext;
  private static int sessionState = STATE_INIT;
  private static String sessionId = "";
  private static final Map<String, String> sessionSettings = new HashMap<>();
  private static int mode = MODE_REALTIME;
  private static int identify;
  private static boolean mirror;
  private static int rotation;
  private static int encodeWidth, encodeHeight, cpuSpeed, micEnhanceLevel;
  private static boolean echo, speakerMuted, micMuted, videoPaused, loudSpeaker = true, superResolution;
  private static boolean audioEvents, voiceLevelEvents, renderEvents, speedMonitor;
  private static int cameraIndex = -1;
  private static boolean cameraOpen, previewing, externalCapture;
  private static View previewView;
  private static final Map<String, View> renders = new HashMap<>();
  private static final Map<String, View> screenRenders = new HashMap<>();
  private static final Map<String, View> liveRenders = new HashMap<>();
  private static final Map<String, String> lives = new HashMap<>();
  private static final Map<String, Boolean> mutedUsers = new HashMap<>();
  private static boolean micOpen, micStarted, micTest, audioPublished;
  private static EngineAudioDataCallback audioDataCallback;
  private static int audioProcessingType;
  private static Thread captureThread;
  private static FileOutputStream recordOut;
  private static String recordPath;
  private static long recordBytes;
  private static final Map<String, java.util.concurrent.ScheduledFuture<?>> playing = new HashMap<>();
  private static final Map<String, Mp4> mp4s = new HashMap<>();
  private static final List<String> actvResources = new ArrayList<>();
  private static final List<String> actvAiResources = new ArrayList<>();
  private static final Map<String, Boolean> actvPaused = new HashMap<>();
  private static java.util.concurrent.ScheduledFuture<?> merge;

  private static final java.util.concurrent.ScheduledExecutorService events =
      java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "acme-engine");
        t.setDaemon(true);
        return t;
      });

  /** An open mp4: its length from the file's movie header, and a play clock. */
  private static final class Mp4 {
    final String path;
    final int durationMs;
    long startedAt;
    int positionMs;
    boolean paused, muted;
    Mp4(String path, int durationMs) {
      this.path = path;
      this.durationMs = durationMs;
      this.startedAt = System.currentTimeMillis();
    }
    int position() {
      int p = paused ? positionMs : positionMs + (int) (System.currentTimeMillis() - startedAt);
      return durationMs > 0 ? Math.min(p, durationMs) : p;
    }
  }

  /** Creates a native event of the given type, lets the caller fill it, and hands it to the listener. */
  private static void post(String type, java.util.function.Consumer<Native> fill) {
    final EngineEventListener target;
    synchronized (lock) {
      target = listener;
    }
    if (target == null) {
      return;
    }
    events.execute(() -> {
      long p = alloc(type);
      Native n = objects.get(p);
      n.fields.put("UserId", "");
      fill.accept(n);
      try {
        SwigDirector_EngineEventListener_OnEvent(target, p);
      } finally {
        objects.remove(p);
      }
    });
  }

  public static void SwigDirector_EngineEventListener_OnEvent(EngineEventListener jself, long event) {
    jself.OnEvent((event == 0) ? null : new EngineEvent(event, false));
  }

  public static void SwigDirector_EngineEventListener_OnTask(EngineEventListener jself, long task) {
    jself.OnTask((task == 0) ? null : new EngineTask(task, false));
  }

  public static void SwigDirector_EngineAudioDataCallback_Process(EngineAudioDataCallback jself, long data) {
    jself.Process((data == 0) ? null : new AudioCallbackData(data, false));
  }

  private static void changeState(int newState) {
    final int old;
    synchronized (lock) {
      old = sessionState;
      if (old == newState) {
        return;
      }
      sessionState = newState;
    }
    post("EngineSessionStateEvent", n -> {
      n.fields.put("OldState", old);
      n.fields.put("NewState", newState);
      n.fields.put("UserId", userId);
    });
  }

  private static boolean inSession() {
    return sessionState == STATE_ENTERED;
  }

  public static int MediaEngine_Init__SWIG_0(long listenerPtr, EngineEventListener l) {
    if (l == null) {
      return FAILED;
    }
    synchronized (lock) {
      listener = l;
      if (enginePtr == 0) {
        enginePtr = alloc("MediaEngine");
      }
    }
    return OK;
  }

  public static void MediaEngine_UnInit() {
    synchronized (lock) {
      listener = null;
    }
  }

  public static int MediaEngine_UseSdk(short sdk) {
    if (sdk <= 0) {
      return FAILED;
    }
    currentSdk = sdk;
    return OK;
  }

  public static short MediaEngine_CurrentSDK() {
    return currentSdk;
  }

  public static void MediaEngine_SupportedSDKs(long sdksPtr, UInt8Array sdks) {
    Native n = obj(sdksPtr);
    n.items.clear();
    if (currentSdk > 0) {
      n.items.add(currentSdk);
    }
  }

  public static long MediaEngine_SDK() {
    synchronized (lock) {
      return listener == null ? 0 : enginePtr;
    }
  }

  public static int MediaEngine_InitializeSdk__SWIG_1(long configPtr, EngineConfig config, Context context) {
    Native cfg = obj(configPtr);
    String uid = (String) cfg.fields.getOrDefault("userId", "");
    if (listener == null || currentSdk <= 0 || uid.isEmpty()) {
      post("EngineInitializeEvent", n -> n.fields.put("Code", FAILED));
      return FAILED;
    }
    userId = uid;
    appContext = context;
    String trace = (String) cfg.fields.get("trace");
    if (trace != null && !trace.isEmpty()) {
      new File(trace).mkdirs();
    }
    initialized = true;
    speedPoint = mediaPoint((String) cfg.fields.get("customCfg"), (String) cfg.fields.get("lbs"));
    changeState(STATE_INIT);
    post("EngineInitializeEvent", n -> n.fields.put("Code", OK));
    return OK;
  }

  public static void MediaEngine_TerminateSdk() {
    if (inSession() || sessionState == STATE_ENTERING) {
      MediaEngine_LeaveSession(0, null);
    }
    MediaEngine_EnableSpeedMonitor(0, null, false);
    stopCapture();
    synchronized (lock) {
      for (java.util.concurrent.ScheduledFuture<?> f : playing.values()) {
        f.cancel(false);
      }
      playing.clear();
      mp4s.clear();
      renders.clear();
      screenRenders.clear();
      liveRenders.clear();
      lives.clear();
      cameraOpen = false;
      previewing = false;
      previewView = null;
      micOpen = micStarted = micTest = audioPublished = false;
      initialized = false;
    }
  }

  public static int MediaEngine_EnterSession(long self, Object owner, String session, long settingsPtr, SessionSettingArray settings) {
    if (!initialized || session == null || session.isEmpty()) {
      return FAILED;
    }
    if (sessionState == STATE_ENTERING || sessionState == STATE_ENTERED) {
      return FAILED;
    }
    sessionSettings.clear();
    if (settingsPtr != 0) {
      for (Object item : obj(settingsPtr).items) {
        Native s = obj((Long) item);
        sessionSettings.put((String) s.fields.getOrDefault("key", ""), (String) s.fields.getOrDefault("value", ""));
      }
    }
    if ("liveroom".equals(sessionSettings.get("roomtype"))) {
      mode = MODE_LIVE;
    }
    sessionId = session;
    changeState(STATE_ENTERING);
    changeState(STATE_ENTERED);
    return OK;
  }

  public static void MediaEngine_LeaveSession(long self, Object owner) {
    if (sessionState != STATE_ENTERING && sessionState != STATE_ENTERED) {
      return;
    }
    synchronized (lock) {
      renders.clear();
      screenRenders.clear();
      liveRenders.clear();
      lives.clear();
      mutedUsers.clear();
      audioPublished = false;
      sessionId = "";
    }
    changeState(STATE_LEAVE);
  }

  public static int MediaEngine_GetSessionState(long self, Object owner) {
    return sessionState;
  }

  public static int MediaEngine_PublishAudio(long self, Object owner) {
    if (!inSession()) return FAILED;
    audioPublished = true;
    post("EngineMediaPublishStatusEvent", n -> {
      n.fields.put("UserId", userId);
      n.fields.put("Action", 0);
      n.fields.put("Type", 0);
      n.fields.put("actv", false);
    });
    return OK;
  }

  public static int MediaEngine_UnPublishAudio(long self, Object owner) {
    if (!audioPublished) return FAILED;
    audioPublished = false;
    post("EngineMediaPublishStatusEvent", n -> {
      n.fields.put("UserId", userId);
      n.fields.put("Action", 1);
      n.fields.put("Type", 0);
      n.fields.put("actv", false);
    });
    return OK;
  }

  public static void MediaEngine_SetIdentify(long self, Object owner, int value) { identify = value; }
  public static int MediaEngine_GetIdentify(long self, Object owner) { return identify; }
  public static int MediaEngine_ChangeMode(long self, Object owner, int value) {
    if (value != MODE_LIVE && value != MODE_REALTIME) return FAILED;
    mode = value;
    return OK;
  }
  public static int MediaEngine_Mode(long self, Object owner) { return mode; }
  public static int MediaEngine_ChangeMirrorMode(long self, Object owner, boolean value) { mirror = value; return OK; }
  public static int MediaEngine_SetVideoRotation(long self, Object owner, int value) { rotation = value; return cameraOpen ? OK : FAILED; }
  public static int MediaEngine_ResetEncodeResolution(long self, Object owner, int width, int height) {
    if (width <= 0 || height <= 0) return FAILED;
    encodeWidth = width;
    encodeHeight = height;
    return OK;
  }
  public static int MediaEngine_ResetVideoCpuSpeed(long self, Object owner, int level) { cpuSpeed = level; return OK; }
  public static int MediaEngine_SetMicEnhanceLevel(long self, Object owner, int level) { micEnhanceLevel = level; return OK; }
  public static void MediaEngine_SetEcho(long self, Object owner, boolean value) { echo = value; }
  public static boolean MediaEngine_GetSelfDenoiseStatus(long self, Object owner) { return echo && micStarted; }
  public static void MediaEngine_MuteSpeaker(long self, Object owner, boolean value) { speakerMuted = value; }
  public static void MediaEngine_MuteMic(long self, Object owner, boolean value) { micMuted = value; }
  public static int MediaEngine_MuteUser(long self, Object owner, String uid, boolean value) {
    if (uid == null || uid.isEmpty()) return FAILED;
    mutedUsers.put(uid, value);
    return OK;
  }
  public static void MediaEngine_PauseVideo(long self, Object owner, boolean value) { videoPaused = value; }
  public static void MediaEngine_SetLoudSpeakerStatus(long self, Object owner, boolean value) { loudSpeaker = value; }
  public static void EnableRemoteVideoSuperResolution(long self, Object owner, boolean value) { superResolution = value; }
  public static void MediaEngine_EnableAudioEvent(long self, Object owner, boolean value) { audioEvents = value; }
  public static void MediaEngine_EnableVoiceLevelEvent(long self, Object owner, boolean value) { voiceLevelEvents = value; }
  public static void MediaEngine_EnableRenderEvent(long self, Object owner, boolean value) { renderEvents = value; }
  public static void MediaEngine_EnableSpeedMonitor(long self, Object owner, boolean value) {
    synchronized (lock) {
      speedMonitor = value;
      if (speedProbe != null) {
        speedProbe.cancel(false);
        speedProbe = null;
      }
      probes.clear();
      if (value && initialized) {
        speedProbe = probeTimer.scheduleWithFixedDelay(ACMEJNI::probeSpeed, 0, PROBE_INTERVAL_MS,
            java.util.concurrent.TimeUnit.MILLISECONDS);
      }
    }
  }

  // --- speed monitor: the media point the app configured, measured from here ---

  private static final int PROBE_INTERVAL_MS = 1000;
  private static final int PROBE_TIMEOUT_MS = 2000;
  /** Loss is counted over this many most recent probes. */
  private static final int PROBE_WINDOW = 10;
  private static String speedPoint = "";
  private static java.util.concurrent.ScheduledFuture<?> speedProbe;
  private static final java.util.ArrayDeque<Boolean> probes = new java.util.ArrayDeque<>();
  private static final java.util.concurrent.ScheduledExecutorService probeTimer =
      java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "acme-speed");
        t.setDaemon(true);
        return t;
      });

  /**
   * The host of the configured media point: customCfg's best_point, else the lbs address; "" for
   * none, and then the engine measures the app's configured server instead (probeSpeed).
   */
  private static String mediaPoint(String customCfg, String lbs) {
    String point = "";
    try {
      point = customCfg == null || customCfg.isEmpty() ? "" : new org.json.JSONObject(customCfg).optString("best_point", "");
    } catch (org.json.JSONException e) {
      point = "";
    }
    if (point.isEmpty() && lbs != null) {
      point = lbs;
    }
    int port = point.lastIndexOf(':');
    return port > 0 && point.indexOf(':') == port ? point.substring(0, port) : point;
  }

  /**
   * One probe: the round trip of a reachability probe to the media point (ICMP echo, or a TCP
   * connection to its echo port where the process may not send ICMP), or without one, of a request
   * to the app's configured server (the setting gardenor.api.baseUrl); loss is the share of failed
   * probes among the last PROBE_WINDOW. Reported as the engine reports its speed monitor.
   */
  private static void probeSpeed() {
    String point = speedPoint;
    String server = System.getProperty("gardenor.api.baseUrl", "");
    long start = System.nanoTime();
    boolean reached;
    try {
      if (!point.isEmpty()) {
        reached = java.net.InetAddress.getByName(point).isReachable(PROBE_TIMEOUT_MS);
      } else if (!server.isEmpty()) {
        java.net.HttpURLConnection request = (java.net.HttpURLConnection) new java.net.URL(server).openConnection();
        request.setConnectTimeout(PROBE_TIMEOUT_MS);
        request.setReadTimeout(PROBE_TIMEOUT_MS);
        reached = request.getResponseCode() > 0;
        request.disconnect();
      } else {
        return;
      }
    } catch (java.io.IOException e) {
      reached = false;
    }
    int rtt = (int) ((System.nanoTime() - start) / 1_000_000);
    int plr;
    synchronized (lock) {
      if (!speedMonitor || !point.equals(speedPoint)) {
        return;
      }
      probes.addLast(reached);
      if (probes.size() > PROBE_WINDOW) {
        probes.removeFirst();
      }
      int lost = 0;
      for (boolean ok : probes) {
        lost += ok ? 0 : 1;
      }
      plr = lost * 100 / probes.size();
    }
    final boolean ok = reached;
    post("EngineSpeedMonitorEvent", n -> {
      n.fields.put("VideoRtt", ok ? rtt : PROBE_TIMEOUT_MS);
      n.fields.put("VideoUpPlr", plr);
    });
  }

  public static int MediaEngine_SetSdkAutoSwitchThreshold(long self, Object owner, long thresholdPtr, SdkAutoSwitchThreshold threshold) {
    return thresholdPtr == 0 ? FAILED : OK;
  }

  // --- camera and video ---

  private static int cameraCount() {
    return android.hardware.Camera.getNumberOfCameras();
  }

  public static void MediaEngine_GetCameraDevices(long self, Object owner, long arrayPtr, DeviceInfoArray cameras) {
    Native array = obj(arrayPtr);
    array.items.clear();
    int count = cameraCount();
    for (int i = 0; i < count; i++) {
      android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
      android.hardware.Camera.getCameraInfo(i, info);
      long p = alloc("DeviceInfo");
      objects.get(p).fields.put("Index", i);
      objects.get(p).fields.put("DisplayName", "camera " + i + ", facing "
          + (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back"));
      array.items.add(p);
    }
  }

  public static int MediaEngine_SetCameraDevice(long self, Object owner, int index) {
    if (index < 0 || index >= cameraCount()) return FAILED;
    cameraIndex = index;
    return OK;
  }

  public static int MediaEngine_OpenCamera(long self, Object owner) {
    if (cameraIndex < 0 || cameraIndex >= cameraCount()) return FAILED;
    cameraOpen = true;
    return OK;
  }

  public static int MediaEngine_CloseCamera(long self, Object owner) {
    if (!cameraOpen) return FAILED;
    cameraOpen = false;
    previewing = false;
    return OK;
  }

  public static int MediaEngine_StartPreview(long self, Object owner, View view) {
    if (view == null || !cameraOpen) return FAILED;
    previewView = view;
    previewing = true;
    return OK;
  }

  public static int MediaEngine_StopPreview(long self, Object owner) {
    if (!previewing) return FAILED;
    previewing = false;
    previewView = null;
    return OK;
  }

  public static int MediaEngine_StartRender(long self, Object owner, String uid, View view) {
    if (uid == null || view == null) return FAILED;
    synchronized (lock) { renders.put(uid, view); }
    return OK;
  }
  public static void MediaEngine_StopRender(long self, Object owner, String uid) { synchronized (lock) { renders.remove(uid); } }
  public static int MediaEngine_ChangeRender(long self, Object owner, String uid, View view) {
    synchronized (lock) {
      if (!renders.containsKey(uid) || view == null) return FAILED;
      renders.put(uid, view);
    }
    return OK;
  }
  public static int MediaEngine_StartRenderScreen(long self, Object owner, String uid, View view) {
    if (uid == null || view == null) return FAILED;
    synchronized (lock) { screenRenders.put(uid, view); }
    return OK;
  }
  public static void MediaEngine_StopRenderScreen(long self, Object owner, String uid) { synchronized (lock) { screenRenders.remove(uid); } }
  public static int MediaEngine_StartLive(long self, Object owner, String uid, String url) {
    if (uid == null || url == null || url.isEmpty()) return FAILED;
    synchronized (lock) { lives.put(uid, url); }
    return OK;
  }
  public static void MediaEngine_StopLive(long self, Object owner, String uid) { synchronized (lock) { lives.remove(uid); } }
  public static int MediaEngine_StartLiveRender(long self, Object owner, String uid, View view) {
    if (uid == null || view == null) return FAILED;
    synchronized (lock) { liveRenders.put(uid, view); }
    return OK;
  }
  public static void MediaEngine_StopLiveRender(long self, Object owner, String uid) { synchronized (lock) { liveRenders.remove(uid); } }
  public static int MediaEngine_OpenExternalCapture(long self, Object owner) { externalCapture = true; return OK; }
  public static int MediaEngine_CloseExternalCapture(long self, Object owner) {
    if (!externalCapture) return FAILED;
    externalCapture = false;
    return OK;
  }
  public static int MediaEngine_DeliverExternalFrame(long self, Object owner, int type, long data, int frameId, int width, int height) {
    return externalCapture && data != 0 && width > 0 && height > 0 ? OK : FAILED;
  }
  public static int MediaEngine_StartLocalVideoExternalRender(long self, Object owner, int type, long cbPtr, EngineVideoDataCallback cb) { return cbPtr == 0 ? FAILED : OK; }
  public static int MediaEngine_StopLocalVideoExternalRender(long self, Object owner) { return OK; }
  public static int MediaEngine_StartRemoteVideoExternalRender(long self, Object owner, String uid, int type, long cbPtr, EngineVideoDataCallback cb) { return cbPtr == 0 || uid == null ? FAILED : OK; }
  public static int MediaEngine_StopRemoteVideoExternalRender(long self, Object owner, String uid) { return OK; }
  public static void MediaEngine_EnableVideoProcessCallback(long self, Object owner, boolean enable, long cbPtr, EngineVideoProcessCallback cb) { }
  public static void MediaEngine_EnableRemoteVideoProcessCallback(long self, Object owner, boolean enable, String uid, long cbPtr, EngineRemoteVideoProcessCallback cb) { }

  // --- microphone: captured from the host's AudioRecord, 16 kHz mono, 10 ms frames ---

  public static int MediaEngine_OpenMic(long self, Object owner) {
    micOpen = true;
    return updateCapture();
  }
  public static int MediaEngine_CloseMic(long self, Object owner) {
    micOpen = false;
    updateCapture();
    return OK;
  }
  public static int MediaEngine_StartMic(long self, Object owner) {
    micStarted = true;
    return updateCapture();
  }
  public static int MediaEngine_StopMic(long self, Object owner) {
    micStarted = false;
    updateCapture();
    return OK;
  }
  public static boolean MediaEngine_isMicOpened(long self, Object owner) { return micOpen; }
  public static int MediaEngine_StartMicTest(long self, Object owner) {
    micTest = true;
    return updateCapture();
  }
  public static void MediaEngine_StopMicTest(long self, Object owner) {
    micTest = false;
    updateCapture();
  }

  public static void MediaEngine_EnableAudioDataCallback(long self, Object owner, boolean enable, int processingType, long cbPtr, EngineAudioDataCallback cb) {
    synchronized (lock) {
      audioDataCallback = enable ? cb : null;
      audioProcessingType = processingType;
    }
  }

  public static int MediaEngine_StartRecordAudio__SWIG_0(long self, Object owner, String path, int talker) {
    return MediaEngine_StartRecordAudio__SWIG_1(self, owner, path);
  }

  public static int MediaEngine_StartRecordAudio__SWIG_1(long self, Object owner, String path) {
    if (path == null || path.isEmpty()) return FAILED;
    try {
      File file = new File(path);
      if (file.getParentFile() != null) file.getParentFile().mkdirs();
      synchronized (lock) {
        closeRecording();
        recordOut = new FileOutputStream(file);
        recordOut.write(new byte[44]);
        recordPath = path;
        recordBytes = 0;
      }
    } catch (java.io.IOException e) {
      return FAILED;
    }
    return updateCapture();
  }

  public static void MediaEngine_StopRecordAudio(long self, Object owner) {
    synchronized (lock) {
      closeRecording();
    }
    updateCapture();
  }

  /** Finishes the WAV file being recorded: fills in its header now that the length is known. */
  private static void closeRecording() {
    if (recordOut == null) return;
    try {
      recordOut.close();
      try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(recordPath, "rw")) {
        java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt((int) (36 + recordBytes)).put("WAVE".getBytes());
        h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE)
            .putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        h.put("data".getBytes()).putInt((int) recordBytes);
        raf.seek(0);
        raf.write(h.array());
      }
    } catch (java.io.IOException ignored) {
    }
    recordOut = null;
  }

  private static int updateCapture() {
    boolean want = (micOpen || micStarted || micTest || recordOut != null) && !micMuted;
    if (want) {
      return startCapture() ? OK : FAILED;
    }
    stopCapture();
    return OK;
  }

  private static synchronized boolean startCapture() {
    if (captureThread != null) return true;
    final android.media.AudioRecord record;
    try {
      int min = android.media.AudioRecord.getMinBufferSize(SAMPLE_RATE,
          android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT);
      record = new android.media.AudioRecord(android.media.MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
          android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT,
          Math.max(min, FRAME_SAMPLES * 2 * 10));
      if (record.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
        record.release();
        reportDeviceError(1);
        return false;
      }
      record.startRecording();
    } catch (RuntimeException e) {
      reportDeviceError(1);
      return false;
    }
    Thread t = new Thread(() -> capture(record), "acme-capture");
    t.setDaemon(true);
    captureThread = t;
    t.start();
    return true;
  }

  private static void reportDeviceError(int deviceType) {
    post("EngineDeviceErrorEvent", n -> {
      n.fields.put("Type", deviceType);
      n.fields.put("Code", FAILED);
    });
  }

  private static synchronized void stopCapture() {
    Thread t = captureThread;
    captureThread = null;
    if (t != null) {
      t.interrupt();
    }
  }

  private static void capture(android.media.AudioRecord record) {
    short[] frame = new short[FRAME_SAMPLES];
    long lastLevel = 0;
    try {
      while (captureThread == Thread.currentThread()) {
        int read = record.read(frame, 0, frame.length);
        if (read <= 0) {
          if (read < 0) break;
          Thread.sleep(10);
          continue;
        }
        final EngineAudioDataCallback cb;
        synchronized (lock) {
          cb = audioDataCallback;
          if (recordOut != null) {
            byte[] pcm = new byte[read * 2];
            for (int i = 0; i < read; i++) {
              pcm[2 * i] = (byte) (frame[i] & 0xFF);
              pcm[2 * i + 1] = (byte) (frame[i] >> 8);
            }
            try {
              recordOut.write(pcm);
              recordBytes += pcm.length;
            } catch (java.io.IOException ignored) {
            }
          }
        }
        if (cb != null) {
          long data = alloc("AudioCallbackData");
          long samples = alloc("Int16Array");
          for (int i = 0; i < read; i++) objects.get(samples).items.add(frame[i]);
          Native d = objects.get(data);
          d.fields.put("nearaudio10ms", samples);
          d.fields.put("length", read);
          d.fields.put("sampleFreq", SAMPLE_RATE);
          d.fields.put("isStereo", false);
          d.fields.put("processingType", audioProcessingType);
          try {
            SwigDirector_EngineAudioDataCallback_Process(cb, data);
          } finally {
            objects.remove(samples);
            objects.remove(data);
          }
        }
        long now = System.currentTimeMillis();
        if (voiceLevelEvents && now - lastLevel >= 200) {
          lastLevel = now;
          final int level = level(frame, read);
          post("EngineALREvent", n -> {
            n.fields.put("UserId", userId);
            n.fields.put("Level", level);
            n.fields.put("Range", 100);
            n.fields.put("mic", true);
          });
        }
      }
    } catch (InterruptedException ignored) {
    } finally {
      record.stop();
      record.release();
    }
  }

  /** Voice level 0..100 from the frame's RMS on a 60 dB scale. */
  private static int level(short[] frame, int n) {
    double sum = 0;
    for (int i = 0; i < n; i++) sum += (double) frame[i] * frame[i];
    double rms = Math.sqrt(sum / Math.max(1, n));
    if (rms < 1) return 0;
    double db = 20 * Math.log10(rms / 32768.0);
    return (int) Math.max(0, Math.min(100, Math.round((db + 60) * 100 / 60)));
  }

  // --- file playback: the length comes from the file itself (WAV header); the end is reported ---

  private static int fileFormat(String path) {
    String p = path.toLowerCase(java.util.Locale.ROOT);
    if (p.endsWith(".wav")) return 0;
    if (p.endsWith(".pcm")) return 2;
    if (p.endsWith(".mp3")) return 5;
    if (p.endsWith(".aac") || p.endsWith(".m4a")) return 6;
    return 1;
  }

  /** Length of a PCM WAV file in ms, or -1 when the file has no readable WAV header. */
  private static long wavDurationMs(File file) {
    try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(file, "r")) {
      byte[] head = new byte[12];
      raf.readFully(head);
      if (!"RIFF".equals(new String(head, 0, 4)) || !"WAVE".equals(new String(head, 8, 4))) return -1;
      int byteRate = 0;
      while (raf.getFilePointer() + 8 <= raf.length()) {
        byte[] id = new byte[4];
        raf.readFully(id);
        int size = Integer.reverseBytes(raf.readInt());
        String chunk = new String(id);
        if ("fmt ".equals(chunk)) {
          raf.skipBytes(8);
          byteRate = Integer.reverseBytes(raf.readInt());
          raf.skipBytes(size - 12);
        } else if ("data".equals(chunk)) {
          return byteRate > 0 ? size * 1000L / byteRate : -1;
        } else {
          raf.skipBytes(size);
        }
      }
    } catch (java.io.IOException e) {
      return -1;
    }
    return -1;
  }

  private static int startPlay(String key, String path, int repeats) {
    File file = path == null ? null : new File(path);
    if (file == null || !file.isFile() || !file.canRead()) {
      return FAILED;
    }
    long duration = wavDurationMs(file);
    synchronized (lock) {
      java.util.concurrent.ScheduledFuture<?> old = playing.remove(key);
      if (old != null) old.cancel(false);
      if (duration >= 0) {
        long total = duration * Math.max(1, repeats);
        playing.put(key, events.schedule(() -> {
          synchronized (lock) {
            playing.remove(key);
          }
          post("EnginePlayfileEndEvent", n -> {
            n.fields.put("Code", OK);
            n.fields.put("PlayPath", path);
            n.fields.put("Type", fileFormat(path));
          });
        }, total, java.util.concurrent.TimeUnit.MILLISECONDS));
      } else {
        // Length unknown without a decoder: the file counts as playing until it is stopped.
        playing.put(key, events.schedule(() -> { }, Long.MAX_VALUE / 4, java.util.concurrent.TimeUnit.MILLISECONDS));
      }
    }
    return OK;
  }

  private static void stopPlay(String key) {
    synchronized (lock) {
      if (key == null) {
        for (Map.Entry<String, java.util.concurrent.ScheduledFuture<?>> e : new ArrayList<>(playing.entrySet())) {
          if (e.getKey().startsWith("ex:")) {
            e.getValue().cancel(false);
            playing.remove(e.getKey());
          }
        }
        return;
      }
      java.util.concurrent.ScheduledFuture<?> f = playing.remove(key);
      if (f != null) f.cancel(false);
    }
  }

  public static int MediaEngine_StartPlayFile(long self, Object owner, String path, int repeats, boolean sync) {
    return startPlay("file", path, repeats);
  }
  public static void MediaEngine_StopPlayFile(long self, Object owner) { stopPlay("file"); }
  public static int MediaEngine_StartPlayFileEx(long self, Object owner, String path, int repeats, boolean sync) {
    return startPlay("ex:" + path, path, repeats);
  }
  public static void MediaEngine_StopPlayFileEx(long self, Object owner, String path) {
    stopPlay(path == null ? null : "ex:" + path);
  }
  public static int MediaEngine_StartPlayoutTest(long self, Object owner, String path) { return startPlay("playout", path, 1); }
  public static void MediaEngine_StopPlayoutTest(long self, Object owner) { stopPlay("playout"); }

  // --- mp4 playback: the length comes from the file's movie header (mvhd box) ---

  private static int mp4DurationMs(File file) {
    try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(file, "r")) {
      return mp4Duration(raf, 0, raf.length());
    } catch (java.io.IOException e) {
      return -1;
    }
  }

  private static int mp4Duration(java.io.RandomAccessFile raf, long from, long to) throws java.io.IOException {
    long pos = from;
    while (pos + 8 <= to) {
      raf.seek(pos);
      long size = raf.readInt() & 0xFFFFFFFFL;
      byte[] type = new byte[4];
      raf.readFully(type);
      long header = 8;
      if (size == 1) {
        size = raf.readLong();
        header = 16;
      } else if (size == 0) {
        size = to - pos;
      }
      if (size < header) return -1;
      String t = new String(type);
      if ("moov".equals(t)) {
        return mp4Duration(raf, pos + header, pos + size);
      }
      if ("mvhd".equals(t)) {
        int version = raf.readUnsignedByte();
        raf.skipBytes(3);
        long timescale, duration;
        if (version == 1) {
          raf.skipBytes(16);
          timescale = raf.readInt() & 0xFFFFFFFFL;
          duration = raf.readLong();
        } else {
          raf.skipBytes(8);
          timescale = raf.readInt() & 0xFFFFFFFFL;
          duration = raf.readInt() & 0xFFFFFFFFL;
        }
        return timescale == 0 ? -1 : (int) (duration * 1000 / timescale);
      }
      pos += size;
    }
    return -1;
  }

  private static int mp4Open(String key, String path) {
    File file = path == null ? null : new File(path);
    if (file == null || !file.isFile()) return FAILED;
    synchronized (lock) { mp4s.put(key, new Mp4(path, mp4DurationMs(file))); }
    post("EngineMP4PlayEvent", n -> {
      n.fields.put("Code", OK);
      n.fields.put("Event", 0);
      n.fields.put("url", path);
    });
    return OK;
  }

  private static Mp4 mp4(String key) {
    synchronized (lock) { return mp4s.get(key); }
  }

  private static int mp4Pause(String key, boolean pause) {
    Mp4 m = mp4(key);
    if (m == null) return FAILED;
    if (pause && !m.paused) {
      m.positionMs = m.position();
      m.paused = true;
    } else if (!pause && m.paused) {
      m.startedAt = System.currentTimeMillis();
      m.paused = false;
    }
    return OK;
  }

  private static int mp4Seek(String key, int pos) {
    Mp4 m = mp4(key);
    if (m == null || pos < 0 || (m.durationMs > 0 && pos > m.durationMs)) return FAILED;
    m.positionMs = pos;
    m.startedAt = System.currentTimeMillis();
    return OK;
  }

  private static int mp4Stop(String key) {
    Mp4 m;
    synchronized (lock) { m = mp4s.remove(key); }
    if (m == null) return FAILED;
    post("EngineMP4PlayEvent", n -> {
      n.fields.put("Code", OK);
      n.fields.put("Event", 1);
      n.fields.put("url", m.path);
    });
    return OK;
  }

  private static int mp4Mute(String key, boolean mute) {
    Mp4 m = mp4(key);
    if (m == null) return FAILED;
    m.muted = mute;
    return OK;
  }

  public static int MediaEngine_Mp4Open__SWIG_0(long self, Object owner, String path, View view, int needAudio) { return mp4Open("", path); }
  public static int MediaEngine_Mp4Open__SWIG_1(long self, Object owner, String path, View view) { return mp4Open("", path); }
  public static int MediaEngine_Mp4OpenEx(long self, Object owner, String path, View view, int width, int height, long cbPtr, EngineVideoDataCallback cb) { return mp4Open(path, path); }
  public static int MediaEngine_Mp4Pause(long self, Object owner) { return mp4Pause("", true); }
  public static int MediaEngine_Mp4PauseEx(long self, Object owner, String path) { return mp4Pause(path, true); }
  public static int MediaEngine_Mp4Resume(long self, Object owner) { return mp4Pause("", false); }
  public static int MediaEngine_Mp4ResumeEx(long self, Object owner, String path) { return mp4Pause(path, false); }
  public static int MediaEngine_Mp4Seek__SWIG_0(long self, Object owner, int pos) { return mp4Seek("", pos); }
  public static int MediaEngine_Mp4SeekEx(long self, Object owner, String path, int pos) { return mp4Seek(path, pos); }
  public static int MediaEngine_Mp4Stop(long self, Object owner) { return mp4Stop(""); }
  public static int MediaEngine_Mp4StopEx(long self, Object owner, String path) { return mp4Stop(path); }
  public static int MediaEngine_Mp4Mute(long self, Object owner, boolean mute) { return mp4Mute("", mute); }
  public static int MediaEngine_Mp4MuteEx(long self, Object owner, String path, boolean mute) { return mp4Mute(path, mute); }
  public static int MediaEngine_Mp4GetDuration(long self, Object owner) { Mp4 m = mp4(""); return m == null ? FAILED : m.durationMs; }
  public static int MediaEngine_Mp4GetDurationEx(long self, Object owner, String path) { Mp4 m = mp4(path); return m == null ? FAILED : m.durationMs; }
  public static int MediaEngine_Mp4GetPlayPosition(long self, Object owner) { Mp4 m = mp4(""); return m == null ? FAILED : m.position(); }
  public static int MediaEngine_Mp4GetPlayPositionEx(long self, Object owner, String path) { Mp4 m = mp4(path); return m == null ? FAILED : m.position(); }

  // --- courseware ("actv") playback inside a session ---

  private static List<String> resourceIds(String json) {
    List<String> ids = new ArrayList<>();
    if (json == null) return ids;
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"(?:id|actvId|resId)\"\\s*:\\s*\"?([^\",}\\]]+)").matcher(json);
    while (m.find()) ids.add(m.group(1).trim());
    if (ids.isEmpty() && !json.trim().isEmpty() && !json.trim().startsWith("{") && !json.trim().startsWith("[")) {
      for (String s : json.split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
    }
    return ids;
  }

  private static int actv(String action, String id, List<String> known) {
    if (!inSession() || id == null || id.isEmpty()) return FAILED;
    int error = known.isEmpty() || known.contains(id) ? 0 : FAILED;
    post("EngineActvAction", n -> {
      n.fields.put("UserId", userId);
      n.fields.put("action", action);
      n.fields.put("error", error);
      long results = alloc("StringArray");
      objects.get(results).items.add(id);
      n.fields.put("results", results);
    });
    return error;
  }

  public static int MediaEngine_ActvResourceList(long self, Object owner, String list) {
    if (!inSession()) return FAILED;
    synchronized (lock) { actvResources.clear(); actvResources.addAll(resourceIds(list)); }
    return OK;
  }
  public static int MediaEngine_ActvAIResourceList(long self, Object owner, String list) {
    if (!inSession()) return FAILED;
    synchronized (lock) { actvAiResources.clear(); actvAiResources.addAll(resourceIds(list)); }
    return OK;
  }
  public static int MediaEngine_ActvPlay(long self, Object owner, String id) { actvPaused.put(id, false); return actv("play", id, actvResources); }
  public static int MediaEngine_ActvSetPause(long self, Object owner, String id, boolean pause) { actvPaused.put(id, pause); return actv(pause ? "pause" : "resume", id, actvResources); }
  public static int MediaEngine_ActvStop(long self, Object owner, String id) { actvPaused.remove(id); return actv("stop", id, actvResources); }
  public static int MediaEngine_ActvAIPlay(long self, Object owner, String id, int position) { actvPaused.put(id, false); return actv("aiplay", id, actvAiResources); }
  public static int MediaEngine_ActvAISetPause(long self, Object owner, String id, boolean pause) { actvPaused.put(id, pause); return actv(pause ? "aipause" : "airesume", id, actvAiResources); }
  public static int MediaEngine_ActvAIStop(long self, Object owner, String id) { actvPaused.remove(id); return actv("aistop", id, actvAiResources); }
  public static void MediaEngine_Action(long self, Object owner, String action) { }

  // --- messages: a session with no transport has nobody else to deliver to ---

  public static int MediaEngine_SendMsg(long self, Object owner, int type, String key, String value) { return inSession() ? OK : FAILED; }
  public static int MediaEngine_SendTextMessage(long self, Object owner, String msg) { return inSession() && msg != null ? OK : FAILED; }

  // --- statistics: nothing is sent or received without a transport, so every figure is zero ---

  public static int MediaEngine_GetMediaStatistics(long self, Object owner, long statsPtr, MediaStatistics statistics) {
    if (!inSession()) return FAILED;
    Native s = obj(statsPtr);
    for (String f : new String[] {"AudioServerUpPlr", "AudioServerDownPlr", "VideoServerUpPlr", "VideoServerDownPlr", "AudioServerRtt", "VideoServerRtt"}) {
      s.fields.put(f, 0);
    }
    obj(child(statsPtr, "AudioStreams", "AudioStreamStatisticsArray")).items.clear();
    obj(child(statsPtr, "VideoStreams", "VideoStreamStatisticsArray")).items.clear();
    return OK;
  }

  // --- merging recorded audio with a video into an mp4 is done by the native muxer: not here ---

  public static int MediaEngine_StartMergeAVToMp4(long self, Object owner, String dst, long inPtr, StringArray in, long offPtr, Int32Array offsets, long mutePtr, StringArray mutes) {
    if (dst == null || dst.isEmpty() || inPtr == 0) return FAILED;
    for (Object p : obj(inPtr).items) {
      if (!new File((String) p).isFile()) return FAILED;
    }
    // No muxer in this stand-in: the merge ends at once with a failure code and no output.
    post("EngineMergeAVToMp4EndEvent", n -> {
      n.fields.put("Code", FAILED);
      n.fields.put("OutputPath", dst);
    });
    return OK;
  }
  public static int MediaEngine_StopMergeAVToMp4(long self, Object owner) { return OK; }

}

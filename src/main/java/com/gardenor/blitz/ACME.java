/*
 * Adapts the abstract MediaEngine API to a native media engine through ACMEJNI. Instance methods
 * mostly forward to one ACMEJNI function, passing the stored native pointer and this object. Enum
 * arguments are converted to their integer codes, and struct or callback arguments go across as
 * their native pointer together with the Java object. Instances come only from the static SDK()
 * factory, which wraps the native engine pointer without taking ownership. Initialize stores the
 * Context that SetLoudSpeakerStatus needs to reach native code, and delete() and finalize() clear
 * the pointer.
 */
package com.gardenor.blitz;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;

import io.agora.rtc2.internal.RtcEngineImpl;

class ACME extends MediaEngine {
  /**
   * Log tag used by the render methods.
   */
  private static String TAG = "ACME";
  private static int oldMode;
  /**
   * Set only by Initialize and null until then, which makes SetLoudSpeakerStatus skip its native
   * call.
   */
  private Context mContext;
  /**
   * Address of the native engine object, passed as the first argument to most native calls;
   * delete() sets it to 0.
   */
  private long swigCPtr;
  /**
   * True only when this wrapper must free the native object. Instances made by SDK() start with
   * false, so delete() on them only clears the pointer.
   */
  protected boolean swigCMemOwn;

  /**
   * Private, so the static SDK() factory is the only place this class creates an instance.
   */
  private ACME(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void Action(String params) {
      ACMEJNI.MediaEngine_Action(this.swigCPtr, this, params);
  }

  @Override
  public int ActvAIPlay(String params, int overMute) {
      return ACMEJNI.MediaEngine_ActvAIPlay(this.swigCPtr, this, params, overMute);
  }

  @Override
  public int ActvAIResourceList(String params) {
      return ACMEJNI.MediaEngine_ActvAIResourceList(this.swigCPtr, this, params);
  }

  @Override
  public int ActvAISetPause(String params, boolean pause) {
      return ACMEJNI.MediaEngine_ActvAISetPause(this.swigCPtr, this, params, pause);
  }

  @Override
  public int ActvAIStop(String params) {
      return ACMEJNI.MediaEngine_ActvAIStop(this.swigCPtr, this, params);
  }

  @Override
  public int ActvPlay(String params) {
      return ACMEJNI.MediaEngine_ActvPlay(this.swigCPtr, this, params);
  }

  @Override
  public int ActvResourceList(String params) {
      return ACMEJNI.MediaEngine_ActvResourceList(this.swigCPtr, this, params);
  }

  @Override
  public int ActvSetPause(String params, boolean pause) {
      return ACMEJNI.MediaEngine_ActvSetPause(this.swigCPtr, this, params, pause);
  }

  @Override
  public int ActvStop(String params) {
      return ACMEJNI.MediaEngine_ActvStop(this.swigCPtr, this, params);
  }

  @Override
  public int ChangeMirrorMode(boolean mirrorMode) {
      return ACMEJNI.MediaEngine_ChangeMirrorMode(this.swigCPtr, this, mirrorMode);
  }

  /**
   * A null mode throws NullPointerException here, before any native call, because its integer code
   * is read first.
   */
  @Override
  public int ChangeMode(AVMode mode) {
      return ACMEJNI.MediaEngine_ChangeMode(this.swigCPtr, this, mode.swigValue());
  }

  @Override
  public int ChangeRender(String id, View video) {
      return ACMEJNI.MediaEngine_ChangeRender(this.swigCPtr, this, id, video);
  }

  @Override
  public int CloseCamera() {
      return ACMEJNI.MediaEngine_CloseCamera(this.swigCPtr, this);
  }

  @Override
  public int CloseExternalCapture() {
      return ACMEJNI.MediaEngine_CloseExternalCapture(this.swigCPtr, this);
  }

  @Override
  public int CloseMic() {
      return ACMEJNI.MediaEngine_CloseMic(this.swigCPtr, this);
  }

  /**
   * The frame origin is passed as its integer code and the buffer as the raw pointer held by its
   * SWIG wrapper. frame_id, width and height go through unchanged.
   */
  @Override
  public int DeliverExternalFrame(VideoType frame_origin, SWIGTYPE_p_unsigned_char data, int frame_id, int width, int height) {
      return ACMEJNI.MediaEngine_DeliverExternalFrame(this.swigCPtr, this, frame_origin.swigValue(), SWIGTYPE_p_unsigned_char.getCPtr(data), frame_id, width, height);
  }

  /**
   * Like the other callback registrations, this passes both the callback's native pointer and the
   * Java callback object, plus the processing type's integer code.
   */
  @Override
  public void EnableAudioDataCallback(boolean enable, ProcessingTypes processing_type, EngineAudioDataCallback callback) {
      ACMEJNI.MediaEngine_EnableAudioDataCallback(this.swigCPtr, this, enable, processing_type.swigValue(), EngineAudioDataCallback.getCPtr(callback), callback);
  }

  @Override
  public void EnableAudioEvent(boolean enable) {
      ACMEJNI.MediaEngine_EnableAudioEvent(this.swigCPtr, this, enable);
  }

  @Override
  public void EnableRemoteVideoProcessCallback(boolean enable, String userId, EngineRemoteVideoProcessCallback callback) {
      ACMEJNI.MediaEngine_EnableRemoteVideoProcessCallback(this.swigCPtr, this, enable, userId, EngineRemoteVideoProcessCallback.getCPtr(callback), callback);
  }

  @Override
  public void EnableRenderEvent(boolean enable) {
      ACMEJNI.MediaEngine_EnableRenderEvent(this.swigCPtr, this, enable);
  }

  @Override
  public void EnableSpeedMonitor(boolean enable) {
      ACMEJNI.MediaEngine_EnableSpeedMonitor(this.swigCPtr, this, enable);
  }

  @Override
  public void EnableVideoProcessCallback(boolean enable, EngineVideoProcessCallback callback) {
      ACMEJNI.MediaEngine_EnableVideoProcessCallback(this.swigCPtr, this, enable, EngineVideoProcessCallback.getCPtr(callback), callback);
  }

  @Override
  public void EnableVoiceLevelEvent(boolean enable) {
      ACMEJNI.MediaEngine_EnableVoiceLevelEvent(this.swigCPtr, this, enable);
  }

  /**
   * The session settings travel like the callbacks do: native pointer plus the Java array object.
   */
  @Override
  public int EnterSession(String channelId, SessionSettingArray sessoinArray) {
      return ACMEJNI.MediaEngine_EnterSession(this.swigCPtr, this, channelId, SessionSettingArray.getCPtr(sessoinArray), sessoinArray);
  }

  /**
   * Returns nothing, so any device list reaches the caller only through the passed
   * DeviceInfoArray.
   */
  @Override
  public void GetCameraDevices(DeviceInfoArray cameras) {
      ACMEJNI.MediaEngine_GetCameraDevices(this.swigCPtr, this, DeviceInfoArray.getCPtr(cameras), cameras);
  }
    
  @Override
  public int GetIdentify() {
      return ACMEJNI.MediaEngine_GetIdentify(this.swigCPtr, this);
  }

  @Override
  public int GetMediaStatistics(MediaStatistics statistics) {
      return ACMEJNI.MediaEngine_GetMediaStatistics(this.swigCPtr, this, MediaStatistics.getCPtr(statistics), statistics);
  }

  @Override
  public boolean GetSelfDenoiseStatus() {
      return ACMEJNI.MediaEngine_GetSelfDenoiseStatus(this.swigCPtr, this);
  }


  /**
   * The native int is mapped back to a constant through SessionState.swigToEnum.
   */
  @Override
  public SessionState GetSessionState() {
      return SessionState.swigToEnum(ACMEJNI.MediaEngine_GetSessionState(this.swigCPtr, this));
  }

  /**
   * Calls a static native initializer that takes no engine pointer, so the result does not depend
   * on this wrapper's swigCPtr. The Context is kept for the later Bluetooth check in
   * SetLoudSpeakerStatus.
   */
  @Override
  public int Initialize(EngineConfig config, Context context) {
      mContext = context;
      return ACMEJNI.MediaEngine_InitializeSdk__SWIG_1(EngineConfig.getCPtr(config), config, context);
  }

  @Override
  public void LeaveSession() {
      ACMEJNI.MediaEngine_LeaveSession(this.swigCPtr, this);
  }

  /**
   * The native mode code is converted with AVMode.swigToEnum, which throws
   * IllegalArgumentException for any code other than the two defined modes.
   */
  @Override
  public AVMode Mode() {
      return AVMode.swigToEnum(ACMEJNI.MediaEngine_Mode(this.swigCPtr, this));
  }

  /**
   * The Ex variants of the MP4 controls take a path and call separate native functions; the plain
   * variants take no path.
   */
  @Override
  public int Mp4GetDuration() {
      return ACMEJNI.MediaEngine_Mp4GetDuration(this.swigCPtr, this);
  }

  @Override
  public int Mp4GetDurationEx(String path) {
      return ACMEJNI.MediaEngine_Mp4GetDurationEx(this.swigCPtr, this, path);
  }

  @Override
  public int Mp4GetPlayPosition() {
      return ACMEJNI.MediaEngine_Mp4GetPlayPosition(this.swigCPtr, this);
  }

  @Override
  public int Mp4GetPlayPositionEx(String path) {
      return ACMEJNI.MediaEngine_Mp4GetPlayPositionEx(this.swigCPtr, this, path);
  }

  @Override
  public int Mp4Mute(boolean mute) {
      return ACMEJNI.MediaEngine_Mp4Mute(this.swigCPtr, this, mute);
  }

  @Override
  public int Mp4MuteEx(String path, boolean mute) {
      return ACMEJNI.MediaEngine_Mp4MuteEx(this.swigCPtr, this, path, mute);
  }

  /**
   * The two Mp4Open overloads map to distinct native entry points (__SWIG_0 with needAudio,
   * __SWIG_1 without), so the shorter form does not delegate to the longer one.
   */
  @Override
  public int Mp4Open(String path, View video, int needAudio) {
      return ACMEJNI.MediaEngine_Mp4Open__SWIG_0(this.swigCPtr, this, path, video, needAudio);
  }

  @Override
  public int Mp4Open(String path, View video) {
      return ACMEJNI.MediaEngine_Mp4Open__SWIG_1(this.swigCPtr, this, path, video);
  }

  /**
   * Width and height go through unchanged, along with the data callback's native pointer and Java
   * object.
   */
  @Override
  public int Mp4OpenEx(String id, View video, int width, int height, EngineVideoDataCallback callback) {
      return ACMEJNI.MediaEngine_Mp4OpenEx(this.swigCPtr, this, id, video, width, height, EngineVideoDataCallback.getCPtr(callback), callback);
  }

  @Override
  public int Mp4Pause() {
      return ACMEJNI.MediaEngine_Mp4Pause(this.swigCPtr, this);
  }

  @Override
  public int Mp4PauseEx(String path) {
      return ACMEJNI.MediaEngine_Mp4PauseEx(this.swigCPtr, this, path);
  }

  @Override
  public int Mp4Resume() {
      return ACMEJNI.MediaEngine_Mp4Resume(this.swigCPtr, this);
  }

  @Override
  public int Mp4ResumeEx(String path) {
      return ACMEJNI.MediaEngine_Mp4ResumeEx(this.swigCPtr, this, path);
  }

  @Override
  public int Mp4Seek(int seek) {
      return ACMEJNI.MediaEngine_Mp4Seek__SWIG_0(this.swigCPtr, this, seek);
  }

  @Override
  public int Mp4SeekEx(String path, int seek) {
      return ACMEJNI.MediaEngine_Mp4SeekEx(this.swigCPtr, this, path, seek);
  }

  @Override
  public int Mp4Stop() {
      return ACMEJNI.MediaEngine_Mp4Stop(this.swigCPtr, this);
  }
  
  @Override
  public int Mp4StopEx(String path) {
      return ACMEJNI.MediaEngine_Mp4StopEx(this.swigCPtr, this, path);
  }

  @Override
  public void MuteMic(boolean mute) {
      ACMEJNI.MediaEngine_MuteMic(this.swigCPtr, this, mute);
  }

  @Override
  public void MuteSpeaker(boolean mute) {
      ACMEJNI.MediaEngine_MuteSpeaker(this.swigCPtr, this, mute);
  }

  @Override
  public int MuteUser(String uid, boolean mute) {
      return ACMEJNI.MediaEngine_MuteUser(this.swigCPtr, this, uid, mute);
  }

  @Override
  public int OpenCamera() {
      return ACMEJNI.MediaEngine_OpenCamera(this.swigCPtr, this);
  }

  @Override
  public int OpenExternalCapture() {
      return ACMEJNI.MediaEngine_OpenExternalCapture(this.swigCPtr, this);
  }

  @Override
  public int OpenMic() {
      return ACMEJNI.MediaEngine_OpenMic(this.swigCPtr, this);
  }

  @Override
  public void PauseVideo(boolean pause) {
      ACMEJNI.MediaEngine_PauseVideo(this.swigCPtr, this, pause);
  }

  @Override
  public int PublishAudio() {
      return ACMEJNI.MediaEngine_PublishAudio(this.swigCPtr, this);
  }

  @Override
  public int ResetEncodeResolution(int width, int height) {
      return ACMEJNI.MediaEngine_ResetEncodeResolution(this.swigCPtr, this, width, height);
  }

  @Override
  public int ResetVideoCpuSpeed(int perfermance_level) {
      return ACMEJNI.MediaEngine_ResetVideoCpuSpeed(this.swigCPtr, this, perfermance_level);
  }

  @Override
  public int SendMsg(int type, String msgId, String msg) {
      return ACMEJNI.MediaEngine_SendMsg(this.swigCPtr, this, type, msgId, msg);
  }

  @Override
  public int SendTextMessage(String msg) {
      return ACMEJNI.MediaEngine_SendTextMessage(this.swigCPtr, this, msg);
  }

  @Override
  public int SetCameraDevice(int cameraId) {
      return ACMEJNI.MediaEngine_SetCameraDevice(this.swigCPtr, this, cameraId);
  }

  @Override
  public void SetEcho(boolean echo) {
      ACMEJNI.MediaEngine_SetEcho(this.swigCPtr, this, echo);
  }

  @Override
  public void SetIdentify(int identify) {
      ACMEJNI.MediaEngine_SetIdentify(this.swigCPtr, this, identify);
  }

  /**
   * The superclass runs first in every case. The native speaker switch happens only after
   * Initialize has stored a Context, and only while Bluetooth SCO is off. For example, enabling
   * the loudspeaker while audio is routed over Bluetooth SCO leaves native routing untouched.
   */
  @Override
  public void SetLoudSpeakerStatus(boolean enabled) {
      super.SetLoudSpeakerStatus(enabled);
      if (mContext != null) {
          AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
          if (!audioManager.isBluetoothScoOn()) {
              ACMEJNI.MediaEngine_SetLoudSpeakerStatus(this.swigCPtr, this, enabled);
          }
      }
  }

  @Override
  public int SetMicEnhanceLevel(int level) {
      return ACMEJNI.MediaEngine_SetMicEnhanceLevel(this.swigCPtr, this, level);
  }

  @Override
  public int SetSdkAutoSwitchThreshold(SdkAutoSwitchThreshold threshold) {
      return ACMEJNI.MediaEngine_SetSdkAutoSwitchThreshold(this.swigCPtr, this, SdkAutoSwitchThreshold.getCPtr(threshold), threshold);
  }

  @Override
  public int SetVideoRotation(VideoRotation r) {
      return ACMEJNI.MediaEngine_SetVideoRotation(this.swigCPtr, this, r.swigValue());
  }

  /**
   * Agora's native libraries are initialized on every call, before the native StartLive runs.
   */
  @Override
  public int StartLive(String url, String publishToken) {
      RtcEngineImpl.initializeNativeLibs();
      return ACMEJNI.MediaEngine_StartLive(this.swigCPtr, this, url, publishToken);
  }

  /**
   * Stops any live render for the id before starting a new one, so repeated calls for the same id
   * always pass through a stop first. The native results are ignored and 0 is always returned.
   */
  @Override
  public int StartLiveRender(String id, View video) {
      ACMEJNI.MediaEngine_StopLiveRender(this.swigCPtr, this, id);
      ACMEJNI.MediaEngine_StartLiveRender(this.swigCPtr, this, id, video);
      return 0;
  }

  @Override
  public int StartLocalVideoExternalRender(VideoType video_type, EngineVideoDataCallback callback) {
      return ACMEJNI.MediaEngine_StartLocalVideoExternalRender(this.swigCPtr, this, video_type.swigValue(), EngineVideoDataCallback.getCPtr(callback), callback);
  }

  /**
   * Each array argument crosses as its native pointer plus its Java wrapper. The arrays are passed
   * as given, with no length or null checks here.
   */
  @Override
  public int StartMergeAVToMp4(String dst_path, StringArray in_paths, Int32Array offsets, StringArray mute_paths) {
      return ACMEJNI.MediaEngine_StartMergeAVToMp4(this.swigCPtr, this, dst_path, StringArray.getCPtr(in_paths), in_paths, Int32Array.getCPtr(offsets), offsets, StringArray.getCPtr(mute_paths), mute_paths);
  }

  @Override
  public int StartMic() {
      return ACMEJNI.MediaEngine_StartMic(this.swigCPtr, this);
  }

  @Override
  public int StartMicTest() {
      return ACMEJNI.MediaEngine_StartMicTest(this.swigCPtr, this);
  }

  @Override
  public int StartPlayFile(String path, int param, boolean syncPlay) {
      return ACMEJNI.MediaEngine_StartPlayFile(this.swigCPtr, this, path, param, syncPlay);
  }

  @Override
  public int StartPlayFileEx(String path, int param, boolean syncPlay) {
      return ACMEJNI.MediaEngine_StartPlayFileEx(this.swigCPtr, this, path, param, syncPlay);
  }

  @Override
  public int StartPlayoutTest(String path) {
      return ACMEJNI.MediaEngine_StartPlayoutTest(this.swigCPtr, this, path);
  }

  @Override
  public int StartPreview(View video) {
      return ACMEJNI.MediaEngine_StartPreview(this.swigCPtr, this, video);
  }

  /**
   * The overloads map to separate native entry points, __SWIG_0 with param and __SWIG_1 without.
   */
  @Override
  public int StartRecordAudio(String path, int param) {
      return ACMEJNI.MediaEngine_StartRecordAudio__SWIG_0(this.swigCPtr, this, path, param);
  }

  @Override
  public int StartRecordAudio(String path) {
      return ACMEJNI.MediaEngine_StartRecordAudio__SWIG_1(this.swigCPtr, this, path);
  }

  @Override
  public int StartRemoteVideoExternalRender(String id, VideoType video_type, EngineVideoDataCallback callback) {
      return ACMEJNI.MediaEngine_StartRemoteVideoExternalRender(this.swigCPtr, this, id, video_type.swigValue(), EngineVideoDataCallback.getCPtr(callback), callback);
  }

  /**
   * Uses the same stop-then-start order as StartLiveRender, here for the normal render calls. It
   * always returns 0 and logs after binding.
   */
  @Override
  public int StartRender(String id, View video) {
      ACMEJNI.MediaEngine_StopRender(this.swigCPtr, this, id);
      ACMEJNI.MediaEngine_StartRender(this.swigCPtr, this, id, video);
      Log.d(TAG, "StartRender TextureView surfaceTexture already available");
      return 0;
  }

  /**
   * Counterpart of StartRender that uses the screen render native calls, with the same
   * stop-then-start order and fixed 0 result.
   */
  @Override
  public int StartRenderScreen(String id, View video) {
      ACMEJNI.MediaEngine_StopRenderScreen(this.swigCPtr, this, id);
      ACMEJNI.MediaEngine_StartRenderScreen(this.swigCPtr, this, id, video);
      Log.d(TAG, "StartRenderScreen TextureView surfaceTexture already available");
      return 0;
  }

  @Override
  public void StopLive(String url) {
      ACMEJNI.MediaEngine_StopLive(this.swigCPtr, this, url);
  }

  @Override
  public void StopLiveRender(String id) {
      ACMEJNI.MediaEngine_StopLiveRender(this.swigCPtr, this, id);
  }

  @Override
  public int StopLocalVideoExternalRender() {
      return ACMEJNI.MediaEngine_StopLocalVideoExternalRender(this.swigCPtr, this);
  }

  @Override
  public int StopMergeAVToMp4() {
      return ACMEJNI.MediaEngine_StopMergeAVToMp4(this.swigCPtr, this);
  }

  @Override
  public int StopMic() {
      return ACMEJNI.MediaEngine_StopMic(this.swigCPtr, this);
  }

  @Override
  public void StopMicTest() {
      ACMEJNI.MediaEngine_StopMicTest(this.swigCPtr, this);
  }

  @Override
  public void StopPlayFile() {
      ACMEJNI.MediaEngine_StopPlayFile(this.swigCPtr, this);
  }

  @Override
  public void StopPlayFileEx(String path) {
      ACMEJNI.MediaEngine_StopPlayFileEx(this.swigCPtr, this, path);
  }

  /**
   * The no-argument form passes a null path to the same native function that
   * StopPlayFileEx(String) uses.
   */
  @Override
  public void StopPlayFileEx() {
      ACMEJNI.MediaEngine_StopPlayFileEx(this.swigCPtr, this, null);
  }

  @Override
  public void StopPlayoutTest() {
      ACMEJNI.MediaEngine_StopPlayoutTest(this.swigCPtr, this);
  }

  @Override
  public int StopPreview() {
      return ACMEJNI.MediaEngine_StopPreview(this.swigCPtr, this);
  }

  @Override
  public void StopRecordAudio() {
      ACMEJNI.MediaEngine_StopRecordAudio(this.swigCPtr, this);
  }

  @Override
  public int StopRemoteVideoExternalRender(String id) {
      return ACMEJNI.MediaEngine_StopRemoteVideoExternalRender(this.swigCPtr, this, id);
  }

  @Override
  public void StopRender(String id) {
      ACMEJNI.MediaEngine_StopRender(this.swigCPtr, this, id);
  }

  @Override
  public void StopRenderScreen(String id) {
      ACMEJNI.MediaEngine_StopRenderScreen(this.swigCPtr, this, id);
  }

  /**
   * Tears down through a static native call that takes no engine pointer. It does not clear
   * swigCPtr, so the wrapper still holds the address afterwards.
   */
  @Override
  public void Terminate() {
      ACMEJNI.MediaEngine_TerminateSdk();
  }

  @Override
  public int UnPublishAudio() {
      return ACMEJNI.MediaEngine_UnPublishAudio(this.swigCPtr, this);
  }

  @Override
  public boolean isMicOpened() {
      return ACMEJNI.MediaEngine_isMicOpened(this.swigCPtr, this);
  }

  /**
   * These static methods act on native global state and need no instance.
   */
  public static short CurrentSDK() {
    return ACMEJNI.MediaEngine_CurrentSDK();
  }

  /**
   * The listener goes across as its native pointer, read through EngineEventListener.getCPtr,
   * along with the Java object.
   */
  public static int Init(EngineEventListenerWrapper listener) {
      return ACMEJNI.MediaEngine_Init__SWIG_0(EngineEventListener.getCPtr(listener), listener);
  }

  /**
   * A native pointer of 0 yields null, so callers must check before use. Otherwise the wrapper is
   * created with ownership false, so delete() never frees the native engine.
   */
  public static MediaEngine SDK() {
      long cPtr = ACMEJNI.MediaEngine_SDK();
      return (cPtr == 0) ? null : new ACME(cPtr, false);
  }

  public static void SupportedSDKs(UInt8Array sdks) {
    ACMEJNI.MediaEngine_SupportedSDKs(UInt8Array.getCPtr(sdks), sdks);
  }

  public static void UnInit() {
    ACMEJNI.MediaEngine_UnInit();
  }

  public static int UseSdk(short sdk) {
    return ACMEJNI.MediaEngine_UseSdk(sdk);
  }

  /**
   * Synchronized so that concurrent calls cannot both free. The ownership flag is cleared before
   * the native delete, so a repeated call never frees twice, and the pointer is zeroed whether or
   * not this wrapper owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_MediaEngine(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Runs delete() when the garbage collector finalizes the wrapper, so an owned native object is
   * freed even without an explicit delete call.
   */
  protected void finalize() {
    this.delete();
  }

  @Override
  public void enableRemoteVideoSuperResolution(boolean enable) {
    ACMEJNI.EnableRemoteVideoSuperResolution(this.swigCPtr, this, enable);
  }

}

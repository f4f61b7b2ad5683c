/*
 * Static methods manage one engine through ACME, while the abstract instance methods are the
 * operations each engine provides: opening devices, rendering into Views, MP4 and file playback,
 * recording, live streams and session entry. Init and UnInit share the static listener under the
 * class lock; the remaining static calls are not synchronized. Most instance methods return an int
 * status, whose meaning the engine defines.
 */
package com.gardenor.blitz;

import android.content.Context;
import android.view.View;

/**
 * The media engine's interface. One process-wide engine: Init registers the event handler,
 * UseSdk picks the transport, InitializeSdk starts it, SDK() returns the instance to call, and
 * TerminateSdk / UnInit tear it down. Events reach the handler typed (see EngineEventHandler).
 */
public abstract class MediaEngine {
  /**
   * Kept so that the native listener is not collected while the engine may still call it.
   */
  private static EngineEventListenerWrapper listener;
  /**
   * Written here only by SetLoudSpeakerStatus; protected so engines can read the last requested
   * route.
   */
  protected boolean loudSpeakerOn;

  /**
   * The wrapper is stored in the static field before ACME.Init runs, so it is already referenced
   * when the engine first gets it; ACME's result is returned unchanged.
   */
  public static synchronized int Init(EngineEventHandler handler) {
    listener = new EngineEventListenerWrapper(handler);
    return ACME.Init(listener);
  }

  /**
   * ACME.UnInit runs before the listener is deleted, so the listener is still live while the
   * engine shuts down; the null check makes UnInit without Init, or a second UnInit, skip the
   * delete.
   */
  public static synchronized void UnInit() {
    ACME.UnInit();
    if (listener != null) {
      listener.delete();
      listener = null;
    }
  }

  /**
   * Returns ACME's result unchanged; CurrentSDK reads the selection back.
   */
  public static int UseSdk(short sdk) {
    return ACME.UseSdk(sdk);
  }

  public static short CurrentSDK() {
    return ACME.CurrentSDK();
  }

  /**
   * Returns -1 when SDK() gives null; otherwise the instance's own Initialize result.
   */
  public static int InitializeSdk(EngineConfig config, Context context) {
    MediaEngine sdk = SDK();
    return sdk == null ? -1 : sdk.Initialize(config, context);
  }

  /**
   * Calls the native entry directly instead of going through SDK(), unlike InitializeSdk.
   */
  public static void TerminateSdk() {
    ACMEJNI.MediaEngine_TerminateSdk();
  }

  /**
   * InitializeSdk treats a null result as no engine, so other callers should check for null too.
   */
  public static MediaEngine SDK() {
    return ACME.SDK();
  }

  public abstract void Action(String params);

  public abstract int ActvAIPlay(String params, int overMute);

  public abstract int ActvAIResourceList(String params);

  public abstract int ActvAISetPause(String params, boolean pause);

  public abstract int ActvAIStop(String params);

  public abstract int ActvPlay(String params);

  public abstract int ActvResourceList(String params);

  public abstract int ActvSetPause(String params, boolean pause);

  public abstract int ActvStop(String params);

  public abstract int ChangeMirrorMode(boolean mirrorMode);

  public abstract int ChangeMode(AVMode mode);

  public abstract int ChangeRender(String id, View video);

  public abstract int CloseCamera();

  public abstract int CloseExternalCapture();

  public abstract int CloseMic();

  public abstract int DeliverExternalFrame(VideoType frame_origin, SWIGTYPE_p_unsigned_char data, int frame_id, int width, int height);

  public abstract void EnableAudioDataCallback(boolean enable, ProcessingTypes processing_type, EngineAudioDataCallback callback);

  public abstract void EnableAudioEvent(boolean enable);

  public abstract void EnableRemoteVideoProcessCallback(boolean enable, String userId, EngineRemoteVideoProcessCallback callback);

  public abstract void enableRemoteVideoSuperResolution(boolean enable);

  public abstract void EnableRenderEvent(boolean enable);

  public abstract void EnableSpeedMonitor(boolean enable);

  public abstract void EnableVideoProcessCallback(boolean enable, EngineVideoProcessCallback callback);

  public abstract void EnableVoiceLevelEvent(boolean enable);

  public abstract int EnterSession(String channelId, SessionSettingArray sessoinArray);

  /**
   * Fills the array the caller passes instead of returning a new one, so the caller creates and
   * keeps it.
   */
  public abstract void GetCameraDevices(DeviceInfoArray cameras);

  public abstract int GetIdentify();

  /**
   * Same pattern: the caller's MediaStatistics is filled and the int is a status.
   */
  public abstract int GetMediaStatistics(MediaStatistics statistics);

  public abstract boolean GetSelfDenoiseStatus();

  public abstract SessionState GetSessionState();

  public abstract int Initialize(EngineConfig config, Context context);

  public abstract boolean isMicOpened();

  public abstract void LeaveSession();

  public abstract AVMode Mode();

  public abstract int Mp4GetDuration();

  public abstract int Mp4GetDurationEx(String path);

  public abstract int Mp4GetPlayPosition();

  public abstract int Mp4GetPlayPositionEx(String path);

  public abstract int Mp4Mute(boolean mute);

  public abstract int Mp4MuteEx(String path, boolean mute);

  public abstract int Mp4Open(String path, View video);

  public abstract int Mp4Open(String path, View video, int needAudio);

  public abstract int Mp4OpenEx(String id, View video, int width, int height, EngineVideoDataCallback callback);

  public abstract int Mp4Pause();

  public abstract int Mp4PauseEx(String path);

  public abstract int Mp4Resume();

  public abstract int Mp4ResumeEx(String path);

  public abstract int Mp4Seek(int seek);

  public abstract int Mp4SeekEx(String path, int seek);

  public abstract int Mp4Stop();

  public abstract int Mp4StopEx(String path);

  public abstract void MuteMic(boolean mute);

  public abstract void MuteSpeaker(boolean mute);

  public abstract int MuteUser(String uid, boolean mute);

  public abstract int OpenCamera();

  public abstract int OpenExternalCapture();

  public abstract int OpenMic();

  public abstract void PauseVideo(boolean pause);

  public abstract int PublishAudio();

  public abstract int ResetEncodeResolution(int width, int height);

  public abstract int ResetVideoCpuSpeed(int perfermance_level);

  public abstract int SendMsg(int type, String msgId, String msg);

  public abstract int SendTextMessage(String msg);

  public abstract int SetCameraDevice(int cameraId);

  public abstract void SetEcho(boolean echo);

  public abstract void SetIdentify(int identify);

  /**
   * Records the requested route; engines override it to switch the audio output.
   */
  public void SetLoudSpeakerStatus(boolean enabled) {
    // Only stores the flag; an override that still wants loudSpeakerOn kept current has to call
    // this version.
    loudSpeakerOn = enabled;
  }

  public abstract int SetMicEnhanceLevel(int level);

  public abstract int SetSdkAutoSwitchThreshold(SdkAutoSwitchThreshold threshold);

  public abstract int SetVideoRotation(VideoRotation r);

  public abstract int StartLive(String url, String publishToken);

  public abstract int StartLiveRender(String id, View video);

  public abstract int StartLocalVideoExternalRender(VideoType video_type, EngineVideoDataCallback callback);

  public abstract int StartMergeAVToMp4(String dst_path, StringArray in_paths, Int32Array offsets, StringArray mute_paths);

  public abstract int StartMic();

  public abstract int StartMicTest();

  public abstract int StartPlayFile(String path, int param, boolean syncPlay);

  public abstract int StartPlayFileEx(String path, int param, boolean syncPlay);

  public abstract int StartPlayoutTest(String path);

  public abstract int StartPreview(View video);

  public abstract int StartRecordAudio(String path);

  public abstract int StartRecordAudio(String path, int param);

  public abstract int StartRemoteVideoExternalRender(String id, VideoType video_type, EngineVideoDataCallback callback);

  public abstract int StartRender(String id, View video);

  public abstract int StartRenderScreen(String id, View video);

  public abstract void StopLive(String url);

  public abstract void StopLiveRender(String id);

  public abstract int StopLocalVideoExternalRender();

  public abstract int StopMergeAVToMp4();

  public abstract int StopMic();

  public abstract void StopMicTest();

  public abstract void StopPlayFile();

  /**
   * Stops every file started with StartPlayFileEx.
   */
  public void StopPlayFileEx() {
    // The null path is what widens the call to every file, so each StopPlayFileEx(String)
    // implementation has to accept null.
    StopPlayFileEx(null);
  }

  public abstract void StopPlayFileEx(String path);

  public abstract void StopPlayoutTest();

  public abstract int StopPreview();

  public abstract void StopRecordAudio();

  public abstract int StopRemoteVideoExternalRender(String id);

  public abstract void StopRender(String id);

  public abstract void StopRenderScreen(String id);

  public abstract void Terminate();

  public abstract int UnPublishAudio();

}

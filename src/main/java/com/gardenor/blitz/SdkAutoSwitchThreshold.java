/*
 * Wraps a native threshold record whose eleven integer fields are read and written through static
 * ACMEJNI calls, each passing the stored pointer and this wrapper. Ownership decides teardown: the
 * public constructor allocates a native record and owns it, while the protected one adopts an
 * existing pointer with a caller-chosen flag. delete() frees only owned memory and then zeroes the
 * pointer, and finalize goes through the same path.
 */
package com.gardenor.blitz;

public class SdkAutoSwitchThreshold {
  /**
   * Native address of the record; 0 means there is no record, either because none was set or
   * because delete() already released it.
   */
  private long swigCPtr;
  /**
   * When true, this wrapper must free the native record; delete() clears the flag before freeing,
   * so the free happens at most once.
   */
  protected boolean swigCMemOwn;

  protected SdkAutoSwitchThreshold(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SdkAutoSwitchThreshold() {
    this(ACMEJNI.new_SdkAutoSwitchThreshold(), true);
  }

  /**
   * Lets other wrappers pass this record to native calls; a null wrapper yields address 0.
   */
  protected static long getCPtr(SdkAutoSwitchThreshold obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * The capital T means this does not override Object.toString, so string concatenation with this
   * object will not use the native text.
   */
  public String ToString() {
    return ACMEJNI.SdkAutoSwitchThreshold_ToString(swigCPtr,this);
  }

  /**
   * Synchronized so a manual call and the finalizer cannot both free the record; a second call
   * finds swigCPtr at 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ACMEJNI.delete_SdkAutoSwitchThreshold(swigCPtr);
      }
      // Zeroed even when the record is not owned, so a borrowed wrapper stops pointing at memory
      // it does not control.
      swigCPtr = 0;
    }
  }

  /**
   * Runs delete() at garbage collection if the caller never did, which frees owned records.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Each getter reads its field from native memory on every call; no value is cached on the Java
   * side.
   */
  public int getAudioExpandThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_AudioExpandThreshold_get(swigCPtr,this);
  }

  public int getAudioLevelThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_AudioLevelThreshold_get(swigCPtr,this);
  }

  public int getAudioLossrateThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_AudioLossrateThreshold_get(swigCPtr,this);
  }

  public int getAudioRttThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_AudioRttThreshold_get(swigCPtr,this);
  }

  public int getAudioSendPacketThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_AudioSendPacketThreshold_get(swigCPtr,this);
  }

  public int getCallbackTime() {
    return ACMEJNI.SdkAutoSwitchThreshold_CallbackTime_get(swigCPtr,this);
  }

  public int getChoppyJudgementStandard() {
    return ACMEJNI.SdkAutoSwitchThreshold_ChoppyJudgementStandard_get(swigCPtr,this);
  }

  public int getVideoCfrThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_VideoCfrThreshold_get(swigCPtr,this);
  }

  public int getVideoChoppyThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_VideoChoppyThreshold_get(swigCPtr,this);
  }

  public int getVideoLossrateThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_VideoLossrateThreshold_get(swigCPtr,this);
  }

  public int getVideoRttThreshold() {
    return ACMEJNI.SdkAutoSwitchThreshold_VideoRttThreshold_get(swigCPtr,this);
  }

  /**
   * Each setter writes its int into the native record at once, so later getters and any native
   * reader see the new value.
   */
  public void setAudioExpandThreshold(int audio_expand_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_AudioExpandThreshold_set(swigCPtr,this,audio_expand_threshold);
  }

  public void setAudioLevelThreshold(int audio_level_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_AudioLevelThreshold_set(swigCPtr,this,audio_level_threshold);
  }

  public void setAudioLossrateThreshold(int audio_lossrate_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_AudioLossrateThreshold_set(swigCPtr,this,audio_lossrate_threshold);
  }

  public void setAudioRttThreshold(int audio_rtt_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_AudioRttThreshold_set(swigCPtr,this,audio_rtt_threshold);
  }

  public void setAudioSendPacketThreshold(int audio_send_packet_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_AudioSendPacketThreshold_set(swigCPtr,this,audio_send_packet_threshold);
  }

  public void setCallbackTime(int callback_time) {
    ACMEJNI.SdkAutoSwitchThreshold_CallbackTime_set(swigCPtr,this,callback_time);
  }

  public void setChoppyJudgementStandard(int choppy_judgement_standard) {
    ACMEJNI.SdkAutoSwitchThreshold_ChoppyJudgementStandard_set(swigCPtr,this,choppy_judgement_standard);
  }

  public void setVideoCfrThreshold(int video_cfr_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_VideoCfrThreshold_set(swigCPtr,this,video_cfr_threshold);
  }

  public void setVideoChoppyThreshold(int video_choppy_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_VideoChoppyThreshold_set(swigCPtr,this,video_choppy_threshold);
  }

  public void setVideoLossrateThreshold(int video_lossrate_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_VideoLossrateThreshold_set(swigCPtr,this,video_lossrate_threshold);
  }

  public void setVideoRttThreshold(int video_rtt_threshold) {
    ACMEJNI.SdkAutoSwitchThreshold_VideoRttThreshold_set(swigCPtr,this,video_rtt_threshold);
  }

}

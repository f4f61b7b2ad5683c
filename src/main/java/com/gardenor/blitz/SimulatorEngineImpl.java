/*
 * Implements MediaEngine with fixed answers and no media work: each override either does nothing
 * or returns a constant. Most int methods report SIMU_FAILED, so callers that check results see
 * each operation fail. A few report success instead: GetIdentify, StartMicTest, the talker
 * overload of StartRecordAudio, the Ex MP4 calls, the MP4 merge calls and
 * SetSdkAutoSwitchThreshold, and isMicOpened reports true. GetSessionState and Mode return null.
 * No state is kept between calls, so call order changes nothing.
 */
package com.gardenor.blitz;

import android.content.Context;
import android.view.View;

/**
 * 模拟引擎类
 */
@SuppressWarnings("ALL")
class SimulatorEngineImpl extends MediaEngine {
	/**
	 * Success code, equal to 0, the same value that SetSdkAutoSwitchThreshold returns as a
	 * literal.
	 */
	final static int SIMU_OK = 0;
	/**
	 * Failure code; the Actv methods return the literal -1, which equals this value.
	 */
	final static int SIMU_FAILED = -1;

	@Override
	public int Initialize(EngineConfig config, Context context) {
		// Initialization fails, and neither the config nor the context is stored.
		return SIMU_FAILED;
	}
	@Override
	public void Terminate() {
	}
	@Override
	public int EnterSession(String session_id, SessionSettingArray settings) {
		// Session entry fails and the settings are never read.
		return SIMU_FAILED;
	}
	@Override
	public void LeaveSession() {
	}
	@Override
	public SessionState GetSessionState() {
		// Callers get null rather than a SessionState such as SESSION_STATE_INIT, so they must
		// check the result before using it.
		return null;
	}
	@Override
	public int PublishAudio() {
		return SIMU_FAILED;
	}
	@Override
	public int UnPublishAudio() {
		return SIMU_FAILED;
	}
	/**
	 * The identity is not stored, so GetIdentify returns 0 whatever value was set.
	 */
	@Override
	public void SetIdentify(int identify) {
	}
	@Override
	public int GetIdentify() {
		return SIMU_OK;
	}

	@Override
	public int StartPreview(View view)  {
		return SIMU_FAILED;
	}
	@Override
	public int StartRender(String uid, View view)  {
		return SIMU_FAILED;
	}
	@Override
	public void StopRender(String uid) {

	}
	@Override
	public int StartRenderScreen(String uid, View view)  {
		return SIMU_FAILED;
	}
	@Override
	public void StopRenderScreen(String uid) {
	}
	@Override
	public int StopPreview() {
		return SIMU_FAILED;
	}
	@Override
	public int OpenCamera()  {
		return SIMU_FAILED;
	}
	@Override
	public int CloseCamera() {
		return SIMU_FAILED;
	}
	@Override
	public boolean GetSelfDenoiseStatus() {
		return false;
	}
	@Override
	public void SetEcho(boolean enable) {
	}
	@Override
	public void GetCameraDevices(DeviceInfoArray deviceInfos) {
		// deviceInfos is left untouched, so the caller sees the array exactly as it passed it in.
		return ;
	}
	@Override
	public int SetCameraDevice(int index)  {
		return SIMU_FAILED;
	}
	@Override
	public int ChangeRender(String uid, View view) {
		return SIMU_FAILED;
	}
	@Override
	public int OpenMic() {
		return SIMU_FAILED;
	}
	@Override
	public int CloseMic() {
		return SIMU_FAILED;
	}
	@Override
	public int StartMicTest() {
		// The mic test reports success even though OpenMic and StartMic report failure.
		return SIMU_OK;
	}
	@Override
	public void StopMicTest() {}
	@Override
	public int StartPlayoutTest(String file) {
		return SIMU_FAILED;
	}
	@Override
	public void StopPlayoutTest() {

	}
	@Override
	public void MuteMic(boolean ismute) {

	}
	@Override
	public void MuteSpeaker(boolean ismute) {

	}
	@Override
	public int MuteUser(String user_id, boolean ismute) {
		return SIMU_FAILED;
	}
	@Override
	public int SetMicEnhanceLevel(int level) {
		return SIMU_FAILED;
	}
	@Override
	public int SetVideoRotation(VideoRotation rotation) {
		return SIMU_FAILED;
	}
	@Override
	public int ChangeMode(AVMode mode) {
		return SIMU_FAILED;
	}
	@Override
	public AVMode Mode() {
		// Returns null rather than an AVMode; callers must guard before dereferencing the result.
		return null;
	}
	@Override
	public int ChangeMirrorMode(boolean is_mirror) {
		return SIMU_FAILED;
	}
	@Override
	public int StartLive(String code, String live_off_url) {
		return SIMU_FAILED;
	}
	@Override
	public int StartLiveRender(String liveurl, View view)  {
		return SIMU_FAILED;
	}
	@Override
	public void StopLiveRender(String liveurl) {

	}
	@Override
	public void StopLive(String live_off_url) {

	}
	@Override
	public int ResetEncodeResolution(int width, int height) {
		return SIMU_FAILED;
	}
	@Override
	public void EnableAudioEvent(boolean is_enable) {

	}
	@Override
	public void EnableVoiceLevelEvent(boolean is_enable) {

	}
	@Override
	public void EnableRenderEvent(boolean is_enable) {

	}
	@Override
	public void EnableSpeedMonitor(boolean is_enable) {

	}
	@Override
	public int SendMsg(int type, String key, String value) {
		return SIMU_FAILED;
	}

	@Override
	public void Action(String action) {
	}

	@Override
	public void enableRemoteVideoSuperResolution(boolean enable) {
	}

	@Override
	public void SetLoudSpeakerStatus(boolean enable) {
	}
	@Override
	public void PauseVideo(boolean is_pause) {
	}

	@Override
	public int ActvAIPlay(String actvId, int actvT) {
		return -1;
	}

	@Override
	public int ActvAISetPause(String actvId, boolean isPause) {
		return -1;
	}

	public int ActvAIStop(String actvId) {
		return -1;
	}
	public int ActvAIResourceList(String resId) {
		return -1;
	}

	public int ActvPlay(String actvId) {
		return -1;
	}

	public int ActvSetPause(String actvId, boolean isPause) {
		return -1;
	}
	public int ActvStop(String actvId) {
		return -1;
	}
	public int ActvResourceList(String resId) {
		return -1;
	}

	public int SetSdkAutoSwitchThreshold(SdkAutoSwitchThreshold threshold) {
		// Accepts any threshold, null included, and reports success without reading it.
		return 0;
	}

	public int Mp4Open(String mp4Path, android.view.View view) {
		return SIMU_FAILED;
	}
	public int Mp4Seek(int pos) {
		return SIMU_FAILED;
	}
	public int Mp4Pause() {
		return SIMU_FAILED;
	}
	public int Mp4Resume() {
		return SIMU_FAILED;
	}
	public int Mp4Mute(boolean is_mute) {
		return SIMU_FAILED;
	}
	public int Mp4Stop() {
		return SIMU_FAILED;
	}
	public int Mp4GetDuration() {
		return SIMU_FAILED;
	}
	public int Mp4GetPlayPosition() {
		return SIMU_FAILED;
	}

	/**
	 * The overload with loop_times fails just like the two-argument Mp4Open.
	 */
	@Override
	public int Mp4Open(String mp4Path, android.view.View view, int loop_times) {
		return SIMU_FAILED;
	}

	@Override
	public int Mp4OpenEx(String url, android.view.View view, int fps, int loop_times, EngineVideoDataCallback callback) {
		// The Ex MP4 calls from here through Mp4StopEx all return SIMU_OK. So Mp4GetDurationEx and
		// Mp4GetPlayPositionEx yield 0, and the callback passed here is never invoked.
		return SIMU_OK;
	}

	@Override
	public int Mp4PauseEx(String url) {
		return SIMU_OK;
	}

	@Override
	public int Mp4ResumeEx(String url) {
		return SIMU_OK;
	}

	@Override
	public int Mp4MuteEx(String url, boolean ismute) {
		return SIMU_OK;
	}

	@Override
	public int Mp4GetDurationEx(String url) {
		return SIMU_OK;
	}

	@Override
	public int Mp4GetPlayPositionEx(String url) {
		return SIMU_OK;
	}

	@Override
	public int Mp4SeekEx(String url, int pos) {
		return SIMU_OK;
	}
	@Override
	public int Mp4StopEx(String url) {
		return SIMU_OK;
	}

	@Override
	public int StartRecordAudio(String dir) {
		// Recording without a talker fails, while the overload that takes a talker reports success
		// but records nothing.
		return SIMU_FAILED;
	}

	@Override
	public int StartRecordAudio(String dir, int talker) {
		return SIMU_OK;
	}

	@Override
	public void StopRecordAudio() {
	}

	@Override
	public int OpenExternalCapture() {
		return SIMU_FAILED;
	}

	@Override
	public int CloseExternalCapture() {
		return SIMU_FAILED;
	}

	@Override
	public int DeliverExternalFrame(VideoType type, SWIGTYPE_p_unsigned_char data, int width, int height, int rotation) {
		// data is never read, so frames delivered here are dropped.
		return SIMU_FAILED;
	}

	@Override
	public int StartMic() {
		return SIMU_FAILED;
	}

	@Override
	public int StopMic() {
		return SIMU_FAILED;
	}

	@Override
	public int StartPlayFile(String file, int repeats, boolean type) {
		return SIMU_FAILED;
	}

	@Override
	public void StopPlayFile() {
	}

	@Override
	public int StartPlayFileEx(String file, int repeats, boolean type) {
		return SIMU_FAILED;
	}

	@Override
	public void StopPlayFileEx(String file) {
	}

	@Override
	public int StartLocalVideoExternalRender(VideoType type, EngineVideoDataCallback callback) {
		return SIMU_FAILED;
	}
	@Override
	public int StopLocalVideoExternalRender() {
		return SIMU_FAILED;
	}
	@Override
	public int StartRemoteVideoExternalRender(String uid, VideoType type, EngineVideoDataCallback callback) {
		return SIMU_FAILED;
	}
	@Override
	public int StopRemoteVideoExternalRender(String uid) {
		return SIMU_FAILED;
	}
	/**
	 * The callbacks passed to the Enable...Callback methods are not stored, so they never fire.
	 */
	@Override
	public void EnableVideoProcessCallback(boolean is_enable, EngineVideoProcessCallback callback) {
	}
	@Override
	public void EnableRemoteVideoProcessCallback(boolean is_enable, String uid, EngineRemoteVideoProcessCallback callback) {
	}
	@Override
	public void EnableAudioDataCallback(boolean is_enable, ProcessingTypes type, EngineAudioDataCallback callback) {
	}
	@Override
	public int GetMediaStatistics(MediaStatistics statistics) {
		return SIMU_FAILED;
	}

	@Override
	public int ResetVideoCpuSpeed(int cpusspeed) {
		return SIMU_FAILED;
	}
	@Override
	public int SendTextMessage(String message) {
		return SIMU_FAILED;
	}
	@Override
	public int StartMergeAVToMp4(String mp4path, StringArray pcmfiles, Int32Array offsets, StringArray directions) {
		// Merging reports success without creating mp4path or reading the pcm files, offsets or
		// directions.
		return SIMU_OK;
	}
	@Override
	public int StopMergeAVToMp4() {
		return SIMU_OK;
	}

	@Override
	public boolean isMicOpened() {
		// Reports the mic as open even though OpenMic and StartMic return SIMU_FAILED.
		return true;
	}
}

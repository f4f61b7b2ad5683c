/*
 * Abstract camera stream for calls that implements the RTC SDK camera output stream interface by
 * redeclaring its methods as abstract, so this class adds no behavior and a concrete subclass must
 * supply each one. Callers reach it through RCCallAudioVideoStream.getCameraOutputStream(). The
 * methods fall into groups: starting and stopping capture, switching cameras, video and watermark
 * settings, torch, exposure, focus and zoom controls with matching capability queries, mirroring,
 * and tiny-stream settings.
 */
package cn.rongcloud.calllib.api;

import android.graphics.Bitmap;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCRect;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import java.util.Map;

public abstract class RCCallCameraOutputStream implements
		RCRTCCameraOutputStream {

	/**
	 * This startCamera form takes the facing value and a forceRecreate flag, while the
	 * callback-only form leaves both to the implementation; both report back through the Boolean
	 * data callback, not a return value.
	 */
	@Override
	public abstract void startCamera(int faceing, boolean forceRecreate, IRCRTCResultDataCallback<Boolean> callback);

	@Override
	public abstract void startCamera(IRCRTCResultDataCallback<Boolean> callback);

	/**
	 * stopCamera comes with and without a completion callback, and only the second form can report
	 * completion.
	 */
	@Override
	public abstract void stopCamera();

	@Override
	public abstract void stopCamera(IRCRTCResultCallback callback);

	@Override
	public abstract void switchCamera(CameraVideoCapturer.CameraSwitchHandler switchHandler);

	@Override
	public abstract void switchCamera(int faceing, boolean forceRecreate, CameraVideoCapturer.CameraSwitchHandler switchHandler);

	@Override
	public abstract void setVideoConfig(RCRTCVideoStreamConfig config);

	@Override
	public abstract boolean setWatermark(Bitmap watermark, RCRTCRect roi);

	@Override
	public abstract void setCameraDisplayOrientation(int rotate);

	@Override
	public abstract void setFrameOrientation(int orientation);

	@Override
	public abstract void setVideoFrameListener(IRCRTCVideoOutputFrameListener videoFrameCallback);

	@Override
	public abstract boolean enableCameraTorch(boolean enableTorch);

	@Override
	public abstract boolean isCameraTorchSupported();

	@Override
	public abstract boolean isCameraExposurePositionSupported();

	@Override
	public abstract boolean setCameraExposurePositionInPreview(float x, float y);

	@Override
	public abstract boolean isCameraFocusSupported();

	@Override
	public abstract boolean setCameraFocusPositionInPreview(float x, float y);

	@Override
	public abstract boolean isCameraZoomSupported();

	@Override
	public abstract float getCameraMaxZoomFactor();

	@Override
	public abstract boolean setCameraZoomFactor(float factor);

	@Override
	public abstract void setPreviewMirror(boolean enable);

	@Override
	public abstract boolean isPreviewMirror();

	@Override
	public abstract void setEncoderMirror(boolean enable);

	@Override
	public abstract boolean isEncoderMirror();

	@Override
	public abstract boolean isFrontCamera();

	@Override
	public abstract boolean setCustomizedCameraParameter(Map<String, String> configMap);

	@Override
	public abstract void notifyCameraStatus(boolean isEnable);

	/**
	 * The justStartCamera and justStopCamera methods mirror the start and stop signatures one for
	 * one; how they behave is up to the subclass.
	 */
	@Override
	public abstract void justStartCamera(int faceing, boolean forceRecreate, IRCRTCResultDataCallback<Boolean> callback);

	@Override
	public abstract void justStartCamera(IRCRTCResultDataCallback<Boolean> callback);

	@Override
	public abstract void justStopCamera(IRCRTCResultCallback callback);

	/**
	 * enableTinyStream switches the tiny stream on or off, and its config is written and read
	 * through the pair below, where the setter returns a boolean.
	 */
	@Override
	public abstract void enableTinyStream(boolean enable);

	@Override
	public abstract boolean setTinyVideoConfig(RCRTCVideoStreamConfig config);

	@Override
	public abstract RCRTCVideoStreamConfig getTinyVideoConfig();
}

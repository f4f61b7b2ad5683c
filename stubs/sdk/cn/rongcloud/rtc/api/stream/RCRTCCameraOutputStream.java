/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the camera stream.
 */
package cn.rongcloud.rtc.api.stream;

import android.hardware.camera2.CaptureRequest;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import java.util.Map;

public interface RCRTCCameraOutputStream extends RCRTCVideoOutputStream {

    void startCamera(IRCRTCResultDataCallback<Boolean> callback);

    void startCamera(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> callback);

    void justStartCamera(IRCRTCResultDataCallback<Boolean> callback);

    void justStartCamera(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> callback);

    void stopCamera();

    void stopCamera(IRCRTCResultCallback callback);

    void justStopCamera(IRCRTCResultCallback callback);

    void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler);

    void switchCamera(int cameraId, boolean mirror, CameraVideoCapturer.CameraSwitchHandler handler);

    boolean isCapturing();

    boolean isFrontCamera();

    void setCameraDisplayOrientation(int degree);

    void setFrameOrientation(int rotation);

    boolean enableCameraTorch(boolean enable);

    boolean isCameraTorchSupported();

    boolean isCameraExposurePositionSupported();

    boolean setCameraExposurePositionInPreview(float x, float y);

    boolean isCameraFocusSupported();

    boolean setCameraFocusPositionInPreview(float x, float y);

    boolean isCameraZoomSupported();

    float getCameraMaxZoomFactor();

    boolean setCameraZoomFactor(float factor);

    void setPreviewMirror(boolean mirror);

    boolean isPreviewMirror();

    void setEncoderMirror(boolean mirror);

    boolean isEncoderMirror();

    boolean setCustomizedCameraParameter(Map<String, String> parameters);

    <T> boolean setCustomizedCamera2Parameter(Map<CaptureRequest.Key, T> parameters);

    void notifyCameraStatus(boolean isMute);
}

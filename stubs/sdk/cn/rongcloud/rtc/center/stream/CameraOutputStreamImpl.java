/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the camera stream. No camera is opened: starting and
 * stopping change the capturing state, switching flips front and back, and results arrive on
 * the engine's callback thread.
 */
package cn.rongcloud.rtc.center.stream;

import android.hardware.camera2.CaptureRequest;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

import java.util.HashMap;
import java.util.Map;

public class CameraOutputStreamImpl extends VideoOutputStreamImpl implements RCRTCCameraOutputStream {

    private volatile boolean capturing;
    private volatile boolean frontCamera = true;
    private volatile boolean previewMirror = true;
    private volatile boolean encoderMirror;
    private volatile int displayOrientation;
    private volatile int frameOrientation;
    private volatile float zoomFactor = 1f;
    private volatile boolean torch;
    private final Map<String, String> cameraParameters = new HashMap<>();

    public CameraOutputStreamImpl(String userId) {
        super(userId, DEFAULT_TAG, RCRTCType.DEFAULT, null, null);
    }

    private void start(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> callback) {
        if (cameraId >= 0) {
            frontCamera = cameraId == 1;
            previewMirror = mirror;
        }
        capturing = true;
        if (frameListener != null) {
            // One frame of the configured size passes the frame hook when capture starts.
            frameListener.processVideoFrame(new RCRTCVideoFrame(videoConfig.getVideoResolution().getWidth(),
                    videoConfig.getVideoResolution().getHeight(), frameOrientation, System.nanoTime()));
        }
        if (eventListener != null) {
            eventListener.onCapturingStateChanged(true);
        }
        if (callback != null) {
            RTCEngineImpl.post(() -> callback.onSuccess(frontCamera));
        }
    }

    private void stop(IRCRTCResultCallback callback) {
        capturing = false;
        if (eventListener != null) {
            eventListener.onCapturingStateChanged(false);
        }
        if (callback != null) {
            RTCEngineImpl.post(callback::onSuccess);
        }
    }

    @Override
    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        start(-1, previewMirror, callback);
    }

    @Override
    public void startCamera(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> callback) {
        start(cameraId, mirror, callback);
    }

    @Override
    public void justStartCamera(IRCRTCResultDataCallback<Boolean> callback) {
        start(-1, previewMirror, callback);
    }

    @Override
    public void justStartCamera(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> callback) {
        start(cameraId, mirror, callback);
    }

    @Override
    public void stopCamera() {
        stop(null);
    }

    @Override
    public void stopCamera(IRCRTCResultCallback callback) {
        stop(callback);
    }

    @Override
    public void justStopCamera(IRCRTCResultCallback callback) {
        stop(callback);
    }

    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        switchCamera(frontCamera ? 0 : 1, previewMirror, handler);
    }

    /**
     * Fails while the camera is not capturing.
     */
    @Override
    public void switchCamera(int cameraId, boolean mirror, CameraVideoCapturer.CameraSwitchHandler handler) {
        if (!capturing) {
            if (handler != null) {
                RTCEngineImpl.post(() -> handler.onCameraSwitchError("camera is not capturing"));
            }
            return;
        }
        frontCamera = cameraId == 1;
        previewMirror = mirror;
        if (handler != null) {
            boolean front = frontCamera;
            RTCEngineImpl.post(() -> handler.onCameraSwitchDone(front));
        }
    }

    @Override
    public boolean isCapturing() {
        return capturing;
    }

    @Override
    public boolean isFrontCamera() {
        return frontCamera;
    }

    @Override
    public void setCameraDisplayOrientation(int degree) {
        displayOrientation = degree;
    }

    @Override
    public void setFrameOrientation(int rotation) {
        frameOrientation = rotation;
    }

    @Override
    public boolean enableCameraTorch(boolean enable) {
        // The torch is refused only on the front camera or while not capturing; there is no check
        // of the device's flash hardware as the SDK makes.
        if (!capturing || frontCamera) {
            return false;
        }
        torch = enable;
        return true;
    }

    @Override
    public boolean isCameraTorchSupported() {
        return !frontCamera;
    }

    /**
     * Exposure and focus are reported unsupported and every request is refused whatever the device
     * can do, unlike the SDK, which asks the open camera.
     */
    @Override
    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    @Override
    public boolean setCameraExposurePositionInPreview(float x, float y) {
        return false;
    }

    @Override
    public boolean isCameraFocusSupported() {
        return false;
    }

    @Override
    public boolean setCameraFocusPositionInPreview(float x, float y) {
        return false;
    }

    @Override
    public boolean isCameraZoomSupported() {
        return true;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        // The limit is fixed at 4 here rather than read from the camera's characteristics, and a
        // zoom factor inside 1 to 4 is only stored.
        return 4f;
    }

    @Override
    public boolean setCameraZoomFactor(float factor) {
        if (factor < 1f || factor > getCameraMaxZoomFactor()) {
            return false;
        }
        zoomFactor = factor;
        return true;
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
    }

    @Override
    public boolean isPreviewMirror() {
        return previewMirror;
    }

    @Override
    public void setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
    }

    @Override
    public boolean isEncoderMirror() {
        return encoderMirror;
    }

    @Override
    public boolean setCustomizedCameraParameter(Map<String, String> parameters) {
        if (parameters == null) {
            return false;
        }
        cameraParameters.putAll(parameters);
        return true;
    }

    @Override
    public <T> boolean setCustomizedCamera2Parameter(Map<CaptureRequest.Key, T> parameters) {
        // Camera2 parameters are always refused and ignored in this stub.
        return false;
    }

    @Override
    public void notifyCameraStatus(boolean isMute) {
        mute(isMute);
    }
}

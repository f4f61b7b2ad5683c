/*
 * Adapts an RTC camera output stream to the call library's camera stream type by forwarding calls
 * to the wrapped stream. Each forwarding method first passes the wrapped stream through a null
 * check that logs an error, and if it is missing returns a neutral default (false, 0, an empty
 * string, null, DISABLED or DEFAULT) instead of throwing. The camera start and stop paths also
 * send a camera-state notice to the call's users, built from the client's session at the time of
 * the call. Start sends it only after the RTC layer reports success; stop sends it right after
 * issuing the stop. No notice is sent when there is no session, the session is a secret chat, or
 * the call is a group call.
 */
package cn.rongcloud.calllib.rtc;

import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoOutputFrameListener;
import cn.rongcloud.rtc.api.callback.IRCRTCVideoSource;
import cn.rongcloud.rtc.api.callback.RCRTCVideoOutputStreamEventListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCSurfaceTextureHelper;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCRect;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.base.RCRTCVideoFrame;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.MediaStreamTrack;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RCCallCameraOutputStreamWrapper extends RCCallCameraOutputStream {
    /**
     * Wrapped RTC stream that receives every delegated call. It is final, and the constructor does
     * not reject null, so a missing stream stays missing for this wrapper's whole life.
     */
    private final RCRTCCameraOutputStream mCameraOutputStream;
    /**
     * Client whose mCallSession field is read each time a notice is built, so the notice reflects
     * the session current at that moment, not the one present at construction.
     */
    private final RCCallClientImpl mCallClient;
    private final int mMaxDuration = 15 * 60;
    private RCRTCVideoFrame mVideoFrame;

    /**
     * Starts the camera with the given id and mirror setting. The caller's callback is passed
     * straight through, so unlike startCamera no camera-on notice is ever sent from this path.
     */
    @Override
    public void justStartCamera(int cameraId, boolean mirror, IRCRTCResultDataCallback<Boolean> cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.justStartCamera(cameraId, mirror, cameraCallback);
    }

    /**
     * Wraps the caller's callback so the camera-on notice goes out only after the RTC layer
     * reports success; on failure only the caller hears about it. A null callback is allowed and
     * simply skipped.
     */
    @Override
    public void startCamera(final IRCRTCResultDataCallback<Boolean> cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }

        mCameraOutputStream.startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess(data);
                }
                // Runs after the caller's onSuccess, so an exception thrown there stops the notice
                // from being sent.
                reportMediaDowngradeNotice(true);
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(errorCode);
                }
            }
        });
    }

    /**
     * Sends the camera-off notice right after issuing the stop. This overload takes no result, so
     * the notice does not wait for the stop to complete.
     */
    @Override
    public void stopCamera() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }

        mCameraOutputStream.stopCamera();

        reportMediaDowngradeNotice(false);
    }

    /**
     * Pure forward; switching cameras sends no notice because the camera state seen by the other
     * side does not change here.
     */
    @Override
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.switchCamera(handler);
    }

    /**
     * Returns null when the wrapped stream is missing, so callers must handle a null listener.
     */
    @Override
    public RCRTCVideoOutputStreamEventListener getStreamEventListener() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getStreamEventListener();
    }

    @Override
    public void setStreamEventListener(RCRTCVideoOutputStreamEventListener eventListener) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setStreamEventListener(eventListener);
    }

    /**
     * Default-camera variant of justStartCamera; it sends no camera-on notice.
     */
    @Override
    public void justStartCamera(IRCRTCResultDataCallback<Boolean> cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.justStartCamera(cameraCallback);
    }

    /**
     * Same flow as the no-argument startCamera, with the camera id and mirror flag passed through:
     * the caller is told first, then the camera-on notice is sent, and only on success.
     */
    @Override
    public void startCamera(int cameraId,
                            boolean mirror,
                            final IRCRTCResultDataCallback<Boolean> cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }

        mCameraOutputStream.startCamera(
                cameraId,
                mirror,
                new IRCRTCResultDataCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (cameraCallback != null) {
                            cameraCallback.onSuccess(data);
                        }
                        reportMediaDowngradeNotice(true);
                    }

                    @Override
                    public void onFailed(RTCErrorCode errorCode) {
                        if (cameraCallback != null) {
                            cameraCallback.onFailed(errorCode);
                        }
                    }
                });
    }

    /**
     * Pure forward of a targeted camera switch; it sends no notice.
     */
    @Override
    public void switchCamera(int cameraId, boolean mirror, CameraVideoCapturer.CameraSwitchHandler handler) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.switchCamera(cameraId, mirror, handler);
    }

    /**
     * The camera-off notice is sent as soon as the stop is handed off, before the caller's
     * callback fires, and whatever the stop's outcome turns out to be.
     */
    @Override
    public void stopCamera(IRCRTCResultCallback cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }

        mCameraOutputStream.stopCamera(cameraCallback);

        reportMediaDowngradeNotice(false);
    }

    /**
     * Stores both collaborators without validation. A null stream is tolerated: every later call
     * logs through the check helper and returns its default. A null client would only surface when
     * a notice is built.
     */
    public RCCallCameraOutputStreamWrapper(RCRTCCameraOutputStream cameraOutputStream, RCCallClientImpl callClient
    ) {
        mCameraOutputStream = cameraOutputStream;
        mCallClient = callClient;
    }

    /**
     * Returns true and logs under CallProcessLog when the stream is null. Because every delegating
     * method calls it, a wrapper built around null logs once per call.
     */
    private boolean checkRtcCameraOutputStreamIsEmpty(RCRTCCameraOutputStream rtcCameraOutputStream) {
        if (rtcCameraOutputStream == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "RCRTCCameraOutputStream is empty");
            return true;
        }
        return false;
    }

    /**
     * 上报媒体降级信息（开启或关闭摄像头）
     *
     * @param enable 媒体降级开关 true 开 false 关闭
     */
    private void reportMediaDowngradeNotice(boolean enable) {
        // Logged before any guard, so skipped attempts are recorded too.
        CallReportUtil.libTask("reportMediaDowngradeNotice", "enable", enable);

        // With no session there is no call to notify, so the method returns before touching any
        // session data.
        CallSessionImpl mCallSession = mCallClient.mCallSession;
        if (mCallSession == null) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice()." + " mCallSession is empty");
            return;
        }

        // Secret-chat sessions never get the camera-state signal.
        if (mCallSession.getSecretChat().isSecretChat()) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice()." + " isSecretChat");
            return;
        }

        // Group calls are excluded as well, so only non-group, non-secret calls reach the signal
        // below.
        if (mCallClient.mCallSession.getCallType() == RCCallType.GROUP) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc",
                    "reportMediaDowngradeNotice()." + " GROUP");
            return;
        }

        // Example: callId "c1", users u1 and u2, enable true gives
        // {"callId":"c1","toUserIds":["u1","u2"],"dialogType":1,"action":"notice","extraKeyVal":{"cameraOn":1}}.
        // putOpt silently skips null values, so a null callId leaves that key out.
        JSONObject object = new JSONObject();
        final String callId = mCallClient.mCallSession.getCallId();
        try {
            object.putOpt("callId", callId);
            List<RCCallUser> callUsers = mCallClient.mCallSession.getCallUsers();
            JSONArray jsonArray = new JSONArray();
            // Null user entries are skipped instead of adding a JSON null, so the toUserIds array
            // can be shorter than the user list.
            for (int i = 0; i < callUsers.size(); i++) {
                if (callUsers.get(i) != null) {
                    jsonArray.put(callUsers.get(i).getUserId());
                }
            }
            object.putOpt("toUserIds", jsonArray);
            object.putOpt("dialogType", 1);
            object.putOpt("action", "notice");
            JSONObject extraKeyVal = new JSONObject();
            // The boolean becomes 1 for camera on and 0 for camera off, matching the enable flag
            // from the start and stop paths.
            extraKeyVal.putOpt("cameraOn", enable ? 1 : 0);
            object.put("extraKeyVal", extraKeyVal);
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "desc", "reportMediaDowngradeNotice(). " + e);
        }

        final String signalInfo = object.toString();
        if (TextUtils.isEmpty(signalInfo)) {
            CallReportUtil.libError("reportMediaDowngradeNotice", "desc", "reportMediaDowngradeNotice()." + " signalInfo is empty");
            return;
        }

        // A fresh id is drawn for each notice and reused by the retry, so both attempts carry the
        // same sequence id.
        final String seqId = CallUtils.randomUUID();
        // Sent asynchronously, so the camera call that triggered it has already returned; success
        // is only logged.
        CallSignalManager.getInstance().switchMediaType(seqId, callId, signalInfo, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                CallReportUtil.libRes("reportMediaDowngradeNotice", "enable", enable);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.libError("reportMediaDowngradeNotice", "code|enable", errorCode.getValue(),
                        enable);

                // On failure the error code and flag are logged, then the same seqId, callId and
                // payload go to the retry helper so the retried signal is identical.
                CallUtils.retrySwitchMediaType(seqId, callId, signalInfo, "reportMediaDowngradeNotice", null);
            }
        });
    }

    /**
     * Returns false both when the stream is missing and when the wrapped stream rejects the torch
     * change, so false alone does not tell the two apart.
     */
    @Override
    public boolean enableCameraTorch(boolean enable) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }

        return mCameraOutputStream.enableCameraTorch(enable);
    }

    /**
     * Forwards the tiny-stream toggle; it does nothing, apart from the error log, when the stream
     * is missing.
     */
    @Override
    public void enableTinyStream(boolean enable) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.enableTinyStream(enable);
    }

    /**
     * 0 as the max zoom factor signals "no stream"; pair it with isCameraZoomSupported before
     * using it.
     */
    @Override
    public float getCameraMaxZoomFactor() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return 0;
        }
        return mCameraOutputStream.getCameraMaxZoomFactor();
    }

    @Override
    public RCRTCMediaType getMediaType() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getMediaType();
    }

    /**
     * Reports DISABLED for a missing stream, so state checks treat it as an unusable resource
     * rather than failing.
     */
    @Override
    public RCRTCResourceState getResourceState() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return RCRTCResourceState.DISABLED;
        }
        return mCameraOutputStream.getResourceState();
    }

    /**
     * 0L stands in for an absent stream's SSRC.
     */
    @Override
    public long getSsrc() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return 0L;

        }
        return mCameraOutputStream.getSsrc();
    }

    /**
     * Returns an empty string rather than null when the stream is missing; getTag, getUri and
     * getUserId follow the same rule.
     */
    @Override
    public String getStreamId() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";

        }
        return mCameraOutputStream.getStreamId();
    }

    @Override
    public String getTag() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";

        }
        return mCameraOutputStream.getTag();
    }

    @Override
    public RCRTCSurfaceTextureHelper getTextureHelper() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;

        }
        return mCameraOutputStream.getTextureHelper();
    }

    /**
     * Null when the stream is missing, like the other config and view getters.
     */
    @Override
    public RCRTCVideoStreamConfig getTinyVideoConfig() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;
        }
        return mCameraOutputStream.getTinyVideoConfig();
    }

    @Override
    public MediaStreamTrack getTrack() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;

        }
        return mCameraOutputStream.getTrack();
    }

    /**
     * Falls back to DEFAULT so callers switching on the type never receive null.
     */
    @Override
    public RCRTCStream.RCRTCType getType() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return RCRTCStream.RCRTCType.DEFAULT;
        }
        return mCameraOutputStream.getType();
    }

    @Override
    public String getUri() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";

        }
        return mCameraOutputStream.getUri();
    }

    @Override
    public String getUserId() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return "";

        }
        return mCameraOutputStream.getUserId();
    }

    @Override
    public RCRTCVideoStreamConfig getVideoConfig() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;

        }
        return mCameraOutputStream.getVideoConfig();
    }

    @Override
    public RCRTCBaseView getVideoView() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return null;

        }
        return mCameraOutputStream.getVideoView();
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isCameraExposurePositionSupported();
    }

    @Override
    public boolean isCameraFocusSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isCameraFocusSupported();
    }

    @Override
    public boolean isCameraTorchSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isCameraTorchSupported();
    }

    @Override
    public boolean isCameraZoomSupported() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isCameraZoomSupported();
    }

    /**
     * False for a missing stream, so a null-wrapped stream always reads as not capturing.
     */
    @Override
    public boolean isCapturing() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isCapturing();
    }

    @Override
    public boolean isEncoderMirror() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isEncoderMirror();
    }

    @Override
    public boolean isFrontCamera() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isFrontCamera();
    }

    @Override
    public boolean isLive() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isLive();
    }

    @Override
    public boolean isMute() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isMute();
    }

    @Override
    public boolean isPreviewMirror() {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;

        }
        return mCameraOutputStream.isPreviewMirror();
    }

    /**
     * Stops the camera without the camera-off notice that stopCamera sends.
     */
    @Override
    public void justStopCamera(IRCRTCResultCallback cameraCallback) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.justStopCamera(cameraCallback);
    }

    /**
     * Muting is forwarded only and does not trigger the camera-state notice.
     */
    @Override
    public void mute(boolean mute) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.mute(mute);
    }

    /**
     * Forwarded to the RTC layer; this is separate from the call-level notice built in
     * reportMediaDowngradeNotice.
     */
    @Override
    public void notifyCameraStatus(boolean isMute) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.notifyCameraStatus(isMute);

    }

    @Override
    public void setCameraDisplayOrientation(int degree) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setCameraDisplayOrientation(degree);
    }

    @Override
    public boolean setCameraExposurePositionInPreview(float x, float y) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCameraExposurePositionInPreview(x, y);
    }

    @Override
    public boolean setCameraFocusPositionInPreview(float x, float y) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCameraFocusPositionInPreview(x, y);
    }

    @Override
    public boolean setCameraZoomFactor(float zoomFactor) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCameraZoomFactor(zoomFactor);
    }

    /**
     * Always returns false without consulting the wrapped stream, and without the null-check log
     * that other methods produce.
     */
    @Override
    public <T> boolean setCustomizedCamera2Parameter(Map<CaptureRequest.Key, T> parameters) {
        return false;
    }

    @Override
    public boolean setCustomizedCameraParameter(Map<String, String> parameters) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setCustomizedCameraParameter(parameters);
    }

    @Override
    public void setEncoderMirror(boolean mirror) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setEncoderMirror(mirror);
    }

    @Override
    public void setFrameOrientation(int rotation) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setFrameOrientation(rotation);
    }

    @Override
    public void setPreviewMirror(boolean mirror) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setPreviewMirror(mirror);
    }

    @Override
    public void setSource(IRCRTCVideoSource videoSource) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setSource(videoSource);
    }

    /**
     * Returns the wrapped stream's acceptance of the config, or false when the stream is missing.
     */
    @Override
    public boolean setTinyVideoConfig(RCRTCVideoStreamConfig config) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setTinyVideoConfig(config);
    }

    @Override
    public void setTrack(MediaStreamTrack track) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setTrack(track);

    }

    @Override
    public void setVideoConfig(RCRTCVideoStreamConfig videoConfig) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setVideoConfig(videoConfig);
    }

    /**
     * The listener is logged before the null-stream check, so attempts are recorded even when
     * nothing can be attached.
     */
    @Override
    public void setVideoFrameListener(IRCRTCVideoOutputFrameListener videoFrameListener) {
        CallReportUtil.libStatus("setVideoFrameListener","setVideoFrameListener",videoFrameListener);
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }

        // A null listener is forwarded as-is, which detaches any frame listener currently set on
        // the wrapped stream.
        if (videoFrameListener == null) {
            mCameraOutputStream.setVideoFrameListener(null);

            return;
        }
        mCameraOutputStream.setVideoFrameListener(videoFrameListener);

    }

    @Override
    public void setVideoView(RCRTCBaseView videoView) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return;
        }
        mCameraOutputStream.setVideoView(videoView);
    }

    /**
     * Returns false when the stream is missing; otherwise the wrapped stream's own result.
     */
    @Override
    public boolean setWatermark(Bitmap logoIcon, RCRTCRect leftMargin) {
        if (checkRtcCameraOutputStreamIsEmpty(mCameraOutputStream)) {
            return false;
        }
        return mCameraOutputStream.setWatermark(logoIcon, leftMargin);

    }

    /**
     * String concatenation prints "null" for a missing wrapped stream instead of throwing.
     */
    @Override
    public String toString() {
        return "RCCallCameraOutputStreamWrapper{" +
                "CameraOutputStream=" + mCameraOutputStream +
                '}';
    }
}

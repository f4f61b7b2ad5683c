/*
 * Holds the local microphone and camera output streams used by a call. The constructor fetches the
 * default audio and video streams from the RTCManager singleton once. The two getters then return
 * those same instances for the object's lifetime.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallAudioVideoStream;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.rtc.RCCallCameraOutputStreamWrapper;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

/**
 * 音视频流集合
 *
 */
public class CallAudioVideoStreamImpl extends RCCallAudioVideoStream {
    private final RCCallCameraOutputStream mCameraOutputStream;
    private final RCRTCMicOutputStream mMicOutputStream;

    public CallAudioVideoStreamImpl(RCCallClientImpl callClient) {
        mMicOutputStream = RTCManager.getInstance().getDefaultAudioStream();
        // The raw default video stream is not handed out directly; it is wrapped together with the
        // call client so callers get an RCCallCameraOutputStream.
        mCameraOutputStream = new RCCallCameraOutputStreamWrapper(RTCManager.getInstance().getDefaultVideoStream(), callClient);
        CallReportUtil.libStatus("createLocalAudioVideoStream", "RCCallCameraOutputStream|RCRTCMicOutputStream",
                mCameraOutputStream, mMicOutputStream);
    }

    @Override
    public RCCallCameraOutputStream getCameraOutputStream() {
        return mCameraOutputStream;
    }

    @Override
    public RCRTCMicOutputStream getMicOutputStream() {
        return mMicOutputStream;
    }
}

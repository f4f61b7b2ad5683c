/*
 * Adapts the public CallPlus API onto the shared RCRTCCallClient singleton and
 * GroupCallEventManager, keeping the local audio/video stream that init creates. Most calls follow
 * one path: check local state, delegate to RCRTCCallClient, then handle the outcome in an
 * anonymous callback. That callback maps a CallErrorCode to an RCCallPlusCode through
 * CallPlusUtils.getPlusCode and forwards it to the result listener, or only logs it through
 * CallReportUtil when no listener is set. Views and frame listeners given before a stream exists
 * are cached and attached in initInternal. init must run first for stream-dependent calls, and
 * setCallPlusResultListener must run before any asynchronous call whose outcome the app needs.
 */
package cn.rongcloud.callplus.manager;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallAudioVideoStream;
import cn.rongcloud.calllib.api.RCCallCameraOutputStream;
import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.RCCallPlusResultCode;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.callplus.impl.CallPlusCallAudioConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusCallConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusCallRecordImpl;
import cn.rongcloud.callplus.impl.CallPlusCallRecordInfoImpl;
import cn.rongcloud.callplus.impl.CallPlusCallSessionImpl;
import cn.rongcloud.callplus.impl.CallPlusCallVideoConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusResultListenerImpl;
import cn.rongcloud.callplus.impl.CallPlusStartListener;
import cn.rongcloud.callplus.impl.CallPlusUserImpl;
import cn.rongcloud.callplus.impl.RTCAudioDataListenerImpl;
import cn.rongcloud.callplus.impl.RTCVideoOutputFrameListenerImpl;
import cn.rongcloud.callplus.utils.CallPlusUtils;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCAudioOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.core.CameraVideoCapturer;

import io.rong.imlib.IRongCoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-client state in instance fields, so every caller must go through the same instance for
 * cached views, listeners and audio settings to carry from one call to the next.
 */
public final class CallPlusManager extends RCCallPlusClient {
    /**
     * Wrapper around the app's audio frame listener. It is kept even when no stream exists so that
     * initInternal can attach it to the mic stream once one is created; unInit or passing null to
     * the setter clears it.
     */
    private RTCAudioDataListenerImpl mAudioDataListener = null;
    /**
     * Taken from the config given to init and handed to createLocalAudioVideoStream. If init
     * receives a null config, whatever value this field already holds is used instead; unInit
     * resets it to null.
     */
    private RCRTCConfig mRtcConfig = null;
    /**
     * unInit never resets this flag, so a later init with a null config applies the tiny-stream
     * setting from the last non-null config.
     */
    private boolean mEnableTinyStream = false;
    /**
     * Acts as the "initialised" marker: most stream-dependent methods check this together with its
     * camera or mic stream and return early with an error code when either is null.
     */
    private RCCallAudioVideoStream mCallAudioVideoStream;
    /**
     * Audio settings passed into the call config for join, accept and start; null until one of the
     * setAudioConfig overloads stores a value. unInit does not clear it, so it survives a re-init.
     */
    private RCRTCAudioStreamConfig mRcrtcAudioStreamConfig;
    /**
     * Created lazily by setCallPlusResultListener. Each asynchronous callback reads this field
     * when the result arrives, not when the request was made, so setting or clearing it in between
     * changes where the outcome goes.
     */
    private CallPlusResultListenerImpl mCallPlusResultListener;
    /**
     * Only filled when setVideoView gets a view while no stream exists; initInternal attaches it
     * to the new camera stream.
     */
    private RCCallPlusLocalVideoView mLocalVideoView;
    /**
     * Wrapper for the app's video frame listener. Like the audio wrapper, it is cached without a
     * stream and attached during initInternal.
     */
    private RTCVideoOutputFrameListenerImpl mVideoOutputFrameListener;

    @Override
    public void accept(String callId) {
        // Uses an extension with no push config and an empty extra; if another call is current,
        // acceptInternal hangs it up first.
        acceptInternal(callId, new CallExtension(null, ""), null);
    }

    private void accept(String callId, RCCallPlusPushConfig hangupPushConfig) {
        // The push config ends up in the hangUpCall request that checkAndHangupCurrentCal sends
        // when a different call has to be ended before accepting.
        CallExtension callExtension = new CallExtension(hangupPushConfig, "");
        acceptInternal(callId, callExtension, null);
    }

    public void accept(String callId, IRCCallResultCallback callback) {
        // The callback gets the same success or failure as the result listener and is called
        // before it.
        acceptInternal(callId, new CallExtension(null, ""), callback);
    }

    @Override
    public void cancelChangeMediaType(final String transactionId) {
        // Captured before the request so the result names the call that was current when it was
        // sent, even if the session ends before the callback; it is "" when no call is active.
        final String finalCallId = getCallId();
        RCRTCCallClient.getInstance().cancelChangeMediaType(transactionId, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                // When no result listener is set, the outcome is only logged and the app never
                // hears of it.
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)cancelChangeMediaType", "desc",
                            "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onCancelChangeMediaType(RCCallPlusCode.SUCCESS, finalCallId, transactionId);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                // Converts the call-library error into the CallPlus code that the listener
                // expects.
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)cancelChangeMediaType", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onCancelChangeMediaType(plusCode, finalCallId, transactionId);
                }
            }
        });
    }

    public void clearRemoteVideoView() {
        // Delegates directly; no local state is involved.
        GroupCallEventManager.getInstance().clearRemoteVideoView();
    }

    @Override
    public void deleteAllCallRecordsFromServer() {
        // Removes the current user's records on the server. The outcome reaches the app only
        // through onDeleteAllCallRecordsFromServer.
        RCRTCCallClient.getInstance().cleanCurrentUserCallRecords(new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteAllCallRecordsFromServer", "desc",
                            "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onDeleteAllCallRecordsFromServer(RCCallPlusCode.SUCCESS);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteAllCallRecordsFromServer", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onDeleteAllCallRecordsFromServer(plusCode);
                }
            }
        });
    }

    @Override
    public void deleteCallRecordsFromServer(final List<String> callIds) {
        // The same callIds list is echoed back to the listener in both outcomes, so the app can
        // match the result to its request.
        RCRTCCallClient.getInstance().deleteCallRecords(callIds, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteCallRecordsFromServer", "desc",
                            "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onDeleteCallRecordsFromServer(RCCallPlusCode.SUCCESS, callIds);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)deleteCallRecordsFromServer", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onDeleteCallRecordsFromServer(plusCode, callIds);
                }
            }
        });
    }

    @Override
    public RCCallPlusResultCode enableMicrophone(boolean enable) {
        // Returns synchronously. Without a stream, IM_NOT_CONNECTED tells a lost IM connection
        // apart from an SDK that was never initialised; for example, with no init and IM
        // connected, the result is UNKNOWN.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)enableMicrophone", "desc", "RCCallAudioVideoStream is empty");
            if (imNotConnected()) {
                return RCCallPlusResultCode.IM_NOT_CONNECTED;
            }
            return RCCallPlusResultCode.UNKNOWN;
        }
        // The stream takes a "disable" flag, so the input is inverted: enable=true sends
        // setMicrophoneDisable(false).
        mCallAudioVideoStream.getMicOutputStream().setMicrophoneDisable(!enable);
        return RCCallPlusResultCode.SUCCESS;
    }

    @Override
    public void enableSpeaker(boolean enable) {
        // Needs no local stream, so it works before init.
        RCRTCCallClient.getInstance().enableSpeaker(enable);
    }

    @Override
    public void getAvailableCallRecordsFromServer() {
        // Asks the server for the current user's calls that have not ended and reports them as
        // CallPlus records.
        RCRTCCallClient.getInstance().getCurrentUserHasNotEndedCallRecords(new IRCCallResultDataCallback<List<RCNotEndedCallRecord>>() {
            @Override
            public void onSuccess(List<RCNotEndedCallRecord> data) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getAvailableCallSessionsFromServer", "desc",
                            "IRCCallPlusResultListener is empty");
                } else {
                    // Wraps each RCNotEndedCallRecord in a CallPlusCallRecordImpl, keeping the
                    // server's order; an empty server list yields an empty list with SUCCESS.
                    List<RCCallPlusCallRecord> list = new ArrayList<RCCallPlusCallRecord>(data.size());
                    for (RCNotEndedCallRecord notEndedCallRecord : data) {
                        list.add(new CallPlusCallRecordImpl(notEndedCallRecord));
                    }
                    mCallPlusResultListener.onGetAvailableCallRecordsFromServer(RCCallPlusCode.SUCCESS, list);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getAvailableCallSessionsFromServer", "code",
                            plusCode.getValue());
                } else {
                    // On failure the listener gets an empty list rather than null, so it can
                    // iterate without a null check.
                    ArrayList<RCCallPlusCallRecord> list = new ArrayList<>(0);
                    mCallPlusResultListener.onGetAvailableCallRecordsFromServer(plusCode, list);
                }
            }
        });
    }

    @Override
    public RCCallPlusSession getCurrentCallSession() {
        // Builds a new wrapper on every call around the client's session and returns null when no
        // call is active.
        RCRTCRongCallSession rongCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        if (rongCallSession == null) {
            CallReportUtil.appError("(CallPlus)getCurrentCallSession", "desc", "RongCallSession is empty");
            return null;
        }
        return new CallPlusCallSessionImpl(rongCallSession);
    }

    @Override
    public void getCallRecordsFromServer(long syncTime, int count) {
        // Fixed ASCENDING order; the false flag picks the listener overload that has no order
        // argument.
        getCallRecordsFromServerInternal(syncTime, count, RCCallPlusOrder.ASCENDING, false);
    }

    public int getCurrentCallStateMachine() {
        // The cast requires the singleton to be an RCCallClientImpl, or Java throws
        // ClassCastException; only the first element of the returned pair is used.
        return ((RCCallClientImpl) RCRTCCallClient.getInstance()).getCurrentCallStateMachine().first;
    }

    public long getGlobalTimeDifference() {
        // Same cast requirement as getCurrentCallStateMachine.
        return ((RCCallClientImpl) RCRTCCallClient.getInstance()).getGlobalTimeDifference();
    }

    public RCCallPlusRemoteVideoView getRemoteUserVideoView(String userId) {
        // Remote views are held by GroupCallEventManager, not by this class.
        return GroupCallEventManager.getInstance().getRemoteUserVideoView(userId);
    }

    @Override
    public void getCallRecordsFromServer(long syncTime, int count, RCCallPlusOrder order) {
        // The true flag makes the result go to the overload that echoes the order back, so the app
        // can tell pages of different orders apart.
        getCallRecordsFromServerInternal(syncTime, count, order, true);
    }

    public long getRoundTripTime() {
        // Same cast requirement as getCurrentCallStateMachine.
        return ((RCCallClientImpl) RCRTCCallClient.getInstance()).getRoundTripTime();
    }

    @Override
    public RCCallPlusResultCode init(RCCallPlusConfig callPlusConfig) {
        // A second init runs the full unInit first. That ends any active call, clears the result
        // listener and resets GroupCallEventManager, so the app must register its result listener
        // again after re-initialising.
        if (mCallAudioVideoStream != null) {
            CallReportUtil.libError("(CallPlus)init", "desc", "reinitialize");
            unInit();
        }
        return initInternal(callPlusConfig);
    }

    @Override
    public void hangup() {
        // Targets the current call; the false flag means an empty id (no active call) is not
        // rejected here and still goes to hangUpCall. The reason -1 is the value used by every
        // overload that takes no reason.
        hangupInternal(getCallId(), false, -1, new CallExtension(null, ""), null);
    }

    public void hangup(IRCHangupCallback callback) {
        // Like hangup(), but the callback receives the outcome before the result listener does.
        hangupInternal(getCallId(), false, -1, new CallExtension(null, ""), callback);
    }

    @Override
    public void hangup(String callId) {
        // The true flag makes an empty callId fail at once with CALL_ID_INVALID and no request is
        // sent.
        hangupInternal(callId, true, -1, new CallExtension(null, ""), null);
    }

    public void hangup(String callId, int reason, RCCallPlusPushConfig hangupPushConfig) {
        // The only public hangup that passes a caller-chosen reason instead of -1.
        CallExtension callExtension = new CallExtension(hangupPushConfig, "");
        hangupInternal(callId, true, reason, callExtension, null);
    }

    @Override
    public void hangup(String callId, RCCallPlusPushConfig hangupPushConfig) {
        CallExtension callExtension = new CallExtension(hangupPushConfig, "");
        // The push config travels in the CallExtension to hangUpCall.
        hangupInternal(callId, true, -1, callExtension, null);
    }

    public void hangup(String callId, IRCHangupCallback callback) {
        // An empty callId reaches the callback as CALL_ID_CANNOT_BE_EMPTY, while the listener gets
        // CALL_ID_INVALID.
        hangupInternal(callId, true, -1, new CallExtension(null, ""), callback);
    }

    @Override
    public void invite(List<String> userIds) {
        // No push config and an empty extra.
        inviteInternal(userIds, new CallExtension(null, ""));
    }

    @Override
    public void invite(List<String> userIds, RCCallPlusPushConfig pushConfig, String extra) {
        // The push config and extra are packed into one CallExtension for inviteCall.
        inviteInternal(userIds, new CallExtension(pushConfig, extra));
    }

    @Override
    public boolean isMicrophoneEnabled() {
        // Reports false when no stream exists, so "disabled" and "not initialised" look the same
        // to the caller.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)isMicrophoneEnabled", "desc", "RCCallAudioVideoStream is empty");
            CallReportUtil.appStatus("(CallPlus)isMicrophoneEnabled", "isMicrophoneEnable", false);
            return false;
        }
        return !mCallAudioVideoStream.getMicOutputStream().isMicrophoneDisable();
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        // Read from the client directly; needs no local stream.
        return RCRTCCallClient.getInstance().isSpeakerphoneEnabled();
    }

    @Override
    public void joinCall(final String callId) {
        // Checks run in this order: local stream, call service, no current call. The first failure
        // is reported and nothing else runs.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onJoinCall(RCCallPlusCode.SDK_NOT_INITIALIZED, callId);
            } else {
                CallReportUtil.appError("(CallPlus)joinCall", "desc", "RCCallAudioVideoStream is empty");
            }
            return;
        }

        // Joins as video with the KICK join type and whatever audio config has been stored, which
        // may be null if setAudioConfig was never called.
        final RCCallConfig callConfig = RCCallConfig.Builder.create().setAudioConfig(mRcrtcAudioStreamConfig)
                .setMediaType(RCRTCMediaType.VIDEO).setJoinType(RCRTCJoinType.KICK).build();
        if (!CallPlusUtils.checkCallServiceEnabled()) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onJoinCall(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE, callId);
            } else {
                CallReportUtil.appError("(CallPlus)joinCall", "desc", "checkCallServiceEnable RCCallPlusStartConfig is " +
                        "empty");
            }
            return;
        }

        // Any active call blocks joining with ON_CALLING. Accept behaves differently: it hangs up
        // the other call first.
        String currentCallId = getCallId();
        if (!TextUtils.isEmpty(currentCallId)) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onJoinCall(RCCallPlusCode.ON_CALLING, callId);
            } else {
                CallReportUtil.appError("(CallPlus)joinCall", "desc|currentCallId",
                        "the current user is on a call and cannot start a new call", currentCallId);
            }
            return;
        }
        // The callId captured by the method is echoed to the listener, not one read back from the
        // session.
        RCRTCCallClient.getInstance().joinCall(callId, callConfig, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)joinCall", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onJoinCall(RCCallPlusCode.SUCCESS, callId);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)joinCall", "errorCode|desc", errorCode.getValue(),
                            "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onJoinCall(CallPlusUtils.getPlusCode(errorCode), callId);
                }
            }
        });
    }

    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        // Logs the requested state before the request, so the log shows every attempt, including
        // failed ones.
        CallReportUtil.appStatus("(CallPlus)muteAllRemoteAudio", "mute", mute);
        // Success needs no further action; only failure is handled below.
        RCRTCCallClient.getInstance().muteAllRemoteAudio(mute, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                CallReportUtil.appError("(CallPlus)muteAllRemoteAudio", "errorCode|mute", errorCode.getValue(), mute);
                // On failure the requested mute value is handed to GroupCallEventManager to cache;
                // no result listener is notified either way.
                GroupCallEventManager.getInstance().cacheMuteAllRemoteAudio(mute);
            }
        });
    }

    public void onPermissionDenied() {
        // Forwards the permission notice to the call client unchanged.
        RCRTCCallClient.getInstance().onPermissionDenied();
    }

    @Override
    public void removeVideoView(List<String> userIds) {
        // Removal of remote views is left to GroupCallEventManager.
        GroupCallEventManager.getInstance().removeVideoView(userIds);
    }

    @Override
    public void replyChangeMediaType(String transactionId, boolean isAgreed) {
        // Same early capture as in cancelChangeMediaType, so the reply is reported against the
        // call current at request time.
        final String finalCallId = getCallId();
        RCRTCCallClient.getInstance().responseChangeMediaType(transactionId, isAgreed, new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)replyChangeMediaType", "desc",
                            "IRCCallPlusResultListener is empty");
                } else {
                    // isAgreed is echoed so the app knows which answer succeeded.
                    mCallPlusResultListener.onReplyChangeMediaType(RCCallPlusCode.SUCCESS, finalCallId, transactionId,
                            isAgreed);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)replyChangeMediaType", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onReplyChangeMediaType(plusCode, finalCallId, transactionId, isAgreed);
                }
            }
        });
    }

    @Override
    public void requestChangeMediaType(final RCCallPlusMediaType mediaType) {
        final String finalCallId = getCallId();
        // The session is read once and reused for the checks and the user list below.
        RCRTCRongCallSession rongCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        // Not being in a call is checked before the mediaType argument, so a null mediaType
        // outside a call reports NOT_IN_CALL and passes null back.
        if (rongCallSession == null || rongCallSession.getCallUsers() == null || rongCallSession.getCallUsers().isEmpty()) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code|desc",
                        RCCallPlusCode.NOT_IN_CALL.getValue(), "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.NOT_IN_CALL, finalCallId, "",
                        mediaType);
            }
            return;
        }
        if (mediaType == null) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code|desc",
                        RCCallPlusCode.PARAMETER_ERROR.getValue(), "IRCCallPlusResultListener is empty");
            } else {
                // Reported with an empty string and a null media type, since there is nothing
                // valid to echo.
                mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.PARAMETER_ERROR, finalCallId, "",
                        null);
            }
            return;
        }
        List<RCCallUser> callUsers = rongCallSession.getCallUsers();
        // Collects the id of every user in the session's list; these ids are the targets of the
        // change request.
        List<String> list = new ArrayList<>();
        for (RCCallUser callUser : callUsers) {
            list.add(callUser.getUserId());
        }
        // Maps the CallPlus media type to the RTC type through its numeric value.
        RCRTCMediaType targetMediaType = RCRTCMediaType.getMediaType(mediaType.getValue());
        RCRTCMediaType currentMediaType = rongCallSession.getMediaType();
        // Example: if the session is already VIDEO and VIDEO is requested, MEDIA_TYPE_INVALID is
        // reported and no request is sent; a null current type never matches, so the request goes
        // ahead.
        if (currentMediaType != null && currentMediaType == targetMediaType) {
            CallReportUtil.libError("(CallPlus)requestChangeMediaType", "currentMediaType|targetMediaType",
                    currentMediaType, targetMediaType);
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code|desc",
                        RCCallPlusCode.MEDIA_TYPE_INVALID.getValue(), "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.MEDIA_TYPE_INVALID, finalCallId, "",
                        null);
            }
            return;
        }
        // On success the string returned by the request is passed where the failure paths pass an
        // empty string.
        RCRTCCallClient.getInstance().requestChangeMediaType(list, RCRTCMediaType.getMediaType(mediaType.getValue()), new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)requestChangeMediaType", "desc",
                            "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onRequestChangeMediaType(RCCallPlusCode.SUCCESS, finalCallId, data,
                            mediaType);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)requestChangeMediaType", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onRequestChangeMediaType(plusCode, finalCallId, "", mediaType);
                }
            }
        });
    }

    @Override
    public RCCallPlusResultCode setAudioConfig(RCCallPlusAudioConfig config) {
        // Same synchronous fallback codes as enableMicrophone.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setAudioConfig", "desc", "RCCallAudioVideoStream is empty");
            if (imNotConnected()) {
                return RCCallPlusResultCode.IM_NOT_CONNECTED;
            }
            return RCCallPlusResultCode.UNKNOWN;
        }
        // A null config does nothing and still returns SUCCESS.
        if (config != null) {
            RCRTCMicOutputStream micOutputStream = mCallAudioVideoStream.getMicOutputStream();
            // The cast requires the config to be a CallPlusCallAudioConfigImpl; any other
            // implementation throws ClassCastException.
            CallPlusCallAudioConfigImpl audioConfig = (CallPlusCallAudioConfigImpl) config;
            // Stored so that later join, accept and start calls use the same audio settings as the
            // live mic stream.
            mRcrtcAudioStreamConfig = audioConfig.getAudioStreamConfigBuilder();
            // Quality and scenario are applied before the full config, matching the order the mic
            // stream receives them here; the Builder overload of setAudioConfig sets neither.
            micOutputStream.setAudioQuality(audioConfig.getAudioQuality(), audioConfig.getAudioScenario());
            micOutputStream.setAudioConfig(mRcrtcAudioStreamConfig);
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    @Override
    public void setAudioFrameListener(IRCCallPlusAudioFrameListener audioFrameListener) {
        // The guard checks the camera stream, although the listener is attached to the mic stream
        // below.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setAudioFrameListener", "desc", "RCCallAudioVideoStream is empty");
            // Without a stream, the listener is only cached; initInternal attaches it to the mic
            // stream later.
            if (audioFrameListener == null) {
                mAudioDataListener = null;
            } else {
                mAudioDataListener = new RTCAudioDataListenerImpl(audioFrameListener);
            }
            return;
        }

        // A new wrapper is created on each call, so listener identity does not carry across calls.
        RCRTCAudioOutputStream audioOutputStream = mCallAudioVideoStream.getMicOutputStream();
        if (audioFrameListener == null) {
            audioOutputStream.setRecordAudioDataListener(null);
            mAudioDataListener = null;
        } else {
            mAudioDataListener = new RTCAudioDataListenerImpl(audioFrameListener);
            audioOutputStream.setRecordAudioDataListener(mAudioDataListener);
        }
        // The log records the app's listener object, not the wrapper.
        CallReportUtil.appRes("(CallPlus)setAudioFrameListener", "audioFrameListener", audioFrameListener);
    }

    @Override
    public void setCallPlusEventListener(IRCCallPlusEventListener eventListener) {
        // The VoIP listener is registered before the event listener is stored.
        GroupCallEventManager.getInstance().setVoIPCallListener();
        GroupCallEventManager.getInstance().setCallEventListener(eventListener);
    }

    @Override
    public void setCallPlusResultListener(IRCCallPlusResultListener resultListener) {
        // The wrapper is created once and then reused; later calls only swap the inner listener.
        // Passing null keeps the wrapper, so async results reach it instead of the logging branch.
        if (mCallPlusResultListener == null) {
            mCallPlusResultListener = new CallPlusResultListenerImpl();
        }
        mCallPlusResultListener.setResultListener(resultListener);
        CallReportUtil.appStatus("(CallPlus)setRCCallPlusResultListener", "listener", resultListener);
    }

    @Override
    public void setCallPlusStatusReportListener(IRCCallPlusStatusReportListener statusReportListener) {
        // The listener is logged before it is handed over to GroupCallEventManager.
        CallReportUtil.appStatus("(CallPlus)setCallPlusStatusReportListener", "listener", statusReportListener);
        GroupCallEventManager.getInstance().setCallPlusStatusReportListener(statusReportListener);
    }

    public void setHttpPreConnectEnabled(boolean enable) {
        // Passed straight to RTCManager; independent of init and of call state.
        RTCManager.getInstance().setHttpPreConnectEnabled(enable);
    }

    @Override
    public RCCallPlusResultCode setVideoConfig(RCCallPlusVideoConfig config) {
        // Same synchronous fallback codes as enableMicrophone.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setVideoConfig", "desc", "RCCallAudioVideoStream is empty");
            if (imNotConnected()) {
                return RCCallPlusResultCode.IM_NOT_CONNECTED;
            }
            return RCCallPlusResultCode.UNKNOWN;
        }
        if (config != null) {
            // The cast requires a CallPlusCallVideoConfigImpl. The converted config is not stored
            // here, so a stream created by a later init does not get it.
            mCallAudioVideoStream.getCameraOutputStream()
                    .setVideoConfig(((CallPlusCallVideoConfigImpl) config).toRTCVideoConfig());
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    @Override
    public void setVideoFrameListener(IRCCallPlusVideoFrameListener videoFrameListener) {
        // Without a stream, the wrapper is only cached for initInternal to attach.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setVideoFrameListener", "desc", "RCCallAudioVideoStream is empty");
            if (videoFrameListener == null) {
                mVideoOutputFrameListener = null;
            } else {
                mVideoOutputFrameListener = new RTCVideoOutputFrameListenerImpl(videoFrameListener);
            }
            return;
        }
        RCCallCameraOutputStream cameraOutputStream = mCallAudioVideoStream.getCameraOutputStream();
        if (videoFrameListener == null) {
            // The cache and the stream are cleared together, so a later init does not re-attach a
            // removed listener.
            mVideoOutputFrameListener = null;
            cameraOutputStream.setVideoFrameListener(null);
        } else {
            mVideoOutputFrameListener = new RTCVideoOutputFrameListenerImpl(videoFrameListener);
            cameraOutputStream.setVideoFrameListener(mVideoOutputFrameListener);
        }
    }

    @Override
    public void setVideoView(RCCallPlusLocalVideoView localVideoView) {
        // Null always clears the cache, whether or not a stream exists.
        if (localVideoView == null) {
            mLocalVideoView = null;
        }
        // Without a stream the view is cached and attached during initInternal.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setVideoView", "videoView|desc", localVideoView == null ? "null"
                    : localVideoView.hashCode(), "RCCallAudioVideoStream is empty");
            mLocalVideoView = localVideoView;
            return;
        }
        // With a stream present the view goes straight to it and is not copied into
        // mLocalVideoView.
        mCallAudioVideoStream.getCameraOutputStream().setVideoView(localVideoView);
        CallReportUtil.appRes("(CallPlus)setVideoView", "videoView", localVideoView == null ? "null"
                : localVideoView.hashCode());
    }

    @Override
    public void setVideoView(List<RCCallPlusRemoteVideoView> videoViewList) {
        // The list is handed over whole to GroupCallEventManager.
        GroupCallEventManager.getInstance().setRemoteVideoView(videoViewList);
    }

    @Override
    public void startCall(List<String> userIds, RCCallPlusType callPlusType, RCCallPlusMediaType mediaType) {
        // No option and no start listener; startCallInternal builds the CallExtension from a null
        // option.
        startCallInternal(userIds, callPlusType, mediaType, null, null);
    }

    @Override
    public void startCall(List<String> userIds, RCCallPlusType callPlusType, RCCallPlusMediaType mediaType,
                          RCCallPlusOption callPlusOption) {
        // The option carries the push config, extra and other settings into the CallExtension.
        startCallInternal(userIds, callPlusType, mediaType, callPlusOption, null);
    }

    public void startCall(List<String> userIds, RCCallPlusType callPlusType, RCCallPlusMediaType mediaType,
                          RCCallPlusOption callPlusOption, CallPlusStartListener startListener) {
        // Public but not an override; the start listener reports the outcome in addition to the
        // result listener.
        startCallInternal(userIds, callPlusType, mediaType, callPlusOption, startListener);
    }

    @Override
    public void startCall(List<String> userIds, RCCallPlusType callType, RCCallPlusMediaType mediaType,
                          RCCallPlusPushConfig pushConfig, String extra) {
        // Builds an option with an empty sync data string and no encryption, so this overload and
        // the option overload share one path.
        RCCallPlusOption option = RCCallPlusOption.Builder.create().setExtra(extra)
                .setPushConfig(pushConfig).setSyncData("").setCallPlusEncryption(null).build();
        startCallInternal(userIds, callType, mediaType, option, null);
    }

    @Override
    public void startCamera() {
        // Uses the engine's default video stream, not mCallAudioVideoStream, so it does not depend
        // on init having created the local stream.
        startCameraInner(null);
    }

    public void startCamera(IRCCallResultDataCallback<Boolean> cameraCallback) {
        // The callback gets the result before the listener does.
        startCameraInner(cameraCallback);
    }

    @Override
    public void startCamera(int cameraId, boolean mirror) {
        // Goes through RCRTCCallClient with an explicit camera id and mirror flag, not through the
        // engine's default stream.
        startCameraInner(cameraId, mirror, null);
    }

    public void startCamera(int cameraId, boolean mirror, IRCCallResultDataCallback<Boolean> cameraCallback) {
        startCameraInner(cameraId, mirror, cameraCallback);
    }

    @Override
    public void stopCamera() {
        // Needs no local stream; the client decides whether there is a camera to stop.
        RCRTCCallClient.getInstance().stopCamera(new IRCCallResultCallback() {
            @Override
            public void onSuccess() {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)stopCamera", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onStopCamera(RCCallPlusCode.SUCCESS);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)stopCamera", "errorCode|desc", plusCode.getValue(),
                            "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onStopCamera(plusCode);
                }
            }
        });
    }

    @Override
    public void switchCamera() {
        // Without a stream the listener gets UNKNOWN with isFrontCamera=false, because no camera
        // state can be read.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)switchCamera", "desc", "RCCallAudioVideoStream is empty");
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.UNKNOWN, false);
            }
            return;
        }

        // Held as a final local so the error callback can read its current facing.
        final RCCallCameraOutputStream cameraOutputStream = mCallAudioVideoStream.getCameraOutputStream();
        cameraOutputStream.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener " +
                            "is empty");
                } else {
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.SUCCESS, isFrontCamera);
                }
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "errorDescription|desc", errorDescription
                            , "IRCCallPlusResultListener is empty");
                } else {
                    // On error the facing is read back from the stream, so the app learns which
                    // camera is still in use.
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.CAMERA_SWITCH_ERROR,
                            cameraOutputStream.isFrontCamera());
                }
            }
        });
    }

    @Override
    public void switchCamera(int cameraId, boolean mirror) {
        // No handler; only the result listener sees the outcome.
        switchCameraInner(cameraId, mirror, null);
    }

    public void switchCamera(int cameraId, boolean mirror, CameraVideoCapturer.CameraSwitchHandler handler) {
        // The handler is called before the result listener in both outcomes.
        switchCameraInner(cameraId, mirror, handler);
    }

    @Override
    public void unInit() {
        //先结束当前通话
        if (RCRTCCallClient.getInstance().getCurrentCallSession() != null) {
            // Any active call is ended before local teardown. The rest of unInit continues without
            // waiting for that hangup's outcome.
            CallReportUtil.libError("(CallPlus)unInit", "desc", "need to end the call");
            RCRTCCallClient.getInstance().hangUpCall(null);
        }
        //清理本地采集音视频相关
        if (mCallAudioVideoStream != null && mCallAudioVideoStream.getCameraOutputStream() != null) {
            // The frame listeners are detached from the streams before the references are dropped,
            // so the streams stop calling into the released wrappers.
            mCallAudioVideoStream.getCameraOutputStream().setVideoFrameListener(null);
            RCRTCAudioOutputStream audioOutputStream = mCallAudioVideoStream.getMicOutputStream();
            if (audioOutputStream != null) {
                audioOutputStream.setRecordAudioDataListener(null);
            }
        }
        // Cleared whether or not a stream existed, so a later init does not re-attach them.
        mVideoOutputFrameListener = null;
        mAudioDataListener = null;
        //清理结果监听
        if (mCallPlusResultListener != null) {
            // release runs before the inner listener is cleared, and then the field is dropped;
            // the app must call setCallPlusResultListener again after a new init.
            mCallPlusResultListener.release();
            mCallPlusResultListener.setResultListener(null);
        }
        mCallPlusResultListener = null;
        //清理事件监听
        GroupCallEventManager.getInstance().unInit();
        //清理所有状态
        mCallAudioVideoStream = null;
        // Drops the cached RTC config. mEnableTinyStream and mRcrtcAudioStreamConfig are left as
        // they are.
        mRtcConfig = null;
        mLocalVideoView = null;
        // Unregisters the duration listener on the shared client.
        RCRTCCallClient.getInstance().setCallDurationListener(null);
    }

    private void acceptInternal(final String callId, CallExtension callExtension, final IRCCallResultCallback callback) {
        // Same config as joinCall: video media type, KICK join type and the stored audio config.
        final RCCallConfig callConfig = RCCallConfig.Builder.create().setAudioConfig(mRcrtcAudioStreamConfig)
                .setMediaType(RCRTCMediaType.VIDEO).setJoinType(RCRTCJoinType.KICK).build();
        // Unlike joinCall, the service check comes before the stream check.
        if (!CallPlusUtils.checkCallServiceEnabled()) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onAccept(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE, callId);
            } else {
                CallReportUtil.appError("(CallPlus)accept", "desc", "checkCallServiceEnable RCCallPlusStartConfig is " +
                        "empty");
            }
            if (callback != null) {
                // The CallPlus code value is looked up as a CallErrorCode, so the callback and the
                // listener report the same numeric code.
                callback.onFailed(CallErrorCode.valueOf(RCCallPlusCode.RTC_SERVICE_UNAVAILABLE.getValue()));
            }
            return;
        }
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener != null) {
                mCallPlusResultListener.onAccept(RCCallPlusCode.SDK_NOT_INITIALIZED, callId);
            } else {
                CallReportUtil.appError("(CallPlus)accept", "desc", "RCCallAudioVideoStream is empty");
            }
            if (callback != null) {
                callback.onFailed(CallErrorCode.valueOf(RCCallPlusCode.SDK_NOT_INITIALIZED.getValue()));
            }
            return;
        }

        // Every accept path in this class builds the extension with an empty extra, so acceptCall
        // gets "" here.
        final String extra = callExtension.getExtra();
        // acceptCall runs only after any other active call has been handled, so accepting call B
        // while in call A first hangs up A.
        checkAndHangupCurrentCal(callId, callExtension, new ICallResultCallBack() {
            @Override
            public void onComplete() {
                RCRTCCallClient.getInstance().acceptCall(callId, callConfig, extra, new IRCCallResultCallback() {
                    @Override
                    public void onSuccess() {
                        // The direct callback gets the outcome before the result listener in both
                        // branches.
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        if (mCallPlusResultListener == null) {
                            CallReportUtil.appError("(CallPlus)accept", "desc", "IRCCallPlusResultListener " +
                                    "is empty");
                        } else {
                            mCallPlusResultListener.onAccept(RCCallPlusCode.SUCCESS, callId);
                        }
                    }

                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        if (callback != null) {
                            callback.onFailed(errorCode);
                        }
                        // Mapped only after the callback already has the raw error code.
                        RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                        if (mCallPlusResultListener == null) {
                            CallReportUtil.appError("(CallPlus)accept", "code", plusCode.getValue());
                        } else {
                            mCallPlusResultListener.onAccept(plusCode, callId);
                        }
                    }
                });
            }
        });
    }

    private void checkAndHangupCurrentCal(final String callId, final CallExtension callExtension,
                                          final ICallResultCallBack callBack) {
        RCRTCCallClient rtcCallClient = RCRTCCallClient.getInstance();
        RCRTCRongCallSession callSession = rtcCallClient.getCurrentCallSession();
        // Proceeds at once when there is no session, the target id is empty, or the target is
        // already the current call. Only a different, non-empty id leads to a hangup.
        if (callSession == null || TextUtils.isEmpty(callId) || TextUtils.equals(callId, callSession.getCallId())) {
            callBack.onComplete();
            return;
        }
        // Uses reason -1 and the caller's extension, so the push config given to accept goes with
        // this hangup.
        rtcCallClient.hangUpCall(callSession.getCallId(), -1, callExtension, new IRCHangupCallback() {
            @Override
            public void onSuccess(String callId) {
                // The callback parameter here shadows the outer callId, but neither outcome reads
                // it.
                callBack.onComplete();
            }

            @Override
            public void onFailed(String callId, CallErrorCode errorCode) {
                // Failure to hang up the old call does not stop the accept; it continues either
                // way.
                callBack.onComplete();
            }
        });
    }

    private String getCallId() {
        RCRTCRongCallSession rongCallSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        // Returns "" rather than null when there is no call, which the emptiness checks in
        // joinCall and hangupInternal depend on.
        return rongCallSession != null ? rongCallSession.getCallId() : "";
    }

    private void getCallRecordsFromServerInternal(long offset, int count, RCCallPlusOrder tmpOrder, final boolean
            isInputParameter) {
        // A null order falls back to ASCENDING.
        if (tmpOrder == null) {
            tmpOrder = RCCallPlusOrder.ASCENDING;
        }
        // The parameter is reassigned above, so Java cannot capture it in the anonymous class;
        // this final copy is what the callbacks echo back.
        final RCCallPlusOrder order = tmpOrder;
        // offset, count and the order's numeric value are passed through without range checks.
        RCRTCCallClient.getInstance().getCallRecords(offset, count, tmpOrder.getValue(), new IRCCallResultDataCallback<RCCallRecord>() {
            @Override
            public void onSuccess(RCCallRecord data) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getCallRecords", "desc", "IRCCallPlusResultListener " +
                            "is empty");
                    return;
                }
                // Wraps the server data before choosing the overload that the public entry point
                // selected.
                CallPlusCallRecordInfoImpl callRecordInfo = new CallPlusCallRecordInfoImpl(data);
                if (isInputParameter) {
                    mCallPlusResultListener.onGetCallRecordsFromServer(RCCallPlusCode.SUCCESS, callRecordInfo, order);
                } else {
                    mCallPlusResultListener.onGetCallRecordsFromServer(RCCallPlusCode.SUCCESS, callRecordInfo);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)getCallRecords", "code", plusCode.getValue());
                } else {
                    // On failure a wrapper around null is sent, so the listener still gets a
                    // non-null object.
                    CallPlusCallRecordInfoImpl callRecordInfo = new CallPlusCallRecordInfoImpl(null);
                    if (isInputParameter) {
                        mCallPlusResultListener.onGetCallRecordsFromServer(plusCode, callRecordInfo, order);
                    } else {
                        mCallPlusResultListener.onGetCallRecordsFromServer(plusCode, callRecordInfo);
                    }
                }
            }
        });
    }

    private void hangupInternal(String callId, boolean isCanHangupCallId, int hangupReason, CallExtension callExtension,
                                final IRCHangupCallback callback) {
        // With the flag true, an empty id is rejected locally. The callback sees
        // CALL_ID_CANNOT_BE_EMPTY and the listener sees CALL_ID_INVALID, so the two report
        // different codes for the same case.
        if (isCanHangupCallId && TextUtils.isEmpty(callId)) {
            if (callback != null) {
                callback.onFailed(callId, CallErrorCode.CALL_ID_CANNOT_BE_EMPTY);
            }
            RCCallPlusCode plusCode = RCCallPlusCode.CALL_ID_INVALID;
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)hangup", "code", plusCode.getValue());
            } else {
                mCallPlusResultListener.onHangup(plusCode, callId);
            }
            return;
        }
        // hangupReason and the extension are passed through unchanged; -1 comes from every
        // overload that takes no reason.
        RCRTCCallClient.getInstance().hangUpCall(callId, hangupReason, callExtension, new IRCHangupCallback() {
            @Override
            public void onSuccess(String callId) {
                if (callback != null) {
                    callback.onSuccess(callId);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)hangup", "desc", "IRCCallPlusResultListener " +
                            "is empty");
                } else {
                    mCallPlusResultListener.onHangup(RCCallPlusCode.SUCCESS, callId);
                }
            }

            @Override
            public void onFailed(String callId, CallErrorCode errorCode) {
                if (callback != null) {
                    callback.onFailed(callId, errorCode);
                }
                // Mapped after the raw code has gone to the direct callback.
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)hangup", "code", plusCode.getValue());
                } else {
                    mCallPlusResultListener.onHangup(plusCode, callId);
                }
            }
        });
    }

    private boolean imNotConnected() {
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = IMManager.getInstance()
                .getCurrentIMConnectionStatus();
        // A null status counts as not connected, because CONNECTED.equals(null) is false.
        return !IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.equals(connectionStatus);
    }

    private RCCallPlusResultCode initInternal(RCCallPlusConfig callPlusConfig) {
        // The cast requires a CallPlusCallConfigImpl; a null config skips the update and keeps the
        // previous RTC config and tiny-stream flag.
        CallPlusCallConfigImpl callConfig = (CallPlusCallConfigImpl) callPlusConfig;
        if (callConfig != null) {
            mRtcConfig = callConfig.getRTCConfigBuilder();
            mEnableTinyStream = callConfig.isEnableTinyStream();
        }

        // Creates the stream from mRtcConfig, which may be null after unInit if no config was
        // given.
        mCallAudioVideoStream = RCRTCCallClient.getInstance().createLocalAudioVideoStream(mRtcConfig);
        if (mCallAudioVideoStream != null && mCallAudioVideoStream.getCameraOutputStream() != null) {
            // Cached state is re-applied to the fresh camera and mic streams, so views and
            // listeners set before init take effect now.
            mCallAudioVideoStream.getCameraOutputStream().enableTinyStream(mEnableTinyStream);
            if (mLocalVideoView != null) {
                mCallAudioVideoStream.getCameraOutputStream().setVideoView(mLocalVideoView);
            }
            if (mVideoOutputFrameListener != null) {
                mCallAudioVideoStream.getCameraOutputStream().setVideoFrameListener(mVideoOutputFrameListener);
            }
            if (mAudioDataListener != null) {
                mCallAudioVideoStream.getMicOutputStream().setRecordAudioDataListener(mAudioDataListener);
            }
        }
        // Registered before the outcome checks, so it is registered even when init then fails.
        GroupCallEventManager.getInstance().setVoIPCallListener();
        // IM connectivity is checked after creating the stream. If IM is down, the reference is
        // dropped and IM_NOT_CONNECTED is returned, so later calls behave as uninitialised and
        // init must be called again after reconnecting.
        if (imNotConnected()) {
            mCallAudioVideoStream = null;
            return RCCallPlusResultCode.IM_NOT_CONNECTED;
        }
        // A connected IM with no camera stream reports UNKNOWN.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            return RCCallPlusResultCode.UNKNOWN;
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    private void inviteInternal(final List<String> userIds, CallExtension callExtension) {
        // Captured before the async call, so results name the call that was current when inviting.
        final String finalCallId = getCallId();
        // A null or empty list fails with PARAMETER_ERROR and an empty user list; a null input
        // list is echoed back as null.
        if (userIds == null || userIds.isEmpty()) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)invite", "desc", "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onInvite(RCCallPlusCode.PARAMETER_ERROR, finalCallId, userIds
                        , new ArrayList<RCCallPlusUser>(0));
            }
            return;
        }

        List<RCUserData> userList = new ArrayList<>(userIds.size());
        for (String userId : userIds) {
            // Each id is wrapped with no extra user data and an empty string; duplicates are not
            // removed.
            userList.add(new RCUserData(userId, null, ""));
        }
        RCRTCCallClient.getInstance().inviteCall(userList, callExtension, new IRCCallResultDataCallback<List<RCCallUser>>() {
            @Override
            public void onSuccess(List<RCCallUser> data) {
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)invite", "desc", "IRCCallPlusResultListener is empty");
                    return;
                }
                // Each returned RCCallUser is wrapped in order; the original userIds list is
                // echoed next to the server's users.
                List<RCCallPlusUser> list = new ArrayList<>(data.size());
                for (RCCallUser rcCallUser : data) {
                    list.add(new CallPlusUserImpl(rcCallUser));
                }
                mCallPlusResultListener.onInvite(RCCallPlusCode.SUCCESS, finalCallId, userIds, list);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)invite", "errorCode|desc", plusCode.getValue(),
                            "IRCCallPlusResultListener is empty");
                } else {
                    // Failure reports an empty user list, never null.
                    mCallPlusResultListener.onInvite(plusCode, finalCallId, userIds, new ArrayList<RCCallPlusUser>(0));
                }
            }
        });
    }

    private void startCallInternal(final List<String> userIds, RCCallPlusType callPlusType, RCCallPlusMediaType mediaType,
                                   RCCallPlusOption callPlusOption, final CallPlusStartListener startListener) {
        // The option may be null when called from the overloads that take no option.
        final CallExtension callExtension = new CallExtension(callPlusOption);
        // Logs every attempt, including invalid ones, before any check runs.
        CallReportUtil.appStatus("(CallPlus)startCall", "callType|mediaType|userIds|callExtension", callPlusType == null
                        ? "null" : callPlusType.name(), mediaType != null ? mediaType.name() : "null",
                CallPlusUtils.listToString(userIds), callExtension.toString());

        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener != null) {
                // No call exists yet, so an empty id and an empty list are reported.
                mCallPlusResultListener.onStartCall(RCCallPlusCode.SDK_NOT_INITIALIZED, "", new ArrayList<>(0));
            } else {
                CallReportUtil.appError("(CallPlus)startCall", "desc", "RCCallAudioVideoStream is empty");
            }

            if (startListener != null) {
                startListener.onFailed(RCCallPlusCode.SDK_NOT_INITIALIZED);
            }
            return;
        }

        // A new StartCallManager handles each start. It receives the wrapper held at this moment,
        // so a wrapper created later by a new init does not get this result.
        StartCallManager callManager = new StartCallManager(mCallPlusResultListener);
        callManager.startCall(userIds, callPlusType, mediaType, mRcrtcAudioStreamConfig, callExtension, startListener);
    }

    private void startCameraInner(final IRCCallResultDataCallback<Boolean> cameraCallback) {
        // Uses the engine's default camera stream instead of the local stream created by init.
        RCRTCCameraOutputStream callCameraOutputStream = RCRTCEngine.getInstance().getDefaultVideoStream();
        if (callCameraOutputStream == null) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)startCamera", "desc", "RCCallAudioVideoStream is empty");
            } else {
                mCallPlusResultListener.onStartCamera(RCCallPlusCode.SDK_NOT_INITIALIZED, false);
            }
            if (cameraCallback != null) {
                cameraCallback.onFailed(CallErrorCode.valueOf(RCCallPlusCode.SDK_NOT_INITIALIZED.getValue()));
            }
            return;
        }
        callCameraOutputStream.startCamera(new IRCRTCResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess(data);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onStartCamera(RCCallPlusCode.SUCCESS, data);
                }
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                if (cameraCallback != null) {
                    // The RTC error is mapped by numeric value into a CallErrorCode for the
                    // callback, while the listener gets RCCallPlusCode.valueOf of the RTC code.
                    cameraCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "errorCode|desc", errorCode.getValue(),
                            "IRCCallPlusResultListener is empty");
                } else {
                    mCallPlusResultListener.onStartCamera(RCCallPlusCode.valueOf(errorCode), false);
                }
            }
        });
    }

    private void startCameraInner(final int cameraId, final boolean mirror,
                                  final IRCCallResultDataCallback<Boolean> cameraCallback) {
        // Camera start with an explicit camera id goes through the call client instead of the
        // engine's default stream.
        RCRTCCallClient.getInstance().startCamera(cameraId, mirror, new IRCCallResultDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (cameraCallback != null) {
                    cameraCallback.onSuccess(data);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "desc", "IRCCallPlusResultListener is empty");
                } else {
                    // cameraId is echoed so the listener can tell which camera started.
                    mCallPlusResultListener.onStartCamera(RCCallPlusCode.SUCCESS, cameraId, data);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                if (cameraCallback != null) {
                    cameraCallback.onFailed(errorCode);
                }
                RCCallPlusCode plusCode = CallPlusUtils.getPlusCode(errorCode);
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)startCamera", "errorCode|desc", plusCode.getValue(),
                            "IRCCallPlusResultListener is empty");
                } else {
                    // Failure reports false for the camera state, together with the requested id.
                    mCallPlusResultListener.onStartCamera(plusCode, cameraId, false);
                }
            }
        });
    }

    private void switchCameraInner(final int cameraId, final boolean mirror,
                                   final CameraVideoCapturer.CameraSwitchHandler handler) {
        // Without a stream both the listener and the optional handler are told of the failure.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            if (mCallPlusResultListener == null) {
                CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener is empty");
            } else {
                mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.UNKNOWN, cameraId, mirror, false);
            }
            if (handler != null) {
                // The handler gets UNKNOWN's reason text, since it only takes a string.
                handler.onCameraSwitchError(RCCallPlusCode.UNKNOWN.getReason());
            }
            return;
        }

        final RCCallCameraOutputStream cameraOutputStream = mCallAudioVideoStream.getCameraOutputStream();
        // The requested id and mirror flag are kept final so both outcomes can echo them.
        cameraOutputStream.switchCamera(cameraId, mirror, new CameraVideoCapturer.CameraSwitchHandler() {
            @Override
            public void onCameraSwitchDone(boolean isFrontCamera) {
                if (handler != null) {
                    handler.onCameraSwitchDone(isFrontCamera);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "desc", "IRCCallPlusResultListener " +
                            "is empty");
                } else {
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.SUCCESS, cameraId, mirror,
                            isFrontCamera);
                }
            }

            @Override
            public void onCameraSwitchError(String errorDescription) {
                if (handler != null) {
                    handler.onCameraSwitchError(errorDescription);
                }
                if (mCallPlusResultListener == null) {
                    CallReportUtil.appError("(CallPlus)switchCamera", "errorDescription|desc", errorDescription,
                            "IRCCallPlusResultListener is empty");
                } else {
                    // As in switchCamera, the facing is read back from the stream after an error.
                    mCallPlusResultListener.onSwitchCamera(RCCallPlusCode.CAMERA_SWITCH_ERROR, cameraId, mirror,
                            cameraOutputStream.isFrontCamera());
                }
            }
        });
    }

    public RCCallPlusResultCode setVideoConfig(RCRTCVideoStreamConfig.Builder videoStreamConfig) {
        // Same fallback codes as the other setVideoConfig; the methodSignature field in the log
        // tells the two overloads apart.
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getCameraOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setVideoConfig", "desc|methodSignature", "RCCallAudioVideoStream " +
                            "is empty", "setVideoConfig(RCRTCVideoStreamConfig.Builder builder)");
            if (imNotConnected()) {
                return RCCallPlusResultCode.IM_NOT_CONNECTED;
            }
            return RCCallPlusResultCode.UNKNOWN;
        }
        if (videoStreamConfig != null) {
            // The builder is built on each call and the result is not cached, so a re-init does
            // not restore it.
            mCallAudioVideoStream.getCameraOutputStream().setVideoConfig(videoStreamConfig.build());
        }
        return RCCallPlusResultCode.SUCCESS;
    }

    /**
     * Unlike the RCCallPlusAudioConfig overload, this sets no quality or scenario; it only stores
     * and applies the built config.
     */
    public RCCallPlusResultCode setAudioConfig(RCRTCAudioStreamConfig.Builder audioStreamConfigBuilder) {
        if (mCallAudioVideoStream == null || mCallAudioVideoStream.getMicOutputStream() == null) {
            CallReportUtil.appError("(CallPlus)setAudioConfig", "desc|methodSignature", "RCCallAudioVideoStream " +
                            "is empty", "setAudioConfig(RCRTCAudioStreamConfig.Builder builder)");
            if (imNotConnected()) {
                return RCCallPlusResultCode.IM_NOT_CONNECTED;
            }
            return RCCallPlusResultCode.UNKNOWN;
        }

        if (audioStreamConfigBuilder != null) {
            // Stored so that later join, accept and start calls reuse the same settings.
            mRcrtcAudioStreamConfig = audioStreamConfigBuilder.build();
            mCallAudioVideoStream.getMicOutputStream().setAudioConfig(mRcrtcAudioStreamConfig);
        }
        return RCCallPlusResultCode.SUCCESS;
    }
}

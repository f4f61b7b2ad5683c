/*
 * Implements the call client as one object per process that sends most requests to a single
 * dedicated worker thread and hands the work to one CallPlusManager. Commands such as starting,
 * accepting or hanging up calls, camera control and record queries are posted and return at once,
 * so they run later, one at a time, in the order they were submitted. Configuration setters and
 * state queries instead wait for the manager's result on that thread and fall back to a default
 * value when the call throws. init registers this object with GroupCallEventManager for user
 * exception states, and such a state tears everything down through unInit.
 */
package cn.rongcloud.callplus.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.RCCallPlusOrder;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.calllib.utils.lifecy.CallEventLifecycleUtils;
import cn.rongcloud.calllib.utils.lifecy.ICallIncomingEnterListener;
import cn.rongcloud.calllib.utils.lifecy.ICallJoinRoomCompletedListener;
import cn.rongcloud.calllib.utils.lifecy.ICallPullKvMsgEvery30sCompletedListener;
import cn.rongcloud.calllib.utils.lifecy.ICallRemoteUserPublishCompletedListener;
import cn.rongcloud.calllib.utils.lifecy.ICallSubCompletedListener;
import cn.rongcloud.callplus.api.RCCallPlusAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusConfig;
import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusRemoteVideoView;
import cn.rongcloud.callplus.api.RCCallPlusResultCode;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusVideoConfig;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioFrameListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusResultListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusStatusReportListener;
import cn.rongcloud.callplus.api.callback.IRCCallPlusVideoFrameListener;
import cn.rongcloud.callplus.manager.CallPlusManager;
import cn.rongcloud.callplus.manager.GroupCallEventManager;
import cn.rongcloud.callplus.utils.Sequence;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.center.config.RCVideoConfigImpl;
import cn.rongcloud.rtc.core.CameraVideoCapturer;
import cn.rongcloud.rtc.core.ThreadUtils;

import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Serves the public client API and also receives user exception-state callbacks; that callback
 * path runs unInit on this same object.
 */
public final class CallPlusClientImpl extends RCCallPlusClient implements
    IRCCallUserExceptionStateListener {

    /**
     * Owns the call state; every method here except isSpeakerphoneEnabled reaches it only through
     * tasks run on mHandler's thread, which keeps access to it on one thread.
     */
    private final CallPlusManager mCallPlusManager;
    /**
     * Bound to the looper of the worker thread started in the constructor; tasks posted to it run
     * one at a time in submission order.
     */
    private final Handler mHandler;

    /**
     * Holder idiom: the JVM creates the instance, and so starts the worker thread, only when
     * getInstance first loads this nested class.
     */
    private static class Holder {

        static CallPlusClientImpl instance = new CallPlusClientImpl();
    }

    public static CallPlusClientImpl getInstance() {
        return Holder.instance;
    }

    /**
     * The constructor is private and only the holder calls it, so one worker thread and one
     * manager exist per process; the handler is ready before any request can arrive.
     */
    private CallPlusClientImpl() {
        HandlerThread handlerThread = new HandlerThread("RCCallPlusWorkThread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        mCallPlusManager = new CallPlusManager();
    }

    /**
     * Collects device id, IM connection status, config and SDK version into one report and one
     * warning log line; a null status or config is written as the text null, so neither call
     * receives a null.
     */
    private void reportLog(RCCallPlusConfig config) {
        String currentDeviceId = IMManager.getInstance().getDeviceId();
        IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus = IMManager.getInstance()
            .getCurrentIMConnectionStatus();
        String connectionStatusStr = connectionStatus == null ? "null" : connectionStatus.name();
        String configStr = config == null ? "null" : config.toString();
        String sdkVersion = RCCallPlusClient.getVersion();
        // The same fixed commitId value is written both to the report here and to the log text
        // below.
        CallReportUtil.appTask("(CallPlus)init",
            "currentDeviceId|connectionStatus|config|sdkVersion|commitId",
            currentDeviceId,
            connectionStatusStr,
            configStr,
            sdkVersion,
            "000dcee3359aea07b7de1be6030886fc297820c8");
        Log.w("(CallPlus)init",
            "currentDeviceId: " + currentDeviceId +
                " ,connectionStatus: " + connectionStatusStr +
                " ,config : " + configStr + " ,sdkVersion: " + sdkVersion +
                " ,commitId: 000dcee3359aea07b7de1be6030886fc297820c8");
    }

    @Override
    public RCCallPlusResultCode init(final RCCallPlusConfig config) {
        // Logs the inputs before any work starts, so an init that fails still leaves a record of
        // the config it was given.
        reportLog(config);

        // Stays UNKNOWN when the worker call throws for any reason other than the version mismatch
        // checked below.
        RCCallPlusResultCode code = RCCallPlusResultCode.UNKNOWN;
        try {
            // Registered before the worker call and not undone on failure, so this object receives
            // exception states even when init returns an error code.
            GroupCallEventManager.getInstance().setUserExceptionStateListener(this);
            // Waits for the manager's init to finish on the worker thread, which is what lets init
            // return a real result code instead of posting.
            code = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<RCCallPlusResultCode>() {
                    @Override
                    public RCCallPlusResultCode call() throws Exception {
                        return mCallPlusManager.init(config);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            // The mismatch is recognised only by message text: the caught exception's message must
            // contain the RuntimeException text, for example when it wraps that exception and its
            // message is the wrapped exception's toString.
            if (e.getMessage() != null
                && e.getMessage().contains("java.lang.RuntimeException: im or rtc sdk version mismatch")) {
                code = RCCallPlusResultCode.IM_OR_RTC_SDK_VERSION_MISMATCH;
            }
            CallReportUtil.appError("(CallPlus)init", "desc", e.getMessage());
        }
        // A null code from the manager is reported as the text null rather than dereferenced.
        CallReportUtil.appRes("(CallPlus)init", "resultCode", code != null ? code.name() : "null");
        return code;
    }

    @Override
    public void unInit() {

        // Logged on the caller's thread before waiting; the matching result entry is written from
        // inside the task, after teardown.
        CallReportUtil.appTask("(CallPlus)unInit", "", "");

        // Waits for the teardown task on the worker, so the manager has been uninitialised by the
        // time unInit returns; tasks already posted are not removed from the queue here.
        ThreadUtils.invokeAtFrontUninterruptibly(mHandler, new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.unInit();
                // Undoes the registration made in init, so later exception states no longer reach
                // onExceptionState.
                GroupCallEventManager.getInstance().setUserExceptionStateListener(null);
                // Only a request to the JVM to collect; it may be ignored.
                System.gc();

                CallReportUtil.appRes("(CallPlus)unInit", "", "");
            }
        });
    }

    @Override
    public void setCallPlusEventListener(final IRCCallPlusEventListener listener) {
        // Posted rather than applied at once; a listener set just before startCall is still
        // installed first because both tasks run in submission order.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setCallPlusEventListener(listener);
            }
        });
    }

    @Override
    public void setCallPlusResultListener(final IRCCallPlusResultListener callPlusResultListener) {
        // Same posting pattern as the event listener: it takes effect only when the worker reaches
        // this task.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setCallPlusResultListener(callPlusResultListener);
            }
        });
    }

    @Override
    public void setCallPlusStatusReportListener(
        final IRCCallPlusStatusReportListener statusReportListener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setCallPlusStatusReportListener(statusReportListener);
            }
        });
    }


    @Override
    public void startCall(final List<String> targets, final RCCallPlusType callType,
        final RCCallPlusMediaType mediaType) {
        // Returns before the call is placed; the targets list reference is captured as is, so the
        // manager sees any change the caller makes to it before the task runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(targets, callType, mediaType);
            }
        });
    }

    @Override
    public void startCall(final List<String> targets, final RCCallPlusType callType,
        final RCCallPlusMediaType mediaType, final RCCallPlusPushConfig pushConfig,
        final String extra) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(targets, callType, mediaType, pushConfig, extra);
            }
        });
    }

    @Override
    public void startCall(final List<String> targets, final RCCallPlusType callType,
        final RCCallPlusMediaType mediaType, final RCCallPlusOption rcOption) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(targets, callType, mediaType, rcOption);
            }
        });
    }

    /**
     * Public overload outside the interface that also hands a start listener through to the
     * manager unchanged.
     */
    public void startCall(final List<String> targets, final RCCallPlusType callType,
        final RCCallPlusMediaType mediaType, final RCCallPlusOption rcOption,
        final CallPlusStartListener callStartListener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCall(targets, callType, mediaType, rcOption, callStartListener);
            }
        });
    }

    @Override
    public void joinCall(final String callId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.joinCall(callId);
            }
        });
    }

    @Override
    public void accept(final String callId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.accept(callId);
            }
        });
    }

    /**
     * Overload outside the interface that passes a result callback for the accept through to the
     * manager.
     */
    public void accept(final String callId, final IRCCallResultCallback callResultCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.accept(callId, callResultCallback);
            }
        });
    }

    @Override
    public void hangup(final String callId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId);
            }
        });
    }

    @Override
    public void hangup(final String callId, final RCCallPlusPushConfig pushConfig) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId, pushConfig);
            }
        });
    }


    /**
     * Carries an integer disconnect reason through to the manager unchanged, together with the
     * push config.
     */
    public void hangup(final String callId, final int disconnectReason,
        final RCCallPlusPushConfig pushConfig) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId, disconnectReason, pushConfig);
            }
        });
    }


    public void hangup(final String callId,
        final IRCHangupCallback hangupCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(callId, hangupCallback);
            }
        });
    }

    @Override
    public void hangup() {
        // No call id is given; which call is ended is left to the manager.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup();
            }
        });
    }

    public void hangup(final IRCHangupCallback hangupCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.hangup(hangupCallback);
            }
        });
    }

    @Override
    public RCCallPlusResultCode setAudioConfig(final RCCallPlusAudioConfig config) {
        // Unlike the posted commands, this waits for the manager and returns its code; any
        // exception is printed and leaves the result UNKNOWN.
        RCCallPlusResultCode code = RCCallPlusResultCode.UNKNOWN;
        try {
            code = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<RCCallPlusResultCode>() {
                    @Override
                    public RCCallPlusResultCode call() throws Exception {
                        return mCallPlusManager.setAudioConfig(config);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public RCCallPlusResultCode setVideoConfig(final RCCallPlusVideoConfig config) {
        // Same synchronous pattern as setAudioConfig: UNKNOWN unless the worker returns a code.
        RCCallPlusResultCode code = RCCallPlusResultCode.UNKNOWN;
        try {
            code = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<RCCallPlusResultCode>() {
                    @Override
                    public RCCallPlusResultCode call() throws Exception {
                        return mCallPlusManager.setVideoConfig(config);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }


    public RCCallPlusResultCode setAudioConfig(final RCRTCAudioStreamConfig.Builder builder) {
        // builder.build() is called here only to render the log text; the builder itself, not this
        // built object, is what the manager receives.
        CallReportUtil.appTask("(CallPlus)setAudioConfig",
            "RCRTCAudioStreamConfig|methodSignature",
            builder == null ? "null" : builder.build().toString(),
            "setAudioConfig(RCRTCAudioStreamConfig.Builder builder)");
        RCCallPlusResultCode code = RCCallPlusResultCode.UNKNOWN;
        try {
            code = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<RCCallPlusResultCode>() {
                    @Override
                    public RCCallPlusResultCode call() throws Exception {
                        return mCallPlusManager.setAudioConfig(builder);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallReportUtil.appRes("(CallPlus)setAudioConfig", "resultCode|methodSignature",
            code != null ? code.name() : "null", "setAudioConfig(RCRTCAudioStreamConfig.Builder builder)");
        return code;
    }

    public RCCallPlusResultCode setVideoConfig(final RCRTCVideoStreamConfig.Builder builder) {
        // Requires builder.build() to return an RCVideoConfigImpl for its log formatter; any other
        // type throws ClassCastException here, before the worker is involved.
        CallReportUtil.appTask("(CallPlus)setVideoConfig",
            "RCRTCVideoStreamConfig|methodSignature",
            builder == null ? "null" : ((RCVideoConfigImpl) builder.build()).formatLogString(),
            "setVideoConfig(RCRTCVideoStreamConfig.Builder builder)");
        RCCallPlusResultCode code = RCCallPlusResultCode.UNKNOWN;
        try {
            code = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<RCCallPlusResultCode>() {
                    @Override
                    public RCCallPlusResultCode call() throws Exception {
                        return mCallPlusManager.setVideoConfig(builder);
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
        CallReportUtil.appRes("(CallPlus)setVideoConfig", "resultCode|methodSignature",
            code != null ? code.name() : "null", "setVideoConfig(RCRTCVideoStreamConfig.Builder builder)");
        return code;
    }

    @Override
    public void getCallRecordsFromServer(final long startTime, final int count) {
        // Only queues the request; nothing is returned to the caller from this method.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.getCallRecordsFromServer(startTime, count);
            }
        });
    }

    @Override
    public void getCallRecordsFromServer(final long startTime, final int count,
        final RCCallPlusOrder order) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.getCallRecordsFromServer(startTime, count, order);
            }
        });
    }

    @Override
    public void deleteCallRecordsFromServer(final List<String> callIds) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.deleteCallRecordsFromServer(callIds);
            }
        });
    }

    @Override
    public void deleteAllCallRecordsFromServer() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.deleteAllCallRecordsFromServer();
            }
        });
    }

    @Override
    public void requestChangeMediaType(final RCCallPlusMediaType mediaType) {
        // The change request, its reply and its cancel are each posted separately; transactionId,
        // which links reply and cancel to a request, is not checked here.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.requestChangeMediaType(mediaType);
            }
        });
    }

    @Override
    public void replyChangeMediaType(final String transactionId, final boolean agree) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.replyChangeMediaType(transactionId, agree);
            }
        });
    }

    @Override
    public void cancelChangeMediaType(final String transactionId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.cancelChangeMediaType(transactionId);
            }
        });
    }

    @Override
    public void invite(final List<String> userIds) {
        mHandler.post(new Runnable() {
            // The userIds list is captured by reference and read by the worker when the task runs.
            @Override
            public void run() {
                mCallPlusManager.invite(userIds);
            }
        });
    }

    @Override
    public void invite(final List<String> userIds, final RCCallPlusPushConfig pushConfig,
        final String extra) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.invite(userIds, pushConfig, extra);
            }
        });
    }

    @Override
    public void muteAllRemoteAudio(final boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.muteAllRemoteAudio(mute);
            }
        });
    }

    @Override
    public void enableSpeaker(final boolean enable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.enableSpeaker(enable);
            }
        });
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        // Read directly on the caller's thread rather than through mHandler, so it does not wait
        // for queued tasks; after enableSpeaker(true) is posted, this can still return the old
        // state until the worker runs it.
        return mCallPlusManager.isSpeakerphoneEnabled();
    }

    @Override
    public RCCallPlusResultCode enableMicrophone(final boolean enable) {
        RCCallPlusResultCode resultCode = RCCallPlusResultCode.UNKNOWN;
        try {
            // Waits for the worker so the caller learns at once whether the microphone change
            // succeeded; an exception leaves UNKNOWN.
            resultCode = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<RCCallPlusResultCode>() {
                    @Override
                    public RCCallPlusResultCode call() throws Exception {
                        return mCallPlusManager.enableMicrophone(enable);
                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    @Override
    public boolean isMicrophoneEnabled() {
        // Boolean.TRUE.equals turns a null result into false; unlike the other queries there is no
        // try here, so an exception from the worker call reaches the caller.
        return Boolean.TRUE.equals(ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
            new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return mCallPlusManager.isMicrophoneEnabled();
                }
            }));

    }

    @Override
    public void startCamera() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera();
            }
        });
    }

    /**
     * Overload outside the interface that reports the camera start outcome through the given
     * callback.
     */
    public void startCamera(final IRCCallResultDataCallback<Boolean> cameraCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera(cameraCallback);
            }
        });
    }

    @Override
    public void startCamera(final int facing, final boolean isEnableMultiStream) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera(facing, isEnableMultiStream);
            }
        });
    }

    public void startCamera(final int facing, final boolean isEnableMultiStream,
        final IRCCallResultDataCallback<Boolean> cameraCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.startCamera(facing, isEnableMultiStream, cameraCallback);
            }
        });
    }

    @Override
    public void stopCamera() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.stopCamera();
            }
        });
    }

    @Override
    public void switchCamera() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.switchCamera();
            }
        });
    }

    @Override
    public void switchCamera(final int facing, final boolean isEnableMultiStream) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.switchCamera(facing, isEnableMultiStream);
            }
        });
    }

    public void switchCamera(final int facing, final boolean isEnableMultiStream,
        final CameraVideoCapturer.CameraSwitchHandler switchHandler) {
        // The switch handler is handed to the manager, which decides when it is invoked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.switchCamera(facing, isEnableMultiStream, switchHandler);
            }
        });
    }

    @Override
    public void setVideoView(final List<RCCallPlusRemoteVideoView> remoteVideoViewList) {
        // A null or empty list returns before logging or posting, so the manager is never asked
        // through this method to bind zero views.
        if (remoteVideoViewList == null || remoteVideoViewList.size() == 0) {
            return;
        }

        // Builds the log text; for views u1 and null it yields "[ uid: u1 view: <hash>, null, ]",
        // keeping the trailing separator, with hashCode identifying each view object.
        StringBuilder remoteVideoViewInfo = new StringBuilder("[ ");
        for (RCCallPlusRemoteVideoView item : remoteVideoViewList) {
            if (item == null) {
                remoteVideoViewInfo.append("null");
                remoteVideoViewInfo.append(", ");
                continue;
            }
            remoteVideoViewInfo.append("uid: ");
            remoteVideoViewInfo.append(item.getUserId());
            remoteVideoViewInfo.append(" view: ");
            remoteVideoViewInfo.append(item.hashCode());
            remoteVideoViewInfo.append(", ");
        }
        CallReportUtil.appTask("(CallPlus)setVideoView", "remoteVideoViewList", remoteVideoViewInfo.append("]").toString());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setVideoView(remoteVideoViewList);
            }
        });
    }

    public RCCallPlusRemoteVideoView getRemoteUserVideoView(final String userId) {
        CallReportUtil.libTask("(CallPlus)getRemoteVideoView", "userId", userId);
        // Empty ids are rejected on the caller's thread without touching the worker; this case and
        // a failed lookup both return null, with the reason written to the lib report.
        if (TextUtils.isEmpty(userId)) {
            CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "desc", "userId is empty");
            return null;
        }
        RCCallPlusRemoteVideoView view = null;
        try {
            view = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                    new Callable<RCCallPlusRemoteVideoView>() {
                        @Override
                        public RCCallPlusRemoteVideoView call() throws Exception {
                            return mCallPlusManager.getRemoteUserVideoView(userId);
                        }
                    });

        } catch (Exception e) {
            CallReportUtil.libRes("(CallPlus)getRemoteVideoView", "userId|desc", userId, "exception: " + e.getMessage());
        }
        return view;
    }

    @Override
    public void setVideoView(final RCCallPlusLocalVideoView localVideoView) {
        // The local view is logged by hashCode only; a null view is still posted to the manager.
        CallReportUtil.appTask("(CallPlus)setVideoView", "localVideoView",
            localVideoView == null ? "null" : localVideoView.hashCode());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setVideoView(localVideoView);
            }
        });
    }

    @Override
    public void removeVideoView(final List<String> userIdList) {
        // Null or empty lists return before logging or posting.
        if (userIdList == null || userIdList.size() == 0) {
            return;
        }

        // For ids a and b the log reads "[ uid: a, uid: b, ]"; a null id is appended as the text
        // null by StringBuilder.
        StringBuilder userIds = new StringBuilder("[ ");
        for (String item : userIdList) {
            userIds.append("uid: ");
            userIds.append(item);
            userIds.append(", ");
        }
        CallReportUtil.appTask("(CallPlus)removeVideoView", "userIds", userIds.append("]").toString());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.removeVideoView(userIdList);
            }
        });
    }

    public void clearRemoteVideoView() {
        // Outside the interface; clears the remote views in the manager without needing a list of
        // ids.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.clearRemoteVideoView();
            }
        });
    }

    @Override
    public void setVideoFrameListener(final IRCCallPlusVideoFrameListener videoFrameListener) {
        // Frame listeners are installed on the worker, ordered after any call tasks already
        // queued.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setVideoFrameListener(videoFrameListener);
            }
        });
    }

    @Override
    public void setAudioFrameListener(final IRCCallPlusAudioFrameListener audioFrameListener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setAudioFrameListener(audioFrameListener);
            }
        });
    }

    /**
     * 获取 callPlus 运行时工作线程 Handler
     *
     * @return mHandler
     */
    public Handler getHandler() {
        // Handing out the same handler lets other code post onto the worker so its tasks run in
        // order with this client's tasks.
        return mHandler;
    }

    /**
     * 获取当前引擎维护的通话详情
     *
     * @return 返回当前通话详情。
     */
    @Override
    public RCCallPlusSession getCurrentCallSession() {
        // Null when the worker call throws; the exception text is reported as an app error.
        RCCallPlusSession session = null;
        try {
            session = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<RCCallPlusSession>() {
                    @Override
                    public RCCallPlusSession call() throws Exception {
                        return mCallPlusManager.getCurrentCallSession();
                    }
                });
        } catch (Exception e) {
            CallReportUtil.appError("(CallPlus)getCurrentCallSession", "desc", e.getMessage());
        }
        return session;
    }

    public int getCurrentCallStateMachine() {
        // Unboxing happens inside the try, so a null Integer from the manager throws
        // NullPointerException there, is caught, and the result stays 0.
        int stateMachine = 0;
        try {
            stateMachine = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<Integer>() {
                    @Override
                    public Integer call() throws Exception {
                        return mCallPlusManager.getCurrentCallStateMachine();
                    }
                });
        } catch (Exception e) {

        }
        return stateMachine;
    }

    public long getRoundTripTime() {
        // As with the state machine, a null or failing result leaves 0, so 0 cannot be told apart
        // from a failure.
        long roundTripTime = 0;
        try {
            roundTripTime = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        return mCallPlusManager.getRoundTripTime();
                    }
                });
        } catch (Exception e) {

        }
        return roundTripTime;
    }

    public long getGlobalTimeDifference() {
        // Defaults to 0 on a null result or exception, in the same way as getRoundTripTime.
        long globalTimeDifference = 0;
        try {
            globalTimeDifference = ThreadUtils.invokeAtFrontUninterruptibly(mHandler,
                new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        return mCallPlusManager.getGlobalTimeDifference();
                    }
                });
        } catch (Exception e) {

        }
        return globalTimeDifference;
    }

    /**
     * 设置是否开启指定用户的小流
     *
     * @param enableSmallStream 是否开启小流
     */
    public void enableTinyStream(final String userId, final boolean enableSmallStream) {
        // Sent to GroupCallEventManager rather than the manager, but still run on the worker so it
        // is ordered with call tasks; userId is passed through unchecked.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                GroupCallEventManager.getInstance().enableTinyStream(userId, enableSmallStream);
            }
        });
    }

    @Override
    public void onExceptionState() {
        // Reports first, then runs the full unInit, which waits for teardown on the worker and
        // also clears this listener registration.
        CallReportUtil.libStatus("(CallPlus)onExceptionState", "desc", "onExceptionState().unInit");
        unInit();
    }

    public void onPermissionDenied() {
        // Posted like the other commands, so it runs after any tasks already queued.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.onPermissionDenied();
            }
        });
    }

    public void setIncomingEnterListener(final ICallIncomingEnterListener listener) {
        // Each lifecycle listener setter stores into the CallEventLifecycleUtils singleton on the
        // worker, so a listener set just before an action is in place when that action's task
        // runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CallEventLifecycleUtils.getInstance().setIncomingEnterListener(listener);
            }
        });
    }

    public void setJoinRoomCompletedListener(final ICallJoinRoomCompletedListener listener) {
        // Same worker-thread storage as the incoming-enter listener.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CallEventLifecycleUtils.getInstance().setJoinRoomCompletedListener(listener);
            }
        });
    }

    public void setRemoteUserPublishCompletedListener(
        final ICallRemoteUserPublishCompletedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CallEventLifecycleUtils.getInstance().setRemoteUserPublishCompletedListener(
                    listener);
            }
        });
    }

    public void setSubCompletedListener(final ICallSubCompletedListener listener) {
        // Same worker-thread storage as the other lifecycle listeners.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CallEventLifecycleUtils.getInstance().setSubCompletedListener(listener);
            }
        });
    }

    public void setPullKvMsgEvery30sCompletedListener(
        final ICallPullKvMsgEvery30sCompletedListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                CallEventLifecycleUtils.getInstance().setPullKvMsgEvery30sCompletedListener(
                    listener);
            }
        });
    }


    /**
     * 生成通话的id，时间序列ID。
     *
     * @return 通话id，生成失败时返回空字符串。
     */
    public String generateCallId() {
        // Runs entirely on the caller's thread; the current user id seeds the Sequence, and when
        // it is empty or null CallUtils.makeCallId() supplies the seed instead.
        final String currentUserId = RongCoreClient.getInstance().getCurrentUserId();
        String targetId = TextUtils.isEmpty(currentUserId)
            ? CallUtils.makeCallId()
            : currentUserId;
        // A new Sequence is built for each call, with null as its first argument and the chosen
        // seed as its second.
        long lid = new Sequence(null, targetId).nextId();
        String id = String.valueOf(lid);
        // A -1 from nextId() becomes the empty string, so callers must test for an empty id rather
        // than -1.
        if (lid == -1) {
            id = "";
        }
        CallReportUtil.libRes("(CallPlus)generateCallId", "result", id);
        return id;
    }

    /**
     * 设置httpdns预拉取开关
     *
     * @param enable 开关
     */
    public void setHttpPreConnectEnabled(boolean enable) {
        // The flag is logged on the caller's thread and applied later on the worker.
        CallReportUtil.appTask("(CallPlus)setHttpPreConnectEnabled", "enable", enable);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.setHttpPreConnectEnabled(enable);
            }
        });
    }

    /**
     * 从服务器获取可用的通话记录。
     */
    @Override
    public void getAvailableCallRecordsFromServer() {
        // Only queues the fetch; nothing is returned to the caller from this method.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallPlusManager.getAvailableCallRecordsFromServer();
            }
        });
    }
}

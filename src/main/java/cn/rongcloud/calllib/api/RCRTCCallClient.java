/*
 * Declares the abstract entry point for call features. The static getInstance hands back whatever
 * RCCallClientImpl.getInstance provides, and every other member is an abstract hook for starting,
 * inviting, answering and hanging up calls, publishing and subscribing media streams, call
 * records, call attributes and audio routing. Many operations return void and report their outcome
 * through a callback argument (the IRCCall* or IRCRTC* types) instead of a return value. Each
 * listener setter takes a single listener, and the status report listener has a paired register
 * and unregister call.
 */
package cn.rongcloud.calllib.api;

import android.content.Context;

import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCHangupCallback;
import cn.rongcloud.calllib.api.callback.IRCInviteCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.api.callback.IRCStartCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.impl.RCCallTimeStampInfo;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so it cannot be constructed directly; callers obtain the concrete object through
 * getInstance and depend only on this contract.
 */
abstract public class RCRTCCallClient {
    public abstract Context getContext();

    /**
     * Returns a fixed literal compiled into this class, so the answer does not depend on which
     * implementation getInstance returns.
     */
    public static String getVersion() {
        return "0.0.4";
    }

    /**
     * Delegates to RCCallClientImpl.getInstance, so the concrete type and its lifetime are decided
     * there; this class keeps no instance field of its own.
     */
    public static RCRTCCallClient getInstance() {
        return RCCallClientImpl.getInstance();
    }

    public abstract void setVoIPCallListener(IRCCallListener listener);

    public abstract void queryUserSupport(String userId, IRCCallResultDataCallback<Boolean> callback);

    /**
     * This single-call overload takes an RCTargetInfo and a CallExtension.
     */
    public abstract void startSingleCall(RCTargetInfo targetInfo, RCUserData user, RCCallConfig callConfig, RCSecretChat secretChat, CallExtension extension, IRCStartCallResultDataCallback dataCallback);

    /**
     * This overload takes an RCStartCallConfig instead, which bundles the target info with an
     * old-version room id, and it has no CallExtension parameter.
     */
    public abstract void startSingleCall(RCStartCallConfig startCallConfig, RCUserData user, RCCallConfig callConfig, RCSecretChat secretChat, IRCStartCallResultDataCallback dataCallback);

    /**
     * The multi-call overloads mirror the single-call ones the other way round: this one takes
     * RCTargetInfo without a CallExtension.
     */
    public abstract void startMultiCall(RCTargetInfo targetInfo, List<RCUserData> userIds, RCCallConfig callConfig, IRCStartCallResultDataCallback dataCallback);

    /**
     * This one takes RCStartCallConfig together with a CallExtension.
     */
    public abstract void startMultiCall(RCStartCallConfig startCallConfig, List<RCUserData> userIds, RCCallConfig callConfig, CallExtension extension, IRCStartCallResultDataCallback dataCallback);

    /**
     * The two invite overloads differ in their callback. This one uses the dedicated
     * IRCInviteCallResultDataCallback.
     */
    public abstract void inviteCall(List<RCUserData> inviteUserList, IRCInviteCallResultDataCallback dataCallback);

    /**
     * This one adds a CallExtension and reports a List of RCCallUser through the generic data
     * callback.
     */
    public abstract void inviteCall(List<RCUserData> inviteUserList, CallExtension extension, IRCCallResultDataCallback<List<RCCallUser>> dataCallback);

    /**
     * Both push entry points accept the payload as a raw String, so any parsing happens in the
     * implementation.
     */
    public abstract void receiveCallPush(String message);

    public abstract void receiveCallMissedPush(String message);

    public abstract void registerStatusReportListener(IRCRTCStatusReportListener listener);

    /**
     * Takes no argument, so it cannot single out one listener among several registered ones.
     */
    public abstract void unregisterStatusReportListener();

    /**
     * The callback receives an RCSingleCallPreParams, whose getters expose the caller's call
     * status, the invitee's blacklist state and new-call support, and data about an existing old
     * call.
     */
    public abstract void querySingleCallPreParams(RCUserData inviteUserInfo, IRCCallResultDataCallback<RCSingleCallPreParams> callback);

    /**
     * Answers synchronously, unlike getCallSession(String, ...), which looks a session up by id
     * and answers through a callback.
     */
    public abstract RCRTCRongCallSession getCurrentCallSession();

    /**
     * Unlike acceptCall, joinCall takes no call id, only an extra string and the config.
     */
    public abstract void joinCall(String extra, RCCallConfig callConfig, IRCCallResultCallback callResultCallback);

    public abstract void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> dataCallback);

    public abstract void getCurrentUserHasNotEndedCallRecords(IRCCallResultDataCallback<List<RCNotEndedCallRecord>> callback);

    public abstract void getCurrentUserHasCallStatus(IRCCallResultDataCallback<RCHasCallStatus> callback);

    public abstract void checkIMConnectStatus(String IMConnectStatus);

    /**
     * Names the call to accept by id and takes the same RCCallConfig and result callback type as
     * joinCall.
     */
    public abstract void acceptCall(String callId, RCCallConfig callConfig, String extra, IRCCallResultCallback callResultCallback);

    public abstract RCCallAudioVideoStream createLocalAudioVideoStream(RCRTCConfig config);

    /**
     * Same as the overload above but without an explicit RCRTCConfig.
     */
    public abstract RCCallAudioVideoStream createLocalAudioVideoStream();

    public abstract RCRTCScreenShareOutputStream getScreenShareVideoStream();

    public abstract List<RCRTCOutputStream> getPublishedStreams();

    /**
     * usage is a plain int with no constant or enum defined here, and the result arrives as a
     * Boolean through the callback.
     */
    public abstract void startCamera(int usage, boolean defaultFrontCamera, IRCCallResultDataCallback<Boolean> callResultDataCallback);

    public abstract void stopCamera(IRCCallResultCallback resultCallback);

    public abstract void publishStream(RCRTCOutputStream localStream, IRCCallResultCallback resultCallback);

    public abstract void publishStreams(List<? extends RCRTCOutputStream> localStreamList, IRCCallResultCallback resultCallback);

    public abstract void unpublishStream(RCRTCOutputStream localStreams, IRCCallResultCallback resultCallback);

    public abstract void unpublishStreams(List<RCRTCOutputStream> list, IRCCallResultCallback resultCallback);

    public abstract void subscribeStream(RCRTCInputStream remoteStream, IRCCallResultCallback resultCallback);

    public abstract void subscribeStreams(List<? extends RCRTCInputStream> remoteStreamList, IRCCallResultCallback resultCallback);

    /**
     * Subscribes one list and unsubscribes another in a single request, so there is only one
     * callback for both changes.
     */
    public abstract void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> remoteStreams, List<? extends RCRTCInputStream> remoteUnsubscribeStreams, IRCCallResultCallback resultCallback);

    public abstract void unsubscribeStream(RCRTCInputStream remoteStream, IRCCallResultCallback resultCallback);

    public abstract void unsubscribeStreams(List<? extends RCRTCInputStream> remoteStreamList, IRCCallResultCallback resultCallback);

    public abstract void setReceivedCallListener(IRCReceivedCallListener listener);

    /**
     * This overload takes only the callback. The one below also names the call id, a duration and
     * a CallExtension.
     */
    public abstract void hangUpCall(IRCHangupCallback resultCallback);

    public abstract void hangUpCall(String callId, int duration, CallExtension extension, IRCHangupCallback resultCallback);

    public abstract void hangupForBusyRing(String callId, IRCCallResultCallback callback);

    /**
     * Paged query: the timestamp, page number and page size are passed straight through, and the
     * callback yields an RCCallRecord.
     */
    public abstract void getCallRecords(long ts, int page, int count, IRCCallResultDataCallback<RCCallRecord> resultCallback);

    public abstract void cleanCurrentUserCallRecords(IRCCallResultCallback callback);

    public abstract void deleteCallRecords(List<String> callIds, IRCCallResultCallback callback);

    public abstract void cleanCurrentUserCallSession(boolean hasStatus, IRCCallResultCallback callback);

    public abstract void reportLastReadCall(String lastReadCallId, IRCCallResultCallback callback);

    public abstract void requestChangeMediaType(List<String> requestFor, RCRTCMediaType mediaType, IRCCallResultDataCallback<String> resultDataCallback);

    public abstract void responseChangeMediaType(String callId, boolean agree, IRCCallResultCallback channel);

    public abstract void cancelChangeMediaType(String callId, IRCCallResultCallback callResultCallback);

    /**
     * Attribute writes and deletions both carry an io.rong.imlib MessageContent alongside the
     * keys.
     */
    public abstract void setCallAttribute(String key, String value, MessageContent messageContent, IRCCallResultCallback resultCallback);

    /**
     * Reads take only the keys and return the values as a Map from String to String.
     */
    public abstract void getCallAttributes(List<String> keys, IRCCallResultDataCallback<Map<String, String>> callback);

    public abstract void deleteCallAttributes(List<String> keys, MessageContent messageContent, IRCCallResultCallback callback);

    public abstract void enableSpeaker(boolean enable);

    public abstract boolean isSpeakerphoneEnabled();

    public abstract void muteAllRemoteAudio(boolean mute, IRCCallResultCallback callback);

    public abstract void onPermissionDenied();

    /**
     * Three time queries exist per call id: this one yields RCCallTimeInfo, getCallTimeInfo yields
     * a Long, and getCallTimeData2 yields RCCallTimeStampInfo.
     */
    public abstract void getCallTimeData(String callId, final IRCCallResultDataCallback<RCCallTimeInfo> callback);

    public abstract void getCallTimeInfo(String callId, IRCCallResultDataCallback<Long> callback);

    public abstract void getCallSession(String callId, final IRCCallResultDataCallback<RCRTCRongCallSession> dataCallback);

    public abstract void setCallDurationListener(RCCallDurationListener listener);

    public abstract void sendTestMessage();

    /**
     * Returns an array rather than a single long, so read its layout from the implementation
     * before indexing.
     */
    public abstract long[] getCurrentStandardTimeMillis();

    public abstract RCRTCVideoOutputStream createVideoOutputStream(String streamTag, RCRTCVideoStreamConfig configBuilder);

    /**
     * Returns a file-backed video stream built from a local path, with flags for repeat playback
     * and for ignoring audio.
     */
    public abstract RCRTCFileVideoOutputStream createFileVideoOutputStream(String localPath, boolean repeat, boolean ignoreAudio, String streamTag, RCRTCVideoStreamConfig videoConfig);

    public abstract void setCallRecordEventListener(IRCCallRecordEventListener listener);

    public abstract void getCallTimeData2(String callId, final IRCCallResultDataCallback<RCCallTimeStampInfo> call);


    /**
     * Takes an int event code plus untyped varargs, so the number and types of the arguments are
     * not checked at compile time.
     */
    public abstract void sendCustomMessage(int event, Object... objects);
}

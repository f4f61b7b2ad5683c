/*
 * Wraps an application's IRCCallPlusEventListener and forwards each call event to it after
 * reporting the event's arguments through CallReportUtil. The delegate lives in an AtomicReference
 * so release() can clear it while events are still arriving. Each callback reads the reference
 * once into a local variable, then checks and uses that same snapshot, so a release in between
 * can't turn the forwarded call into a null dereference. With no delegate, every callback except
 * onUserAudioLevelChanged reports an error and drops the event; after release() all events are
 * dropped.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.callplus.api.callback.IRCCallPlusEventListener;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class CallPlusEventListenerImpl implements IRCCallPlusEventListener {
    /**
     * Null means there is no delegate; the constructor's argument or a call to release() decides
     * which.
     */
    private final AtomicReference<IRCCallPlusEventListener> mEventListener = new AtomicReference<>(null);

    public CallPlusEventListenerImpl(IRCCallPlusEventListener eventListener) {
        // A null argument is accepted, and every later event is then dropped, with an error report
        // for all but audio-level events.
        mEventListener.set(eventListener);
    }

    /**
     * Returns true when the listener the caller read is null, which means the caller must return.
     * It also logs an error under the caller's tag.
     */
    private boolean checkPlusEventListenerUnavailable(IRCCallPlusEventListener listener, String logcatTag) {
        // The listener checked here is the caller's local snapshot, not a fresh read of the
        // reference, so the check and the later forwarding see the same object.
        if (listener == null) {
            CallReportUtil.libError(logcatTag, "desc", "IRCCallPlusEventListener is empty");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCallConnected(RCCallPlusSession callSession) {
        // This single read is the snapshot used for both the availability check and the forwarded
        // call.
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onCallConnected")) {
            return;
        }
        // callSession must be non-null, because its toString() is called for the status report
        // before the event is forwarded.
        CallReportUtil.libStatus("(CallPlus)onCallConnected", "callSession", callSession.toString());
        listener.onCallConnected(callSession);
    }

    @Override
    public void onCallEnded(RCCallPlusSession session, RCCallPlusReason reason) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onCallEnded")) {
            return;
        }
        // Both session and reason must be non-null: toString() and name() are called on them for
        // the report.
        CallReportUtil.libStatus("(CallPlus)onCallEnded", "session|reason",
                session.toString(), reason.name());
        listener.onCallEnded(session, reason);
    }

    @Override
    public void onCallFirstFrameTimeFromServer(long callFirstFrameTime) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onCallFirstFrameTimeFromServer")) {
            return;
        }
        // Primitive long values are reported as they are; no conversion happens before forwarding.
        CallReportUtil.libStatus("(CallPlus)onCallFirstFrameTimeFromServer", "callFirstFrameTime",
                callFirstFrameTime);
        listener.onCallFirstFrameTimeFromServer(callFirstFrameTime);
    }

    @Override
    public void onCallStartTimeFromServer(long callStartTime) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onCallStartTimeFromServer")) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onCallStartTimeFromServer", "callStartTime",
                callStartTime);
        listener.onCallStartTimeFromServer(callStartTime);
    }

    @Override
    public void onCallTypeChanged(String callId, RCCallPlusType callType) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onCallTypeChanged")) {
            return;
        }
        // callType must be non-null, because its name() is taken for the report.
        CallReportUtil.libStatus("(CallPlus)onCallTypeChanged", "callId|callType",
                callId, callType.name());
        listener.onCallTypeChanged(callId, callType);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onFirstLocalVideoFrame")) {
            return;
        }
        // The reported values are the same width and height that are forwarded, so the log matches
        // what the delegate receives.
        CallReportUtil.libStatus("(CallPlus)onFirstLocalVideoFrame", "width|height",
                width, height);
        listener.onFirstLocalVideoFrame(width, height);
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onFirstRemoteAudioFrame")) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onFirstRemoteAudioFrame", "userId", userId);
        listener.onFirstRemoteAudioFrame(userId);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, int width, int height) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onFirstRemoteVideoFrame")) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onFirstRemoteVideoFrame", "userId|width|height",
                userId, width, height);
        listener.onFirstRemoteVideoFrame(userId, width, height);
    }

    @Override
    public void onReceivedCall(RCCallPlusSession callSession, String extra) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onReceivedCall")) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onReceivedCall", "callSession|extra",
                callSession.toString(), extra);
        listener.onReceivedCall(callSession, extra);
    }

    @Override
    public void onReceivedCallPlusSummaryMessage(Message message) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onReceivedCallPlusSummaryMessage")) {
            return;
        }
        // This is the only report that guards against a null argument. A null message is logged as
        // "null" for both fields and is still forwarded to the delegate as null. Because the
        // second operand mixes a boolean with a String, the ternary yields an Object, either a
        // boxed Boolean or the text "null".
        CallReportUtil.libStatus("(CallPlus)onReceivedCallPlusSummaryMessage", "message|isOffline",
                message == null ? "null" : message.toString(),
                message != null ? message.isOffline() : "null");
        listener.onReceivedCallPlusSummaryMessage(message);
    }

    @Override
    public void onReceivedCallRecord(RCCallPlusCallRecord record) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onReceivedCallRecord")) {
            return;
        }
        // record must be non-null, because its toString() is called for the report.
        CallReportUtil.libStatus("(CallPlus)onReceivedCallRecord", "record", record.toString());
        listener.onReceivedCallRecord(record);
    }

    @Override
    public void onReceivedChangeMediaTypeRequest(String transactionId, String userId,
                                                 RCCallPlusMediaType expectedType) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onReceivedChangeMediaTypeRequest")) {
            return;
        }
        // expectedType must be non-null, because its name() is taken for the report. The
        // transaction id and user id are passed to the report and then forwarded unchanged.
        CallReportUtil.libStatus("(CallPlus)onReceivedChangeMediaTypeRequest",
                "transactionId|userId|mediaType",
                transactionId, userId, expectedType.name());
        listener.onReceivedChangeMediaTypeRequest(transactionId, userId,
                expectedType);
    }

    @Override
    public void onReceivedChangeMediaTypeResult(String transactionId, String userId,
                                                RCCallPlusMediaType expectedType,
                                                RCCallPlusMediaTypeChangeResult changeResult) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onReceivedChangeMediaTypeResult")) {
            return;
        }
        // Both expectedType and changeResult must be non-null, because name() is called on each
        // for the report.
        CallReportUtil.libStatus("(CallPlus)onReceivedChangeMediaTypeResult",
                "transactionId|userId|mediaType|RCCallPlusMediaTypeChangeResult",
                transactionId, userId, expectedType.name(), changeResult.name());
        listener.onReceivedChangeMediaTypeResult(
                transactionId, userId, expectedType, changeResult);
    }

    @Override
    public void onRemoteCameraStateChanged(String callId, String userId, boolean disabled) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onRemoteCameraStateChanged")) {
            return;
        }
        // The disabled flag is logged and forwarded unchanged. The microphone callback below
        // follows the same pattern.
        CallReportUtil.libStatus("(CallPlus)onRemoteCameraStateChanged",
                "callId|userId|disabled", callId, userId, disabled);
        listener.onRemoteCameraStateChanged(callId, userId, disabled);
    }

    @Override
    public void onRemoteMicrophoneStateChanged(String callId, String userId, boolean disabled) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onRemoteMicrophoneStateChanged")) {
            return;
        }
        CallReportUtil.libStatus("(CallPlus)onRemoteMicrophoneStateChanged",
                "callId|userId|disabled", callId, userId, disabled);
        listener.onRemoteMicrophoneStateChanged(callId, userId, disabled);
    }

    @Override
    public void onRemoteUserInvited(String callId, ArrayList<String> userIds, String inviter) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onRemoteUserInvited")) {
            return;
        }
        // userIds must be non-null; its toString() is logged in list form, for example "[u1, u2]".
        CallReportUtil.libStatus("(CallPlus)onRemoteUserInvited",
                "callId|inviteeUserList|inviterUserId",
                callId, userIds.toString(), inviter);
        listener.onRemoteUserInvited(callId, userIds, inviter);
    }

    @Override
    public void onRemoteUserStateChanged(String callId, String userId,
                                         RCCallPlusUserSessionStatus sessionStatus, RCCallPlusReason callReason) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        if (checkPlusEventListenerUnavailable(listener, "(CallPlus)onRemoteUserStateChanged")) {
            return;
        }
        // sessionStatus and callReason must be non-null, because name() is called on both for the
        // report.
        CallReportUtil.libStatus("(CallPlus)onRemoteUserStateChanged",
                "callId|userId|RCCallPlusUserSessionStatus|RCCallPlusReason",
                callId, userId, sessionStatus.name(), callReason.name());
        listener.onRemoteUserStateChanged(callId, userId, sessionStatus, callReason);
    }

    @Override
    public void onUserAudioLevelChanged(HashMap<String, Integer> userIds) {
        IRCCallPlusEventListener listener = this.mEventListener.get();
        // Unlike the other callbacks, a missing delegate is ignored here without an error report,
        // and the level map isn't logged before forwarding.
        if (listener == null) {
            return;
        }
        listener.onUserAudioLevelChanged(userIds);
    }

    /**
     * Clears the delegate, so every later event is dropped, each with an error report except
     * audio-level events. Calling this again only sets null again and repeats the status report.
     */
    public void release() {
        this.mEventListener.set(null);
        CallReportUtil.libStatus("(CallPlus)setCallPlusStatusReportListener", "desc",
                "CallPlusEventListenerImpl.IRCCallPlusEventListener release");
    }
}

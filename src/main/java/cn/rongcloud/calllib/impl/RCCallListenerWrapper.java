/*
 * Relays call-engine callbacks to an application listener on a chosen Handler thread, and builds a
 * local call-summary message when a one-to-one call ends. Most overrides log the event through
 * CallReportUtil, then pass a Runnable to postCallback, which posts it to mCallBackHandler only
 * when both the handler and mCallListener are present. Each Runnable checks the listener again
 * before invoking the same-named method on it. The listener is supplied after construction through
 * setRCCallListener, so events that arrive earlier are dropped rather than queued.
 * onCallDisconnected also builds a summary Message with createOnlineSummaryMessage and,
 * deduplicated by call id in SharedPreferences, feeds it into onReceivedCallPlusSummaryMessage.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.callback.IRCCallListener;
import cn.rongcloud.calllib.im.CallPlusMissCallMessageUser;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.SharedPreferencesUtils;
import cn.rongcloud.callplus.api.RCCallPlusSummaryMessageContent;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Being an IRCCallListener itself, this wrapper can be registered with the engine while the
 * application's listener is swapped behind it. Every forwarded event goes through the single
 * handler given at construction.
 */
public class RCCallListenerWrapper extends IRCCallListener {

    /**
     * Thread on which forwarded callbacks run. It is fixed at construction and may be null, in
     * which case postCallback drops every event.
     */
    private final Handler mCallBackHandler;
    /**
     * Target that receives forwarded events. It is replaced by setRCCallListener and read twice:
     * once when posting and again when each posted Runnable runs.
     */
    private IRCCallListener mCallListener;

    /**
     * Forwards the parameterless upgrade-to-group event. Super runs first, and the event is logged
     * with an empty key and value before posting.
     */
    @Override
    public void onUpgradeGroupCall() {
        super.onUpgradeGroupCall();
        CallReportUtil.libStatus("onUpgradeGroupCall","","");
        postCallback(new Runnable() {
            // Each posted Runnable carries this instrumentation handle. preRunMethod and
            // sufRunMethod below must pair on every exit path, so the early-return branch also
            // calls sufRunMethod before returning.
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                // The listener is checked again here because setRCCallListener can change it
                // between posting and running. A null listener at run time is reported through
                // callListenerError instead of throwing.
                if (mCallListener == null) {
                    callListenerError("onUpgradeGroupCall");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onUpgradeGroupCall();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same as the no-argument variant, but carries the call id, which is logged and passed through
     * unchanged.
     */
    @Override
    public void onUpgradeGroupCall(final String callId) {
        super.onUpgradeGroupCall(callId);
        CallReportUtil.libStatus("onUpgradeGroupCall","callId",callId);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onUpgradeGroupCall");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onUpgradeGroupCall(callId);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Only stores the handler. mCallListener stays null until setRCCallListener is called, so
     * postCallback discards every event before that.
     */
    public RCCallListenerWrapper(Handler callBackHandler) {
        mCallBackHandler = callBackHandler;
    }

    /**
     * Reports the name of the callback that found no listener at run time. Here e is that callback
     * name, not an exception.
     */
    private void callListenerError(String e) {
        CallReportUtil.libError(e,"desc","mCallListener is empty");
    }

    /**
     * Builds an in-memory summary message in a PRIVATE conversation from the finished session's
     * state, with reason as the numeric end reason. Returns null for group calls. Exceptions while
     * reading the session are logged, not rethrown.
     */
    private Message createOnlineSummaryMessage(RCRTCRongCallSession session, int reason) {
        Message message = null;
        // Group calls get no local summary. The null return also stops onCallDisconnected from
        // recording the call id.
        if(session.getCallType() == RCCallType.GROUP) return null;
        String callId = session.getCallId();
        String userId = session.getCallingUserId(); //发起者id
        String senderId = "";//收信人Id

        try {
            // Each call user is copied with its session status as an integer. The loop leaves
            // senderId holding the last listed user, who becomes the conversation target: with
            // users A then B, senderId ends as B. An empty user list leaves senderId at its
            // initial value.
            List<CallPlusMissCallMessageUser> users = new ArrayList<>(session.getCallUsers().size());
            for (RCCallUser user : session.getCallUsers()) {
                senderId = user.getUserId();
                CallPlusMissCallMessageUser messageUser = new CallPlusMissCallMessageUser(user.getUserId(), user.getUserSessionStatus().getValue());
                users.add(messageUser);
            }
            int mediaType = session.getMediaType().getValue();
            long activeTime = session.getCallStartTime();
            long firstFrameActiveTime = session.getCallFirstFrameTime();
            // receiveTime is the current time only when the call was ever active or rendered a
            // first frame. For example, activeTime 0 and firstFrameActiveTime 0 give 0, while
            // activeTime 5000 with firstFrameActiveTime 0 gives now.
            long receiveTime = activeTime > 0 || firstFrameActiveTime > 0 ? System.currentTimeMillis() : 0;
            boolean isSecretCall = false;
            String secretChatId = "";

            // Without a secret-chat object, the call counts as not secret and secretChatId stays
            // at its initial value.
            RCSecretChat secretChat = session.getSecretChat();
            if (secretChat != null) {
                isSecretCall = secretChat.isSecretChat();
                secretChatId = secretChat.getSecretChatKey();
            }
            String extra = session.getSyncData();
            // The secret flag is encoded as 1 or 0. The argument order must match the content
            // constructor exactly, because several neighbouring parameters share the types long
            // and String.
            RCCallPlusSummaryMessageContent content = new RCCallPlusSummaryMessageContent(callId,userId, senderId, mediaType, reason, activeTime, firstFrameActiveTime, receiveTime, isSecretCall ? 1 : 0, extra, secretChatId, users);
            // The message targets senderId but is stamped with the caller as sender. Its sent time
            // is the local clock at build time.
            message = Message.obtain(senderId, Conversation.ConversationType.PRIVATE, content);
            message.setSenderUserId(userId);
            message.setSentTime(System.currentTimeMillis());
            // Direction follows who started the call. If the current user is the caller, the
            // summary appears as a sent message. Otherwise it is a received message whose received
            // time is receiveTime, which is 0 for calls that never became active.
            if (TextUtils.equals(userId, RongCoreClient.getInstance().getCurrentUserId())) {
                message.setSentStatus(Message.SentStatus.SENT);
                message.setMessageDirection(Message.MessageDirection.SEND);
            } else {
                message.setReceivedStatus(new Message.ReceivedStatus(1));
                message.setReceivedTime(receiveTime);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
            }
            // Object name and conversation type are set explicitly here, and the message is marked
            // as not offline.
            message.setObjectName("RC:CallPlusSummary");
            message.setConversationType(Conversation.ConversationType.PRIVATE);
            message.setOffline(false);

        } catch (Exception e) {
        // Logged under the summary-callback name, so these failures group with the rest of the
        // summary flow's logs.
        CallReportUtil.libError("onReceivedCallPlusSummaryMessage","desc",new Object[]{ "createOnlineSummaryMessageException: " + e.getMessage() });
    }
        return message;
}

    /**
     * Gate for every forwarded event: posting needs both a handler and a listener. If either is
     * missing, the event is logged with both values and lost, not retried.
     */
    private void postCallback(Runnable run) {
        if (mCallBackHandler == null || mCallListener == null) {
            CallReportUtil.libStatus("IRCCallListener","callBackHandler|mCallListener|desc",mCallBackHandler,mCallListener,"callBackHandler or IRCCallListener is empty");
            return;
        }
        // Posting queues the Runnable on the handler's looper, so callbacks run asynchronously and
        // in posting order. The disconnect posted in onCallDisconnected therefore runs before the
        // summary posted after it.
        mCallBackHandler.post(run);
    }

    /**
     * The session must be a CallSessionImpl, since it is cast to record the local connection time.
     * The cast and timestamp happen before posting, so by the time the listener runs the time is
     * already set.
     */
    @Override
    public void onCallConnected(final RCRTCRongCallSession callSession) {
        ((CallSessionImpl) callSession).setActiveCallLocalTime(System.currentTimeMillis());
        // Logs the session's full string form before forwarding.
        CallReportUtil.libStatus("onCallConnected","callSession",callSession.toString());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onCallConnected");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onCallConnected(callSession);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Stamps the local end time on the session, which again requires CallSessionImpl. It then logs
     * and forwards the disconnect, and produces at most one local summary per call id in a row.
     */
    @Override
    public void onCallDisconnected(final RCRTCRongCallSession session, final RCCallReason reason) {
        ((CallSessionImpl)session).setEndCallLocalTime(System.currentTimeMillis());
        CallReportUtil.libStatusNotSplit("onCallDisconnected","reason|session",reason.name(),session.toString());
        // Posted before the summary is built, so the listener's disconnect callback is queued
        // ahead of the summary callback.
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onCallDisconnected");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onCallDisconnected(session, reason);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
        // The preference key holds only the most recently notified call id. A repeated disconnect
        // for the same call is suppressed, but the comparison is made against that single stored
        // id only.
        String callId = session.getCallId();
        if(!TextUtils.equals(callId,SharedPreferencesUtils.getInstance().getString("notifyCallPlusSummaryMessage"))) {
            Message message = createOnlineSummaryMessage(session, reason.getValue());
            if (message != null) {
                // The call id is stored before the summary is dispatched, and only when a message
                // was built, so group calls never update the key.
                SharedPreferencesUtils.getInstance().putString("notifyCallPlusSummaryMessage", callId);
                // Goes through this wrapper's own override, so the summary is logged and posted
                // like any other summary, after the disconnect callback queued above.
                onReceivedCallPlusSummaryMessage(message,callId);
            }
        } else {
            // Repeat disconnect for an already summarized call: logged only, with no summary.
            CallReportUtil.libStatus("onReceivedCallPlusSummaryMessage","callId|desc",callId,"onCallDisconnected()->already notified");
        }
    }

    /**
     * Forwarded without a status log. The listener receives the same map instance.
     */
    @Override
    public void onCallSignalReceived(final Map<String, String> map) {
        super.onCallSignalReceived(map);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onCallSignalReceived");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onCallSignalReceived(map);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * All five signal-send details, including the error code, are forwarded unchanged and not
     * logged here.
     */
    @Override
    public void onCallSignalSent(final int code, final String body, final String responseStatus, final String responseBody, final CallErrorCode errorCode) {
        super.onCallSignalSent(code, body, responseStatus, responseBody, errorCode);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onCallSignalSent");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onCallSignalSent(code, body, responseStatus, responseBody, errorCode);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The change id and cancelling user are logged under transactionId and promoterId. mediaType
     * is dereferenced for its name before posting, so it must be non-null.
     */
    @Override
    public void onCancelChangeMediaType(final String changeId, final String cancelUserId, final RCRTCMediaType mediaType) {
        super.onCancelChangeMediaType(changeId, cancelUserId, mediaType);
        CallReportUtil.libStatus("onCancelChangeMediaType","transactionId|promoterId|mediaType",changeId,cancelUserId,mediaType.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onCancelChangeMediaType");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onCancelChangeMediaType(changeId, cancelUserId, mediaType);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Same shape as the cancel case. The second argument is logged under promoterId and forwarded
     * as the refusing user.
     */
    @Override
    public void onChangeMediaTypeTimeout(final String changeId, final String refuseUserId, final RCRTCMediaType mediaType) {
        super.onChangeMediaTypeTimeout(changeId, refuseUserId, mediaType);
        CallReportUtil.libStatus("onChangeMediaTypeTimeout","transactionId|promoterId|mediaType",changeId,refuseUserId,mediaType.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onChangeMediaTypeTimeout");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onChangeMediaTypeTimeout(changeId, refuseUserId, mediaType);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * The new RTC connection state is logged by name, so a null state would throw before anything
     * is posted.
     */
    @Override
    public void onConnectionStateChanged(final RCRTCConnectionState rtcConnectionState) {
        super.onConnectionStateChanged(rtcConnectionState);
        CallReportUtil.libStatus("onConnectionStateChanged","state",rtcConnectionState.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onConnectionStateChanged");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onConnectionStateChanged(rtcConnectionState);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }


    /**
     * Logs the code, or the text null when it is absent, and forwards only non-null codes.
     */
    @Override
    public void onError(final RTCErrorCode rtcErrorCode) {
        super.onError(rtcErrorCode);
        CallReportUtil.libStatus("onError","errorCode",rtcErrorCode == null ? "null" : rtcErrorCode.name());
        // A null code stops here after being logged, so the listener never sees it.
        if(rtcErrorCode == null) return;
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onError");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onError(rtcErrorCode);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Tag and dimensions are logged and forwarded exactly as received, with no validation.
     */
    @Override
    public void onFirstLocalVideoFrame(final String tag, final int width, final int height) {
        super.onFirstLocalVideoFrame(tag, width, height);
        CallReportUtil.libStatus("onFirstLocalVideoFrame","tag|width|height",tag,width,height);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onFirstLocalVideoFrame");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onFirstLocalVideoFrame(tag, width, height);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Logs and forwards the first remote audio frame for a given user and stream tag.
     */
    @Override
    public void onFirstRemoteAudioFrame(final String userId, final String tag) {
        super.onFirstRemoteAudioFrame(userId, tag);
        CallReportUtil.libStatus("onFirstRemoteAudioFrame","userId|tag",userId,tag);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onFirstRemoteAudioFrame");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onFirstRemoteAudioFrame(userId, tag);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Video counterpart of the remote audio case, adding the frame width and height to both the
     * log and the call.
     */
    @Override
    public void onFirstRemoteVideoFrame(final String userId, final String tag, final int width, final int height) {
        super.onFirstRemoteVideoFrame(userId, tag, width, height);
        CallReportUtil.libStatus("onFirstRemoteVideoFrame","userId|tag|width|height",userId,tag,width,height);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onFirstRemoteVideoFrame");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onFirstRemoteVideoFrame(userId, tag, width, height);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * eventCode is dereferenced for logging, so it must be non-null.
     */
    @Override
    public void onLocalAudioEventNotify(final RCRTCAudioEventCode eventCode) {
        super.onLocalAudioEventNotify(eventCode);
        CallReportUtil.libStatus("onLocalAudioEventNotify","event",eventCode.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onLocalAudioEventNotify");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onLocalAudioEventNotify(eventCode);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Same contract as the audio event: logged by name, then forwarded.
     */
    @Override
    public void onLocalVideoEventNotify(final RCRTCVideoEventCode eventCode) {
        super.onLocalVideoEventNotify(eventCode);
        CallReportUtil.libStatus("onLocalVideoEventNotify","event",eventCode.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onLocalVideoEventNotify");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onLocalVideoEventNotify(eventCode);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Only the event name is logged, not message contents. The listener receives the same Message
     * object.
     */
    @Override
    public void onReceiveMessage(final Message message) {
        super.onReceiveMessage(message);
        CallReportUtil.libStatus("onReceiveMessage","","");
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onReceiveMessage");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onReceiveMessage(message);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Forwards the target id and duration without logging, passing both through unchanged.
     */
    @Override
    public void onReceivedCallDuration(final String targetId, final long duration) {

        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onReceivedCallDuration");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onReceivedCallDuration(targetId, duration);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Receives summaries from the engine as well as the one built locally in onCallDisconnected. A
     * null message is tolerated by the log line and still forwarded.
     */
    @Override
    public void onReceivedCallPlusSummaryMessage(final Message message, final String callId) {
        super.onReceivedCallPlusSummaryMessage(message, callId);
        // The message unique id is logged when present, so locally built and delivered summaries
        // can be matched by call id in the logs.
        CallReportUtil.libStatus("onReceivedCallPlusSummaryMessage","msgUid|callId",message == null ? "null" : message.getUId(),callId);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onReceivedCallPlusSummaryMessage");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onReceivedCallPlusSummaryMessage(message, callId);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Logged under the same transaction keys as the other media-change events before forwarding.
     */
    @Override
    public void onRefuseChangeMediaType(final String id, final String refuseUserId, final RCRTCMediaType mediaType) {
        super.onRefuseChangeMediaType(id, refuseUserId, mediaType);
        CallReportUtil.libStatus("onRefuseChangeMediaType","transactionId|promoterId|mediaType",id,refuseUserId,mediaType.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onRefuseChangeMediaType");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onRefuseChangeMediaType(id, refuseUserId, mediaType);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Only the user id and mute flag are logged. The input stream is forwarded without inspection.
     */
    @Override
    public void onRemoteUserMuteAudio(final String userId, final RCRTCInputStream inputStream, final boolean mute) {
        CallReportUtil.libStatus("onRemoteUserMuteAudio","userId|mute",userId,mute);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onRemoteUserMuteAudio");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onRemoteUserMuteAudio(userId, inputStream, mute);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Video counterpart of the audio mute event, with the same logging and forwarding.
     */
    @Override
    public void onRemoteUserMuteVideo(final String userId, final RCRTCInputStream inputStream, final boolean mute) {
        CallReportUtil.libStatus("onRemoteUserMuteVideo","userId|mute",userId,mute);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onRemoteUserMuteVideo");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onRemoteUserMuteVideo(userId, inputStream, mute);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Logs only the publishing user. The stream list reaches the listener as the same list
     * instance.
     */
    @Override
    public void onRemoteUserPublishResource(final String userId, final List<RCRTCInputStream> inputStreams) {
        CallReportUtil.libStatus("onRemoteUserPublishResource","userId",userId);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onRemoteUserPublishResource");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onRemoteUserPublishResource(userId, inputStreams);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });

    }

    /**
     * Status and reason are logged by name, so both must be non-null. extra is logged as given.
     */
    @Override
    public void onRemoteUserStatusChange(final String callId, final String userId, final RCCallUserSessionStatus userSessionStatus, final RCCallReason callReason, final String extra) {
        CallReportUtil.libStatus("onRemoteUserStatusChange","callId|userId|status|reason|extra",callId,userId,userSessionStatus.name(),callReason.name(),extra);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onRemoteUserStatusChange");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onRemoteUserStatusChange(callId, userId, userSessionStatus, callReason, extra);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Mirror of the publish event for resources that were withdrawn.
     */
    @Override
    public void onRemoteUserUnpublishResource(final String userId, final List<RCRTCInputStream> inputStreams) {
        CallReportUtil.libStatus("onRemoteUserUnpublishResource","userId",userId);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onRemoteUserUnpublishResource");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onRemoteUserUnpublishResource(userId, inputStreams);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Incoming media-type change request, logged with the request id and requesting user.
     */
    @Override
    public void onRequestChangeMediaType(final String id, final String requestUserId, final RCRTCMediaType mediaType) {
        super.onRequestChangeMediaType(id, requestUserId, mediaType);
        CallReportUtil.libStatus("onRequestChangeMediaType","transactionId|promoterId|mediaType",id,requestUserId,mediaType.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onRequestChangeMediaType");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onRequestChangeMediaType(id, requestUserId, mediaType);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Logs the change id, user and media type, then forwards them unchanged.
     */
    @Override
    public void onServerAllowMediaChange(final String id, final String serverUserId, final RCRTCMediaType mediaType) {
        super.onServerAllowMediaChange(id, serverUserId, mediaType);
        CallReportUtil.libStatus("onServerAllowMediaChange","transactionId|promoterId|mediaType",id,serverUserId,mediaType.name());
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onServerAllowMediaChange");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onServerAllowMediaChange(id, serverUserId, mediaType);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    /**
     * Only the call id and inviter are logged. The invitee list is forwarded as given.
     */
    @Override
    public void onUserInvited(final String callId, final String inviteUserId, final List<RCCallUser> inviteeUsers) {
        CallReportUtil.libStatus("onUserInvited","callId|inviteUserId",callId,inviteUserId);
        postCallback(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                if (mCallListener == null) {
                    callListenerError("onUserInvited");
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                mCallListener.onUserInvited(callId, inviteUserId, inviteeUsers);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }


    /**
     * Replaces the forwarding target. Passing null makes postCallback drop later events, and makes
     * Runnables already queued report callListenerError instead of invoking a listener.
     */
    public void setRCCallListener(IRCCallListener listener) {
        mCallListener = listener;
        CallReportUtil.libStatus("CallProcessLog","desc","setRCCallListener : "+mCallListener);
    }


}

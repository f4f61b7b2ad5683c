/*
 * Forwards received-call events to an application listener on the thread of a given Handler. Each
 * override first logs the event through CallReportUtil on the calling thread, then posts a
 * Runnable that checks the listener again and invokes the matching callback. The listener is read
 * both when posting and when the Runnable runs, so replacing or clearing it between those points
 * changes or drops the delivery. Events that arrive while the handler or the listener is null are
 * reported as errors and discarded, not queued.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSignalRefer;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.Map;

/**
 * IRCReceivedCallListener 包装类
 */
public class RCReceivedCallListenerWrapper extends IRCReceivedCallListener {
    /**
     * Fixed at construction; if it is null, every event is dropped in postCallback.
     */
    private final Handler mCallBackHandler;
    /**
     * Written by setReceivedCallListener and read both on the thread that delivers the event and
     * on the handler thread.
     */
    private IRCReceivedCallListener mListener;

    public RCReceivedCallListenerWrapper(Handler handler) {
        mCallBackHandler = handler;
    }

    /**
     * The single path every callback goes through. It posts only when both the handler and the
     * listener exist, and Handler.post queues runnables to the handler's looper, so callbacks run
     * in the order they were posted.
     */
    private void postCallback(final Runnable runnable) {
        if (mCallBackHandler == null || mListener == null) {
            CallReportUtil.libError("onReceivedCall", "callBackHandler|IRCReceivedCallListener", mCallBackHandler, mListener);
            return;
        }
        mCallBackHandler.post(runnable);
    }

    @Override
    public void onDirectReceivedSignal(final RCSignalRefer signal, final Map<String, Object> extra) {
        // extra must be non-null because it is read for logging before posting. The callId entry
        // is cast to String, so it must be a String or absent.
        CallReportUtil.libStatus("onDirectReceivedSignal", "callId", (String) extra.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                // Checked again because the listener may have been cleared after postCallback
                // queued this runnable.
                if (mListener == null) {
                    CallReportUtil.libError("onDirectReceivedSignal", "desc", "listener is empty");
                    return;
                }
                mListener.onDirectReceivedSignal(signal, extra);
            }
        });
    }

    @Override
    public void onInterceptSignal(final RCSignalRefer signal, final Map<String, Object> extra) {
        CallReportUtil.libStatus("onInterceptSignal", "callId", (String) extra.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onInterceptSignal", "desc", "listener is empty");
                    return;
                }
                mListener.onInterceptSignal(signal, extra);
            }
        });
    }

    @Override
    public void onReceivedCall(final RCRTCRongCallSession callSession, final String extra) {
        // callSession must be non-null, since its toString is logged before posting.
        CallReportUtil.libStatusNotSplit("onReceivedCall", "callSession", callSession.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedCall", "desc", "listener is empty");
                    return;
                }
                mListener.onReceivedCall(callSession, extra);
            }
        });
    }

    @Override
    public void onReceivedCallRecords(final RCRecord recordBean) {
        // recordBean must be non-null for the same reason.
        CallReportUtil.libStatus("onReceivedCallRecords", "record", recordBean.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedCallRecords", "desc", "listener is empty");
                    return;
                }
                mListener.onReceivedCallRecords(recordBean);
            }
        });
    }

    @Override
    public void onReceivedOtherClientCallChange(final String callId, final RCCallSessionStatus callStatus,
                                                final RCCallUser callUser) {
        // callStatus and callUser must both be non-null, as both are dereferenced to build the log
        // line.
        CallReportUtil.libStatus("onReceivedOtherClientCallChange", "callId|callStatus|user", callId, callStatus.name(), callUser.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedOtherClientCallChange", "desc", "listener is empty");
                    return;
                }
                mListener.onReceivedOtherClientCallChange(callId, callStatus, callUser);
            }
        });
    }

    @Override
    public void onUpdateCallSession(final RCRTCRongCallSession callSession) {
        CallReportUtil.libStatus("onUpdateCallSession", "callId", callSession.getCallId());
        // Same post-then-check pattern as the other callbacks, written as a lambda.
        postCallback(() -> {
            if (mListener == null) {
                CallReportUtil.libError("onUpdateCallSession", "desc", "listener is empty");
                return;
            }
            mListener.onUpdateCallSession(callSession);
        });
    }

    /**
     * Runnables that have not run yet see the new listener, because they read the field when they
     * execute.
     */
    public void setReceivedCallListener(IRCReceivedCallListener listener) {
        mListener = listener;
        CallReportUtil.libStatus("CallProcessLog", "desc", "setReceivedCallListener : " + mListener);
    }
}

/*
 * Relays call-record read-status events to an application listener by posting them onto a Handler
 * supplied by the creator. Each event is logged first. If the handler or the listener is missing,
 * the event is reported as an error and dropped rather than queued.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;

import cn.rongcloud.calllib.api.callback.IRCCallRecordEventListener;
import cn.rongcloud.calllib.utils.CallReportUtil;

/**
 * 通话记录回调链接层
 */
public final class CallRecordEventListenerImpl extends IRCCallRecordEventListener {
    private final Handler mCallBackHandler;
    private IRCCallRecordEventListener mListener;

    public CallRecordEventListenerImpl(Handler handler) {
        mCallBackHandler = handler;
    }

    private void postCallback(Runnable runnable) {
        if (mCallBackHandler == null || mListener == null) {
            CallReportUtil.libError("onCallRecordReadStatus", "callBackHandler|IRCCallRecordEventListener",
                    mCallBackHandler, mListener);
            return;
        }
        mCallBackHandler.post(runnable);
    }

    @Override
    public void onCallRecordReadStatus(final String userId, final String callId) {
        CallReportUtil.libStatus("onCallRecordReadStatus", "userId|callId",
                userId, callId);
        postCallback(() -> {
            // Checked again when the runnable runs, since the listener may have been set to null
            // after posting.
            if (mListener == null) {
                CallReportUtil.libError("onCallRecordReadStatus", "desc", "listener is empty");
                return;
            }
            mListener.onCallRecordReadStatus(userId, callId);
        });
    }

    public void setCallRecordEventListener(IRCCallRecordEventListener callListener) {
        // Events already posted but not yet run will reach the new listener, because the runnable
        // reads this field when it executes.
        this.mListener = callListener;
        CallReportUtil.libStatus("CallProcessLog", "desc", "setCallRecordEventListener : " + this.mListener);

    }

}

/*
 * Forwards incoming-call and call-record events from the call library to a
 * CallPlusEventListenerImpl fixed at construction, wrapping library objects in CallPlus
 * implementations. A null listener is accepted by the constructor; each forwarding callback then
 * reports an error through CallReportUtil and drops the event. Session updates, other-client
 * changes and signalling hooks have empty bodies.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSignalRefer;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.Map;

public final class GroupCallReceivedListenerImpl extends IRCReceivedCallListener {

    /**
     * Final and set once, so a null listener is only noticed when events arrive.
     */
    private final CallPlusEventListenerImpl mEventListener;

    public GroupCallReceivedListenerImpl(CallPlusEventListenerImpl listener) {
        mEventListener = listener;
    }

    /**
     * Both callers pass mEventListener; returns true after reporting the error, telling the caller
     * to skip forwarding.
     */
    private boolean checkedCallPlusEventListenerNotAvailable(CallPlusEventListenerImpl listener) {
        if (null == listener) {
            CallReportUtil.libError(
                    "CallProcessLog",
                    "desc", new Object[]{"GroupCallReceivedListenerImpl#listener is empty"});
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedCall(RCRTCRongCallSession callSession, String extra) {
        if (checkedCallPlusEventListenerNotAvailable(mEventListener)) {
            return;
        }
        CallPlusCallSessionImpl plusCallSession = new CallPlusCallSessionImpl(callSession);
        // The extra parameter is not used; the extra is read from the session instead.
        mEventListener.onReceivedCall(plusCallSession, callSession.getExtra());
    }

    @Override
    public void onUpdateCallSession(RCRTCRongCallSession callSession) {
    }

    @Override
    public void onReceivedOtherClientCallChange(String callId, RCCallSessionStatus sessionStatus,
            RCCallUser remoteUser) {
    }

    @Override
    public void onReceivedCallRecords(RCRecord record) {
        if (checkedCallPlusEventListenerNotAvailable(mEventListener)) {
            return;
        }
        // Wraps the library record in the CallPlus record type before forwarding.
        CallPlusCallRecordImpl plusRecord = new CallPlusCallRecordImpl(record);
        mEventListener.onReceivedCallRecord(plusRecord);
    }

    @Override
    public void onDirectReceivedSignal(RCSignalRefer refer, Map<String, Object> contentMap) {

    }

    @Override
    public void onInterceptSignal(RCSignalRefer refer, Map<String, Object> contentMap) {

    }
}

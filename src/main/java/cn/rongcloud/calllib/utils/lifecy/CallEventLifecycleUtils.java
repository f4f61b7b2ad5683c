/*
 * Keeps one optional listener per call lifecycle event in a single shared instance and passes each
 * event on to it. Each event method reads the matching AtomicReference, logs the event through
 * CallReportUtil.libStatus, and then calls the listener. If no listener is set, the event is
 * dropped without a log entry. Any exception thrown by a listener is caught and reported with
 * libError, so it never reaches the code that raised the event. Setters replace the listener and
 * log the listener object, and passing null detaches it. An event that arrives before its setter
 * is called is simply lost.
 */
package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 通话生命周期事件的分发中心，将事件转发给各自注册的监听器
 */
public final class CallEventLifecycleUtils implements
        ICallSubCompletedListener,
        ICallRemoteUserPublishCompletedListener,ICallJoinRoomCompletedListener,
        ICallIncomingEnterListener,ICallPullKvMsgEvery30sCompletedListener {
    /**
     * Each reference holds at most one listener, so setting a new one replaces the previous
     * listener rather than adding a second.
     */
    private final AtomicReference<ICallSubCompletedListener>
            mSubCompletedListener = new AtomicReference<>(null);
    private final AtomicReference<ICallRemoteUserPublishCompletedListener>
            mRemoteUserPublishCompletedListener = new AtomicReference<>(null);
    private final AtomicReference<ICallJoinRoomCompletedListener>
            mJoinRoomCompletedListener = new AtomicReference<>(null);
    private final AtomicReference<ICallIncomingEnterListener>
            mIncomingEnterListener = new AtomicReference<>(null);

    private AtomicReference<ICallPullKvMsgEvery30sCompletedListener>
            mPullKvMsgEvery30sCompletedListener = new AtomicReference<>(null);

    private CallEventLifecycleUtils() {
    }

    /**
     * Uses the holder idiom: the instance is created when Holder is first initialized, and JVM
     * class initialization makes that happen once even under concurrent calls.
     */
    public static CallEventLifecycleUtils getInstance() {
        return CallEventLifecycleUtils.Holder.utils;
    }

    private static class Holder {
        static CallEventLifecycleUtils utils = new CallEventLifecycleUtils();
    }

    /**
     * The log entry records only the current and target call ids; the session status and state
     * machine string are passed on but not logged.
     */
    @Override
    public void onData(String currentCallId, RCCallSessionStatus currentCallSessionStatus,
                                 String currentCallStateMachine, String targetCallId) {
        try {
            if (mPullKvMsgEvery30sCompletedListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)ICallPullKvMsgEvery30sCompletedListener", "currentCallId|targetCallId", currentCallId, targetCallId);
                mPullKvMsgEvery30sCompletedListener.get().onData(currentCallId, currentCallSessionStatus, currentCallStateMachine, targetCallId);
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)ICallPullKvMsgEvery30sCompletedListener", "desc", "Exception:" + e.getMessage());
        }
    }

    @Override
    public void onIncomingStateEnter() {
        try {
            if (mIncomingEnterListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)onIncomingStateEnter", "", "");
                mIncomingEnterListener.get().onIncomingStateEnter();
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onIncomingStateEnter", "desc", "Exception:" + e.getMessage());
        }
    }

    @Override
    public void onJoinRoomCompleted(String callId) {
        try {
            if (mJoinRoomCompletedListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)onJoinRoomCompleted", "callId", callId);
                mJoinRoomCompletedListener.get().onJoinRoomCompleted(callId);
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onJoinRoomCompleted", "desc", "Exception:" + e.getMessage());
        }
    }

    /**
     * Returns the listener's own answer, or false when no listener is set or it throws. Callers
     * therefore cannot tell those cases apart from a listener that returned false.
     */
    @Override
    public boolean onRemoteUserPublishCompleted(String userId, List<RCRTCInputStream> streams, String callSourceMethod) {
        try {
            if (mRemoteUserPublishCompletedListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)onRemoteUserPublishCompleted", "userId|callSourceMethod", userId, callSourceMethod);
                return mRemoteUserPublishCompletedListener.get().onRemoteUserPublishCompleted(userId, streams, callSourceMethod);
            }
            return false;
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onRemoteUserPublishCompleted", "desc", "Exception:" + e.getMessage());
            return false;
        }
    }

    /**
     * The code is passed through unchecked, so a listener receives failure codes as well; the
     * stream list itself is not logged.
     */
    @Override
    public void onSubCompleted(int code, List<RCRTCInputStream> list, String callSourceMethod) {
        try {
            if (mSubCompletedListener.get() != null) {
                CallReportUtil.libStatus("(CallPlus)onSubCompleted", "code|callSourceMethod", code, callSourceMethod);
                mSubCompletedListener.get().onSubCompleted(code, list, callSourceMethod);
            }
        } catch (Exception e) {
            CallReportUtil.libError("(CallPlus)onSubCompleted", "desc", "Exception:" + e.getMessage());
        }
    }

    /**
     * Every setter logs the listener object itself; a null argument clears the slot and is logged
     * as null.
     */
    public void setIncomingEnterListener(ICallIncomingEnterListener listener) {
        mIncomingEnterListener.set(listener);
        CallReportUtil.libStatus("(CallPlus)setIncomingEnterListener", "desc", listener);
    }

    public void setJoinRoomCompletedListener(ICallJoinRoomCompletedListener listener) {
        mJoinRoomCompletedListener.set(listener);
        CallReportUtil.libStatus("(CallPlus)setJoinRoomCompletedListener", "desc", listener);
    }

    public void setPullKvMsgEvery30sCompletedListener(ICallPullKvMsgEvery30sCompletedListener listener) {
        mPullKvMsgEvery30sCompletedListener.set(listener);
        // Logs under the same tag that onData uses for its events, not a set-prefixed tag like the
        // other setters.
        CallReportUtil.libStatus("(CallPlus)ICallPullKvMsgEvery30sCompletedListener", "desc", listener);
    }

    public void setRemoteUserPublishCompletedListener(ICallRemoteUserPublishCompletedListener listener) {
        mRemoteUserPublishCompletedListener.set(listener);
        CallReportUtil.libStatus("(CallPlus)setRemoteUserPublishCompletedListener", "desc", listener);
    }

    public void setSubCompletedListener(ICallSubCompletedListener listener) {
        mSubCompletedListener.set(listener);
        CallReportUtil.libStatus("(CallPlus)setSubCompletedListener", "desc", listener);
    }


}

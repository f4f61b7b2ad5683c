/*
 * Keeps one process-wide record of a call's start time and first-frame time, each with the server
 * time difference it came with, and pushes adjusted times to the current call session and to an
 * IRCCallTimeStampListener. setCallStartTime accepts the first start time after a reset and
 * publishes the start time minus the difference. It then calls update, which enqueues a
 * CallTimeStampWork on a new thread under a TimeIntervalStrategy. Each successful result goes to
 * updateCallStartTimestamp and then to updateFirstFrameStartTimestamp, which accept it only when
 * its difference is smaller than the stored one. Listener callbacks are posted to the Handler from
 * setCallbackHandler; if that Handler or the listener is missing, an error is reported and nothing
 * is delivered. unInit zeroes the state and makes late results be ignored, and init clears that
 * flag again.
 */
package cn.rongcloud.calllib.utils;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.IRCCallTimeStampListener;
import cn.rongcloud.calllib.impl.CallSessionImpl;
import cn.rongcloud.calllib.impl.RCCallTimeStampInfo;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.CallTimeStampWork;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallTimeStampManager {
    private static final String THREAD_NAME = "CallTimeStampWorkThread";
    /**
     * Interval sequence given to TimeIntervalStrategy for repeating CallTimeStampWork.
     */
    private static final int[] INTERVAL = {5, 10, 15, 20, 25, 30};
    /**
     * Times are stored as received, not adjusted; the two difference fields are the reference
     * values that server results must beat.
     */
    private long mCallStartTime = 0L;
    private long mGlobalCallStartTimeDifference = 0L;
    private long mFirstFrameTime = 0L;
    private long mGlobalFirstFrameTimeDifference = 0L;
    private Handler mCallbackHandler = null;
    private IRCCallTimeStampListener mTimeStampListener;
    /**
     * True from unInit until the next init; onSuccess checks it so that work still running after
     * unInit changes nothing.
     */
    private AtomicBoolean atomicBooleanIsUnInit = new AtomicBoolean(false);

    private CallTimeStampManager() {
    }

    public static CallTimeStampManager getInstance() {
        return Holder.manager;
    }

    /**
     * The JVM initializes Holder once, on the first getInstance call, so every caller shares one
     * manager.
     */
    public static class Holder {
        static CallTimeStampManager manager = new CallTimeStampManager();
    }

    private void updateCallStartTimestamp(RCCallTimeStampInfo timeStampInfo) {
        // 接口数据 时差
        long timeDifference = timeStampInfo.getTimeDifference();
        // A server result is accepted only if its difference is strictly smaller. With 200 stored,
        // a server value of 150 goes on, while 200 or 250 stops here. The stored difference is
        // never lowered here, so every result is compared with the value set by setCallStartTime.
        if (timeDifference >= mGlobalCallStartTimeDifference) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc|timeDifference|mGlobalCallStartTimeDifference",
                    "updateCallStartTimestamp().timeDifference is not available",
                    timeDifference,
                    mGlobalCallStartTimeDifference);
            return;
        }

        long serverStartTime = timeStampInfo.getStartTime();
        // 通话开始时间
        if (serverStartTime <= 0L) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc|mCallStartTime",
                    "updateCallStartTimestamp().mCallStartTime is not available", serverStartTime);
            return;
        }
        // The server start time is stored and published as received, without subtracting a
        // difference, unlike setCallStartTime.
        mCallStartTime = serverStartTime;
        // The session is updated before the handler check, so it gets the new time even when no
        // listener callback is posted.
        RCRTCRongCallSession callSession = RCRTCCallClient.getInstance().getCurrentCallSession();

        if (callSession != null) {
            ((CallSessionImpl) callSession).setCallStartTime(mCallStartTime);
        }
        if (mCallbackHandler == null) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc|callStartTime",
                    "updateCallStartTimestamp().mCallbackHandler is empty", mCallStartTime);
            return;
        }
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener and mCallStartTime are read when the runnable runs on the handler's
                // thread, not when it was posted.
                if (mTimeStampListener == null) {
                    CallReportUtil.libError(
                            "CallTimeStamp",
                            "desc",
                            "updateCallStartTimestamp().mTimeStampListener is empty");
                    return;
                }
                CallReportUtil.libStatus(
                        "CallTimeStamp",
                        "desc", "updateCallStartTimestamp()." + mCallStartTime
                );
                mTimeStampListener.onCallStartTimeFromServer(mCallStartTime);
            }
        });
    }

    private void updateFirstFrameStartTimestamp(RCCallTimeStampInfo timeStampInfo, long startTime) {
        long timeDifference;
        RCRTCRongCallSession callSession = RCRTCCallClient.getInstance().getCurrentCallSession();
        // Group calls never take a first-frame time from this path.
        if (callSession != null && callSession.getCallType() != null &&
                callSession.getCallType() == RCCallType.GROUP) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc|callType",
                    "updateFirstFrameStartTimestamp().callType is not available",
                    callSession.getCallType().name());
            return;
        }
        // 接口数据 时差
        timeDifference = timeStampInfo.getTimeDifference();
        // Same strictly-smaller rule as the start time, compared with the difference from
        // setCallFirstFrameTime; while that value is still 0, any non-negative difference is
        // rejected.
        if (timeDifference >= mGlobalFirstFrameTimeDifference) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc|timeDifference|mGlobalFirstFrameTimeDifference",
                    "updateFirstFrameStartTimestamp().timeDifference is not available",
                    timeDifference,
                    mGlobalFirstFrameTimeDifference);
            return;
        }
        mFirstFrameTime = timeStampInfo.getFirstFrameTime();
        // 第一帧时间
        if (mFirstFrameTime <= 0L) {
            long time = System.currentTimeMillis();

            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc|mFirstFrameTime|currentTimeMillis|backupStartTime",
                    "updateFirstFrameStartTimestamp().mFirstFrameTime is not available",
                    mFirstFrameTime,
                    time,
                    startTime
            );
            // A missing server first-frame time falls back to the start time given to update, or
            // to the current clock when that value is not positive. For example, server 0 with
            // startTime 5000 gives 5000.
            if (startTime <= 0L) {
                mFirstFrameTime = time;
            } else {
                mFirstFrameTime = startTime;
            }
        }

        // Unlike setCallFirstFrameTime, this updates the current session without checking its call
        // id.
        if (callSession != null) {
            ((CallSessionImpl) callSession).setCallFirstFrameTime(mFirstFrameTime);
        }
        if (mCallbackHandler == null) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc|firstFrameTime",
                    "updateFirstFrameStartTimestamp().mCallbackHandler is empty",
                    mFirstFrameTime);
            return;
        }
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mTimeStampListener == null) {

                    CallReportUtil.libError(
                            "CallTimeStamp",
                            "desc",
                            "updateFirstFrameStartTimestamp().mTimeStampListener is empty");
                    return;
                }
                CallReportUtil.libStatus(
                        "CallTimeStamp",
                        "desc", "updateFirstFrameStartTimestamp()." + mFirstFrameTime
                );
                mTimeStampListener.onCallFirstFrameTimeFromServer(mFirstFrameTime);
            }
        });
    }

    public void init() {
        // Only clears the ignore flag; the times were already zeroed by unInit.
        atomicBooleanIsUnInit.set(false);
    }

    public void setCallDurationListener(IRCCallTimeStampListener listener) {
        mTimeStampListener = listener;
        CallReportUtil.libStatus(
                "CallTimeStamp",
                "desc", "setCallDurationListener().listener: " + listener
        );
    }

    /**
     * Records the local first-frame time and its difference, then publishes firstFrameTime minus
     * globalTimeDifference: 10000 with 300 gives 9700, while mFirstFrameTime keeps the raw 10000.
     */
    public void setCallFirstFrameTime(String callId, long firstFrameTime, long globalTimeDifference) {
        mFirstFrameTime = firstFrameTime;
        mGlobalFirstFrameTimeDifference = globalTimeDifference;
        CallReportUtil.libStatus(
                "CallTimeStamp",
                "callId|firstFrameTime|mGlobalFirstFrameTimeDifference|desc",
                callId,
                firstFrameTime,
                mGlobalFirstFrameTimeDifference,
                "setCallFirstFrameTime()");

        // Nothing is published for a non-positive time, but the raw value and the difference have
        // already been stored.
        if (mFirstFrameTime <= 0) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc",
                    "setCallFirstFrameTime().mFirstFrameTime is not available");
            return;
        }

        final long endFrameTime = mFirstFrameTime - globalTimeDifference;
        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        // Only a session whose call id matches receives the time, so a call id from another call
        // leaves the current session untouched.
        if(session != null && TextUtils.equals(session.getCallId(), callId)) {
            CallSessionImpl session1 = (CallSessionImpl) session;
            session1.setCallFirstFrameTime(endFrameTime);
        }
        if (mCallbackHandler == null) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc",
                    "setCallFirstFrameTime().mHandler is empty");
            return;
        }

        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mTimeStampListener == null) {
                    CallReportUtil.libError(
                            "CallTimeStamp",
                            "desc",
                            "setCallFirstFrameTime().mCallbackHandler is empty");
                    return;
                }
                mTimeStampListener.onCallFirstFrameTimeFromServer(endFrameTime);
            }
        });
    }

    /**
     * 更新服务器开始时间
     *
     * @param callId                    通话ID
     * @param callStartTime             服务器开始时间
     * @param globalTimeDifference      服务器时间差值
     * @param currentUserSessionStatus  成员状态
     */
    public void setCallStartTime(String callId, long callStartTime, long globalTimeDifference, int currentUserSessionStatus) {
        Log.d("getCallTimeInfo2","setCallStartTime----->mCallStartTime: "
                + mCallStartTime + " ,startTime: " + callStartTime
                + " , currentUserSessionStatus : " + currentUserSessionStatus);

        // 通过当前用户自己的状态，更新
        switch (RCCallUserSessionStatus.getCallUserSessionStatus(currentUserSessionStatus)) {
            // Each listed status returns at once, so only the other statuses go on to store a
            // start time.
            case IDLE:
            case BUSY_LINE_RINGING:
            case BUSY_LINE_WAIT:
            case ENDED:
            case NO_ANSWER:
            case MISSED:
            case CANCELED:
            case DECLINED:
            case ERROR:
                return;
            default:
        }

        // 当开始时间为0时，才会填充值
        // 避免数据覆盖的问题
        if (mCallStartTime != 0L || mCallStartTime == callStartTime) {
            // Reached when a start time is already stored, or when both values are 0. After
            // unInit, 5000 is accepted, a later 6000 is rejected, and 0 is rejected because it
            // equals the stored 0.
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "callStartTime|startTime|desc",
                    mCallStartTime,
                    callStartTime,
                    "mCallStartTime is not available");
            return;
        }
        mCallStartTime = callStartTime;


        mGlobalCallStartTimeDifference = globalTimeDifference;
        CallReportUtil.libStatus(
                "CallTimeStamp",
                "callId|callStartTime|mGlobalCallStartTimeDifference|desc",
                callId,
                callStartTime,
                mGlobalCallStartTimeDifference,
                "setCallStartTime()");


        // The published value is the local time minus the difference: 5000 with a difference of
        // 200 gives 4800, while mCallStartTime keeps 5000.
        final long startTime = mCallStartTime - globalTimeDifference;


        RCRTCRongCallSession session = RCRTCCallClient.getInstance().getCurrentCallSession();
        if(session != null && TextUtils.equals(session.getCallId(), callId)) {
            CallSessionImpl session1 = (CallSessionImpl) session;
            session1.setCallStartTime(startTime);
        }
        if (mCallbackHandler == null) {
            CallReportUtil.libError(
                    "CallTimeStamp",
                    "desc",
                    "setCallStartTime().mHandler is empty"
            );
            return;
        }
        Log.d("getCallTimeInfo2","----------setCallStartTime-----------");
        mCallbackHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mTimeStampListener == null) {
                    CallReportUtil.libError(
                            "CallTimeStamp",
                            "desc",
                            "setCallStartTime().mTimeStampListener is empty"
                    );
                    return;
                }

                mTimeStampListener.onCallStartTimeFromServer(startTime);
            }
        });


        // Reached only when a handler is set, so a server refresh runs at most once per accepted
        // start time. It passes the raw start time, which is the first-frame fallback.
        update(callId, callStartTime);

    }

    public void setCallbackHandler(Handler mCallbackHandler) {
        this.mCallbackHandler = mCallbackHandler;
    }

    public void unInit() {
        // Set before the fields are zeroed, so a result that arrives meanwhile is ignored.
        atomicBooleanIsUnInit.set(true);

        // Zeroing mCallStartTime lets the next setCallStartTime pass its guard; the zero
        // differences make the server checks reject any non-negative difference.
        mCallStartTime = 0L;
        mGlobalCallStartTimeDifference = 0L;
        mFirstFrameTime = 0L;
        mGlobalFirstFrameTimeDifference = 0L;

        CallReportUtil.libStatus(
                "CallTimeStamp",
                "desc", "unInit"
        );
    }

    public void update(String callId, final long startTime) {

        // Each call builds and enqueues a new work object; its callback runs
        // updateCallStartTimestamp before updateFirstFrameStartTimestamp for every result.
        TimeIntervalStrategy callTimeStampWork = TimeIntervalStrategy.Builder.create(
                new CallTimeStampWork(callId, new IRCCallResultDataCallback<RCCallTimeStampInfo>() {
                    @Override
                    public void onSuccess(RCCallTimeStampInfo timeStampInfo) {
                        // Drops results once unInit has run and init has not run since.
                        if (atomicBooleanIsUnInit.get()) {
                            Log.w("CallTimeStamp", "CallTimeStampWork-->onSuccess--return-->is unInit");
                            return;
                        }
                        updateCallStartTimestamp(timeStampInfo);
                        updateFirstFrameStartTimestamp(timeStampInfo, startTime);
                    }

                    @Override
                    public void onFailed(CallErrorCode code) {
                    }
                })).setTag("CallTimeStampWork").setTimeInterval(INTERVAL).build();
        RetryClient.getInstance().enqueueOnNewThread(callTimeStampWork, THREAD_NAME, false);
    }
}

/*
 * Holds the clock offset to the server together with the round-trip time it was measured at, and
 * schedules a one-off first-frame report stamped with server-adjusted time.
 * setGlobalTimeDifference keeps only the lowest-RTT sample and persists it through
 * SharedPreferencesUtils. reportFirstFrame builds a ReportFirstFrameWork with that offset and
 * enqueues it on RetryClient under a time-interval strategy. releaseFirstFrame clears it so a
 * later call can report again.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.retry.work.ReportFirstFrameWork;

public final class RCCallTimer {

    private long mGlobalTimeDifference = 0;
    /**
     * -1 means no sample has been accepted yet.
     */
    private long mRoundTripTime = -1;

    public long getGlobalTimeDifference() {
        return mGlobalTimeDifference;
    }

    public long getRoundTripTime() {
        return mRoundTripTime;
    }

    public void setGlobalTimeDifference(long globalTimeDifference, long roundTripTime) {
        CallReportUtil.libStatus("CallProcessLog", "desc|currentRoundTripTime|roundTripTime|globalTimeDifference|timeDifference",
                "setGlobalTimeDifference", mRoundTripTime, roundTripTime, mGlobalTimeDifference, globalTimeDifference);
        //如果全局变量rtt为-1或者本次的值比全局小
        if (mRoundTripTime == -1L || roundTripTime < mRoundTripTime) {
            // Example: with a stored RTT of 120, a sample of 80 replaces both values and a later
            // sample of 150 is ignored, so the kept offset comes from the fastest exchange seen.
            mRoundTripTime = roundTripTime;
            mGlobalTimeDifference = globalTimeDifference;
            //RTT持久化本地
            SharedPreferencesUtils.getInstance().put("roundTripTimeKey", mRoundTripTime);
            //全局时差持久化本地
            SharedPreferencesUtils.getInstance().put("globalTimeDifferenceKey", mGlobalTimeDifference);
        }
    }

    private TimeIntervalStrategy mReportFirstFrameStrategy;
    private ReportFirstFrameWork mReportFirstFrameWork;

    /**
     * Clears the retry listener on the enqueued strategy, which must be a TimeIntervalStrategyImpl
     * for the cast, then drops the work so the next reportFirstFrame passes its first guard.
     */
    public void releaseFirstFrame() {
        if (mReportFirstFrameStrategy != null) {
            ((TimeIntervalStrategyImpl) mReportFirstFrameStrategy).setRetryListener(null);
        }
        mReportFirstFrameWork = null;
        mReportFirstFrameStrategy = null;
    }

    public void reportFirstFrame(String callId, boolean isRtcSession,IRCCallResultCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        CallReportUtil.libTask("ReportFirstFrameWork", "callId|currentTime|globalTimeDifference|roundTripTime",
                callId, currentTimeMillis, getGlobalTimeDifference(), getRoundTripTime());
        // At most one report per instance until releaseFirstFrame. Group calls are skipped, and so
        // is an offset of 0, which is also the initial value.
        if (mReportFirstFrameWork != null) {
            CallReportUtil.libError("ReportFirstFrameWork", "desc", "no need to report");
            return;
        }
        if (!isRtcSession) {
            CallReportUtil.libError("ReportFirstFrameWork", "callId|desc", callId, "Group Call");
            return;
        }
        if (getGlobalTimeDifference() == 0) {
            CallReportUtil.libError("ReportFirstFrameWork", "globalTimeDifference", 0);
            return;
        }
        // Timestamp is local time plus offset: at local 1,000,000 ms with offset 250 the work
        // carries 1,000,250. callback must be non-null, as both outcomes call it.
        mReportFirstFrameWork = new ReportFirstFrameWork(callId, getGlobalTimeDifference() + currentTimeMillis, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CallReportUtil.libRes("ReportFirstFrameWork", "", "");
                callback.onSuccess();
            }

            @Override
            public void onFailed(CallErrorCode error) {
                CallReportUtil.libError("ReportFirstFrameWork", "code", error.getValue());
                callback.onFailed(error);
            }
        });
        mReportFirstFrameStrategy = TimeIntervalStrategy.Builder
                .create(mReportFirstFrameWork)
                .setTag("ReportFirstFrameWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .build();

        RetryClient.getInstance().enqueue(mReportFirstFrameStrategy);
    }
}

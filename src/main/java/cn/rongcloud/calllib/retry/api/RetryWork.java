package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.concurrent.locks.LockSupport;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public abstract class RetryWork {
    protected final String mCallId;
    protected final String TAG;
    protected final String mSequenceId;
    /**
     * Set by a work's callback before it unparks the thread waiting in onCall(); cleared before
     * each call.
     */
    protected volatile boolean mDone;

    /**
     * sequenceId is carried only for reporting and getSequenceId().
     */
    public RetryWork(String callId, String tag, String sequenceId) {
        this.mCallId = callId;
        this.TAG = tag;
        this.mSequenceId = sequenceId;
    }

    public RetryWork(String callId, String tag) {
        // Works created without a sequence id report an empty string.
        this(callId, tag, "");
    }

    /**
     * Final so that reporting and instrumentation always wrap onCall(). If onCall() throws, the
     * result report and sufRunMethod are skipped.
     */
    public final RetryResults call() {
        NBSRunnableInstrumentation.preRunMethod(this);
        CallReportUtil.libTask("(CP)WorkTask", "callId|tag|sequenceId", mCallId, TAG, mSequenceId);
        mDone = false;
        RetryResults results = onCall();
        CallReportUtil.libRes("(CP)WorkTask", "callId|tag|sequenceId|isRetry", mCallId, TAG, mSequenceId
                , results != null ? results.isNeedRetry() : false);
        NBSRunnableInstrumentation.sufRunMethod(this);
        return results;
    }

    protected abstract RetryResults onCall();

    /**
     * Parks until the callback has set mDone, so a spurious wake-up does not return before the
     * answer; an interrupt ends the wait.
     */
    protected final void awaitCallback() {
        while (!mDone && !Thread.currentThread().isInterrupted()) {
            LockSupport.park();
        }
    }

    public String getCallId() {
        return mCallId;
    }

    public String getSequenceId() {
        return mSequenceId;
    }

    public String getTAG() {
        return TAG;
    }
}

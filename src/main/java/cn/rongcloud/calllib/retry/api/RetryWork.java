package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.utils.CallReportUtil;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
public abstract class RetryWork {
    protected final String mCallId;
    protected final String TAG;
    protected final String mSequenceId;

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
        RetryResults results = onCall();
        CallReportUtil.libRes("(CP)WorkTask", "callId|tag|sequenceId|isRetry", mCallId, TAG, mSequenceId
                , results != null ? results.isNeedRetry() : false);
        NBSRunnableInstrumentation.sufRunMethod(this);
        return results;
    }

    protected abstract RetryResults onCall();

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

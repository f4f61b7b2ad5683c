/*
 * Joins the local user to a call through the signal server as one blocking attempt for the retry
 * framework. onCall sends the join with the inherited sequence id and call id, then waits in
 * awaitCallback until a callback sets mDone and unparks the thread. The reply string is passed on
 * when the join succeeds; a retryable error is kept in the RetryResults and a final one is given
 * to the caller.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.locks.LockSupport;

public class JoinCallWork extends RetryWork{
    private static final String TAG = "JoinCallWork";
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;

    public JoinCallWork(String callId, final IRCCallResultDataCallback<String> callback) {
        // A random sequence id is made once here and reused by each attempt this object makes.
        super(callId, TAG, CallUtils.randomUUID());
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().joinCall(mSequenceId, mCallId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String dateString) {
                mResults.setNeedRetry(false);
                mDone = true;
                LockSupport.unpark(currentThread);
                mCallback.onSuccess(dateString);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog",
                        "callId|code|needRetry|desc", new Object[]{mCallId, errorCode.getValue(), mNeedRetry, TAG});
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                } else {
                    mCallback.onFailed(errorCode);
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }
        });
        awaitCallback();
        return mResults;
    }
}

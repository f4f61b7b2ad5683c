/*
 * Sends an accept-call signal for one call and blocks the retry thread until the signal's callback
 * answers. The callback records in a RetryResults whether the attempt should be retried. The
 * caller's callback hears about every success, but about a failure only when CallUtils.needRetry
 * rules the error final. A retryable error is instead stored as the result object for the retry
 * machinery.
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

public class AcceptCallWork extends RetryWork {

    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String mSequenceId;
    private boolean mNeedRetry;
    private final String mExtra;

    public AcceptCallWork(String callId, String extra, IRCCallResultDataCallback<String> callback) {
        super(callId, "AcceptCallWork__" + callId, "");
        mCallback = callback;
        mResults = new RetryResults();
        // Made once per work instance, so every retry of this work sends the same sequence id.
        this.mSequenceId = CallUtils.randomUUID();
        mExtra = extra;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().acceptCall(mSequenceId, mCallId, mExtra,
                new IRCCallResultDataCallback<String>() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                        CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc",
                                mCallId, errorCode.getValue(), mNeedRetry, TAG);
                        mResults.setNeedRetry(mNeedRetry);
                        if (mNeedRetry) {
                            mResults.setObject(errorCode);
                        } else {
                            mCallback.onFailed(errorCode);
                        }
                        // mDone must be set before unpark, otherwise the waiting loop could wake,
                        // still see false and park again.
                        mDone = true;
                        LockSupport.unpark(currentThread);
                    }

                    @Override
                    public void onSuccess(String data) {
                        mResults.setNeedRetry(false);
                        mDone = true;
                        LockSupport.unpark(currentThread);
                        // The waiting thread is released before the caller's callback runs, so
                        // onCall may already be returning while onSuccess is still running.
                        mCallback.onSuccess(data);
                    }
                });
        boolean interrupted = false;
        // Loops because park can return early or on an interrupt; only mDone ends the wait.
        // Thread.interrupted clears the flag so park does not return at once on every pass, and
        // the interrupt is noted so it can be restored.
        while (!mDone) {
            LockSupport.park();
            if (Thread.interrupted()) {
                interrupted = true;
            }
        }
        if (interrupted) {
            // Sets again the interrupt status cleared during the wait, so code after onCall can
            // still see it.
            currentThread.interrupt();
        }
        return mResults;
    }
}

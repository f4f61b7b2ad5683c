/*
 * Sends a call status update for one user session through the signal manager as one attempt of a
 * retryable job, and turns the asynchronous reply into a synchronous RetryResults. onCall captures
 * the running thread, sends the request, then waits. The reply callback fills the shared mResults,
 * sets mDone and unparks that thread. A success, or a failure judged not retryable, reaches the
 * caller's callback at once, while a retryable failure only stores its error code in the results
 * so that onCall can be run again.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.locks.LockSupport;

public class TimeoutWork extends RetryWork {

    private static final String TAG = "TimeoutWork";
    /**
     * Outer callback; it hears only the final outcome and is not called for a retryable failure.
     */
    private final IRCCallResultDataCallback<String> mCallback;
    /**
     * Shared by every onCall of this instance; each reply overwrites its retry flag and, on a
     * retryable failure, its stored object.
     */
    private final RetryResults mResults;
    private final RCCallUserSessionStatus mUserSessionStatus;
    private boolean mNeedRetry;

    public TimeoutWork(
            String callId,
            RCCallUserSessionStatus userSessionStatus,
            final IRCCallResultDataCallback<String> callback) {
        // Passes a fresh random UUID to the base constructor, so each job gets its own.
        super(callId, TAG, CallUtils.randomUUID());

        this.mCallback = callback;
        mResults = new RetryResults();
        mUserSessionStatus = userSessionStatus;
    }

    @Override
    public RetryResults onCall() {
        // Captured here because the reply callbacks may run on another thread and must unpark this
        // one, which waits below.
        final Thread currentThread = Thread.currentThread();

        CallSignalManager.getInstance()
                .statusUpCall(
                        mSequenceId,
                        mCallId,
                        mUserSessionStatus,
                        new IRCCallResultDataCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                mResults.setNeedRetry(false);
                                // mDone is set before unpark so the woken thread can tell a real
                                // reply from a spurious LockSupport wake-up.
                                mDone = true;
                                LockSupport.unpark(currentThread);
                                // The outer callback runs after the waiting thread is released, so
                                // onCall may return while it is still running.
                                mCallback.onSuccess(s);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                // CallUtils.needRetry decides from the numeric error value alone
                                // whether another attempt is worthwhile.
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "callId|code|needRetry|desc",
                                        mCallId,
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);

                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    // The error is kept instead of reported, so the caller is not
                                    // told of a failure that a later attempt may still clear.
                                    mResults.setObject(errorCode);
                                } else {
                                    mCallback.onFailed(errorCode);
                                }
                                mDone = true;
                                LockSupport.unpark(currentThread);
                            }
                        });

        // Block until the signal callback unparks this thread
        awaitCallback();

        return mResults;
    }
}

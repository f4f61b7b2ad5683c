/*
 * Asks the signal server for a call's status and blocks the calling thread until the answer
 * arrives, so a retry driver can decide from the returned RetryResults whether to try again.
 * onCall starts the async request and then waits in awaitCallback; either callback fills mResults,
 * sets mDone and unparks the captured thread. Success and non-retryable errors are forwarded to
 * the optional caller callback, while retryable errors are kept in the results instead.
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

public class GetCallStatusWork extends RetryWork {
    private static final String TAG = "GetCallStatusWork";
    private final String mCallId;
    private final RetryResults mResults;
    private final IRCCallResultDataCallback<String> mCallback;
    private boolean mNeedRetry;

    public GetCallStatusWork(String callId, IRCCallResultDataCallback<String> callback) {
        super(callId, TAG);
        this.mCallId = callId;
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        // Captured before the request so the async callbacks can unpark exactly the thread that
        // waits in awaitCallback.
        Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().getCallStatus(mCallId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String status) {
                mResults.setNeedRetry(false);
                mDone = true;
                // The waiting thread is released before the caller callback runs, so onCall may
                // already have returned when onSuccess reaches mCallback.
                LockSupport.unpark(currentThread);
                if (mCallback != null) {
                    mCallback.onSuccess(status);
                }
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog",
                        "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                // A retryable error is stored as the result object and hidden from the caller; the
                // callback hears only final failures.
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                } else {
                    if (mCallback != null) {
                        mCallback.onFailed(errorCode);
                    }
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }
        });
        awaitCallback();
        return mResults;
    }
}

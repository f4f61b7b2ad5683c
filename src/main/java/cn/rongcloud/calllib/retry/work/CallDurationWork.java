/*
 * Fetches time data for one call, turns it into the call's start time for the caller's callback,
 * and blocks the retry thread until the fetch answers. The returned result asks for another
 * attempt after a retryable error, or after a success whose data says to request again.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallTimeInfo;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.locks.LockSupport;

public class CallDurationWork extends RetryWork {

    private final IRCCallResultDataCallback<Long> mCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;

    public CallDurationWork(String callId, IRCCallResultDataCallback<Long> callback) {
        // The tag takes a fresh id from makeCallId, so two works for the same call get different
        // tags.
        super(callId, "CallDurationWork__UUID : " + CallUtils.makeCallId());
        mCallback = callback;
        mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        RCRTCCallClient.getInstance().getCallTimeData(mCallId,
                new IRCCallResultDataCallback<RCCallTimeInfo>() {
                    @Override
                    public void onFailed(CallErrorCode errorCode) {
                        mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                        CallReportUtil.libError("CallProcessLog", "code|needRetry|desc",
                                errorCode.getValue(), mNeedRetry, TAG);
                        mResults.setNeedRetry(mNeedRetry);
                        if (mNeedRetry) {
                            mResults.setObject(errorCode);
                        } else {
                            mCallback.onFailed(errorCode);
                        }
                        mDone = true;
                        LockSupport.unpark(currentThread);
                    }

                    @Override
                    public void onSuccess(RCCallTimeInfo data) {
                        // Gives the start time in milliseconds, taking the duration as seconds:
                        // with now at 1,000,000 ms and a duration of 30, the caller gets 970,000.
                        // This fires on every success, so across retries the caller can receive it
                        // more than once.
                        mCallback.onSuccess(System.currentTimeMillis() - data.getDuration() * 1000L);
                        mResults.setNeedRetry(data.getNeedToRequestAgain());
                        if (data.getNeedToRequestAgain()) {
                            // UNKNOWN becomes the result object when a retry is wanted even though
                            // the call succeeded.
                            mResults.setObject(CallErrorCode.UNKNOWN);
                        }
                        mDone = true;
                        LockSupport.unpark(currentThread);
                    }
                });
        // The callbacks end this wait by setting mDone and unparking this thread.
        awaitCallback();
        return mResults;
    }
}

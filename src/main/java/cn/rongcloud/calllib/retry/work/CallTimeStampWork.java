/*
 * Fetches time-stamp data for one call through getCallTimeData2, hands it straight to the caller's
 * callback, and blocks the retry thread until an answer arrives. The returned RetryResults asks
 * for another attempt after a retryable error, or when the data itself says to request again. In
 * that second case the caller has already received the data.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCRTCCallClient;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallTimeStampInfo;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.locks.LockSupport;

public class CallTimeStampWork extends RetryWork {

    private final IRCCallResultDataCallback<RCCallTimeStampInfo> mCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;

    public CallTimeStampWork(String callId, IRCCallResultDataCallback<RCCallTimeStampInfo> callback) {
        // The tag takes a fresh id from makeCallId, so works for the same call get different tags.
        super(callId, "CallTimeStampWork__UUID : " + CallUtils.makeCallId());
        mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        RCRTCCallClient.getInstance().getCallTimeData2(mCallId,
                new IRCCallResultDataCallback<RCCallTimeStampInfo>() {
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
                    public void onSuccess(RCCallTimeStampInfo data) {
                        // Delivered before the retry decision, so each success reaches the caller
                        // even when another request follows.
                        mCallback.onSuccess(data);
                        mResults.setNeedRetry(data.getNeedToRequestAgain());
                        if (data.getNeedToRequestAgain())
                            mResults.setObject(CallErrorCode.UNKNOWN);
                        mDone = true;
                        LockSupport.unpark(currentThread);
                    }
                });
        // The callbacks end this wait by setting mDone and unparking this thread.
        awaitCallback();
        return mResults;
    }
}

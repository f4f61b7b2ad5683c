/*
 * Sends a hang-up signal for a call and blocks until the server answers, reporting only through
 * the returned RetryResults. The reason code, the extension and the sequence id given by the
 * caller go to every attempt, and the tag parameter is appended to the base tag. There is no
 * caller callback here: success simply ends the retry, and a failure that needs no retry is logged
 * and dropped.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.locks.LockSupport;

public class HangupCallWork extends RetryWork{
    private final RCCallReason mReason;
    private final RetryResults mResults = new RetryResults();
    private boolean mNeedRetry;
    private final CallExtension mCallExtension;

    public HangupCallWork(String seqId, String callId, RCCallReason reason, String tag, CallExtension callExtension) {
        super(callId, "HangupCallWork_" + tag, seqId);
        mReason = reason;
        mCallExtension = callExtension;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().hangUpCall(mSequenceId, mCallId, mReason.getValue(), mCallExtension,
                new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Success carries no data worth keeping, so the server reply string is ignored.
                mResults.setNeedRetry(false);
                mDone = true;
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog",
                        "callId|code|needRetry|desc", new Object[]{mCallId, errorCode.getValue(), mNeedRetry, TAG});
                mResults.setNeedRetry(mNeedRetry);
                // Only a retryable error is stored, giving the retry side the cause; a final error
                // leaves the result object unset.
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }
        });
        awaitCallback();
        return mResults;
    }
}

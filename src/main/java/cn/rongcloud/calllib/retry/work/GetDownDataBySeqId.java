/*
 * Fetches downstream data for a call by sequence id, turning the async signal request into a
 * blocking attempt for the retry framework. onCall sends the request with the inherited call id
 * and the stored seqId, then waits in awaitCallback until a callback sets mDone and unparks the
 * thread. A success or a non-retryable error reaches the optional callback, and a retryable error
 * is put into the RetryResults as its object.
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

public class GetDownDataBySeqId extends RetryWork {
    private static final String TAG = "GetDownDataBySeqId";
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private final String mSeqId;
    private boolean mNeedRetry;

    public GetDownDataBySeqId(String callId, String seqId, IRCCallResultDataCallback<String> callback) {
        // The seqId goes both to the base class and to mSeqId, which is the value the request
        // itself uses.
        super(callId, TAG, seqId);
        this.mCallback = callback;
        this.mResults = new RetryResults();
        this.mSeqId = seqId;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().getDownDataBySeqId(mCallId, mSeqId, new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String status) {
                mResults.setNeedRetry(false);
                mDone = true;
                // Unparked before the caller callback, so the retry side can proceed while the
                // data is still being handed over.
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

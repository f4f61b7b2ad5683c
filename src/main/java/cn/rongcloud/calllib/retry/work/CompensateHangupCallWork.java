/*
 * Sends a hang-up signal for a call, with the IDLE reason and the client call id, and blocks the
 * retry thread until the signal's callback answers. The caller's callback gets any success, but a
 * failure only when the error is not retryable. A retryable error goes into the RetryResults
 * object so the retry runner repeats the hang-up.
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

public class CompensateHangupCallWork extends RetryWork {

    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;
    /**
     * The reason is fixed at IDLE for every attempt.
     */
    private final int mRCCallReason = RCCallReason.IDLE.getValue();
    private final CallExtension mCallExtension;

    public CompensateHangupCallWork(String callId, String clientCallId,
                                    IRCCallResultDataCallback<String> callback) {
        // The tag joins both ids. The third argument is a fresh random id, made once per work.
        super(callId, makeTAG(callId, clientCallId), CallUtils.randomUUID());
        mCallback = callback;
        mResults = new RetryResults();
        // Built once, so every retry sends the same extension carrying the client call id.
        mCallExtension = new CallExtension(null, null);
        mCallExtension.setClientCallId(clientCallId, callId);
    }

    private static String makeTAG(String callId, String clientCallId) {
        return "CompensateHangupCallWork__callId : " + callId + "__clientCallId : " + clientCallId;
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        // mSequenceId is not declared in this class, so it comes from RetryWork.
        CallSignalManager.getInstance().hangUpCall(mSequenceId, mCallId, mRCCallReason,
                mCallExtension,
                new IRCCallResultDataCallback<String>() {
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
                        // mDone must be set before unpark so the woken thread does not wait again.
                        mDone = true;
                        LockSupport.unpark(currentThread);
                    }

                    @Override
                    public void onSuccess(String data) {
                        mResults.setNeedRetry(false);
                        mDone = true;
                        // The waiting thread is released before the caller's callback runs, so
                        // onCall may return while onSuccess is still in progress.
                        LockSupport.unpark(currentThread);
                        mCallback.onSuccess(data);
                    }
                });
        awaitCallback();
        return mResults;
    }
}

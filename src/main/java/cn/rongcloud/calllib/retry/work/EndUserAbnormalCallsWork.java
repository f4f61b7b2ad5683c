/*
 * Asks the signal layer to end the listed abnormal calls for the current user, and blocks the
 * retry thread until the request answers. A retryable error is kept as the result object for
 * another attempt. A final error or a success is passed to the caller's callback.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public final class EndUserAbnormalCallsWork extends RetryWork {

    /**
     * Serves both as the work's tag in the constructor and as the tag in error reports.
     */
    private static final String TAG = "EndUserAbnormalCallsWork";

    private final List<String> mCallIds;
    private final boolean mAllDevice;
    private final IRCCallResultCallback mCallback;
    private final RetryResults mResults;
    private final String mUserId;
    private boolean mNeedRetry;

    public EndUserAbnormalCallsWork(List<String> callIds, IRCCallResultCallback callback) {
        // Empty call id, since this work covers a list of calls rather than one.
        super("", TAG);
        // Fixed to false for every instance.
        this.mAllDevice = false;
        // The user id is read once at construction, and every retry reuses it.
        this.mUserId = IMManager.getInstance().getCurrentUserId();
        this.mCallIds = callIds;
        this.mCallback = callback;
        this.mResults = new RetryResults();
    }

    @Override
    public RetryResults onCall() {
        final Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().endUserAbnormalCalls(mUserId, mCallIds, mAllDevice,
                new IRCCallResultCallback() {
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
                        // mDone must be set before unpark so the waiting thread does not park
                        // again.
                        mDone = true;
                        LockSupport.unpark(currentThread);
                    }

                    @Override
                    public void onSuccess() {
                        mResults.setNeedRetry(false);
                        mDone = true;
                        LockSupport.unpark(currentThread);
                        // The waiting thread is released before the caller's callback runs.
                        mCallback.onSuccess();
                    }
                });
        awaitCallback();
        return mResults;
    }
}

/*
 * Invites a list of users into an existing call and blocks the worker thread until the signal
 * server answers. onCall hands the user data, extension and sequence id to CallSignalManager, then
 * waits in awaitCallback until a callback sets mDone and unparks it. The server's reply string
 * goes to the caller on success; errors go either into the RetryResults for another attempt or,
 * when final, to the caller.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public class InviteCallWork extends RetryWork{
    private static final String TAG = "InviteCallWork";
    private final IRCCallResultDataCallback<String> mCallback;
    private final RetryResults mResults;
    private boolean mNeedRetry;
    private final List<RCUserData> mUserDataArrayList;
    private final CallExtension mCallExtension;

    public InviteCallWork(String callId, List<RCUserData> userDataArrayList, CallExtension callExtension,
                          IRCCallResultDataCallback<String> callback) {
        // The sequence id is drawn once per object, so every attempt made by this instance reuses
        // the same id.
        super(callId, TAG, CallUtils.randomUUID());
        this.mCallback = callback;
        this.mResults = new RetryResults();
        this.mUserDataArrayList = userDataArrayList;
        mCallExtension = callExtension;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().inviteCall(mSequenceId, mCallId, mUserDataArrayList, mCallExtension,
                new IRCCallResultDataCallback<String>() {
            @Override
            public void onSuccess(String dateString) {
                mResults.setNeedRetry(false);
                mDone = true;
                LockSupport.unpark(currentThread);
                // mCallback is used without a null check, so a callback must be supplied; it runs
                // after the waiter is released.
                mCallback.onSuccess(dateString);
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
                    // Retryable errors stay inside the results, so the caller is not told about
                    // attempts that will be repeated.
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

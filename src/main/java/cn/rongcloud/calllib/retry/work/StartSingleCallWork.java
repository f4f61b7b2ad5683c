/*
 * Starts a one-to-one call through the signalling manager as one retryable attempt. The
 * constructor stores the request arguments and the current IM user id. onCall sends them, with the
 * first user entry as the callee, then waits in awaitCallback until the result callback sets mDone
 * and unparks it. Success passes the returned call id to the caller. Failure is either kept in
 * mResults as retry data or, when CallUtils.needRetry rejects the code, reported to the caller.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public class StartSingleCallWork extends RetryWork {
  private boolean mNeedRetry;
  private final IRCCallResultDataCallback<String> mCallback;
  private final RetryResults mResults;
  private final RCSecretChat mSecretChat;
  private final RCStartCallConfig mStartCallConfig;
  private final List<RCUserData> mUserDataArrayList;
  private final int mMediaType;
  private final CallExtension mCallExtension;
  private final String mCurrentUserId;

  public StartSingleCallWork(RCStartCallConfig startCallConfig, String callId, List<RCUserData> userDataArrayList, int mediaType,
      RCSecretChat secretChat, CallExtension callExtension, IRCCallResultDataCallback<String> callback) {
    super(callId, "StartSingleCallWork__callId : " + callId , CallUtils.randomUUID());
    mStartCallConfig = startCallConfig;
    mUserDataArrayList = userDataArrayList;
    mMediaType = mediaType;
    mSecretChat = secretChat;
    mCallback = callback;
    mResults = new RetryResults();
    // Read once, so every attempt from this object sends the user id that was current at
    // construction.
    mCurrentUserId = IMManager.getInstance().getCurrentUserId();
    mCallExtension = callExtension;
  }

  @Override
  public RetryResults onCall() {
    // 获取当前线程
    final Thread currentThread = Thread.currentThread();
    // Only the first entry of the list is sent as the callee. An empty list makes get(0) throw
    // before any request goes out.
    RCUserData rcUserData = mUserDataArrayList.get(0);
    CallSignalManager.getInstance()
        .startSingleCall(
            mSequenceId,
            mCurrentUserId,
                mStartCallConfig,
                mCallId,
                rcUserData,
                mMediaType,
                mSecretChat,
                mCallExtension, new IRCCallResultDataCallback<String>() {
              @Override
              public void onSuccess(String callId) {
                mResults.setNeedRetry(false);
                // 唤醒线程
                mDone = true;
                // Unpark happens before the caller's onSuccess, so onCall may return while the
                // caller is still being notified on the callback thread.
                LockSupport.unpark(currentThread);
                mCallback.onSuccess(callId);
              }

              @Override
              public void onFailed(CallErrorCode code) {
                // A retryable code is stored in the results and the caller is not told. A final
                // code goes straight to the caller.
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                  mResults.setObject(code);
                }
                else {
                  mCallback.onFailed(code);
                }

                mDone = true;
                LockSupport.unpark(currentThread);
              }
            });

    // 当前线程挂起
    awaitCallback();

    return mResults;
  }
}

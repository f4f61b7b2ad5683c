/*
 * Starts a group call through the signalling manager as one retryable attempt. The constructor
 * captures every request argument plus the current IM user id. onCall sends them with this work's
 * sequence id, then waits in awaitCallback until the result callback sets mDone and unparks it.
 * Success forwards the server response to the caller. A failure either becomes retry data in
 * mResults or, when CallUtils.needRetry rejects the code, goes to the caller.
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

public class StartGroupCallWork extends RetryWork {
  private boolean mNeedRetry;
  private final IRCCallResultDataCallback<String> mCallback;
  private final RetryResults mResults;
  private final RCSecretChat mSecretChat;
  private final RCStartCallConfig mStartCallConfig;
  private final List<RCUserData> mUserDataArrayList;
  private final int mMediaType;
  private final CallExtension mCallExtension;
  private final String mCurrentUserId;

  public StartGroupCallWork(RCStartCallConfig startCallConfig, String callId, List<RCUserData> userDataArrayList, int mediaType,
      RCSecretChat secretChat, CallExtension callExtension, IRCCallResultDataCallback<String> callback) {
    // The tag embeds the call id; the third argument is a random UUID created once per work
    // object, not per onCall.
    super(callId, "StartGroupCallWork__callId : " + callId , CallUtils.randomUUID());
    mStartCallConfig = startCallConfig;
    mUserDataArrayList = userDataArrayList;
    mMediaType = mediaType;
    mCallExtension = callExtension;
    mCallback = callback;
    mResults = new RetryResults();
    // The user id is read once at construction, so a later attempt sends the id that was current
    // when the work was built, even if the logged-in user has changed since.
    mCurrentUserId = IMManager.getInstance().getCurrentUserId();
    mSecretChat = secretChat;
  }

  @Override
  public RetryResults onCall() {
    // 获取当前线程
    final Thread currentThread = Thread.currentThread();
    CallSignalManager.getInstance()
        .startGroupCall(
            mSequenceId,
            mCurrentUserId,
                mStartCallConfig,
                mCallId,
                mUserDataArrayList,
                mMediaType,
                mCallExtension, mSecretChat,
            new IRCCallResultDataCallback<String>() {
              @Override
              public void onSuccess(String response) {
                mResults.setNeedRetry(false);
                // 唤醒线程
                mDone = true;
                LockSupport.unpark(currentThread);
                mCallback.onSuccess(response);
              }

              @Override
              public void onFailed(CallErrorCode code) {
                // Retryable codes are kept in mResults for whoever drives the retry; non-retryable
                // ones end the attempt by notifying the caller directly.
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

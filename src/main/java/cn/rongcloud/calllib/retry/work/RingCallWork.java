/*
 * Sends a ring signal for one call as a retryable attempt and blocks the running thread until the
 * signalling callback reports back. Success clears the retry flag and forwards the response.
 * Failure asks CallUtils.needRetry whether the code is retryable. It then either stores the code
 * in the results for another attempt or passes it straight to the caller.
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

public class RingCallWork extends RetryWork {
  private static final String TAG = "RingCallWork";

  private final IRCCallResultDataCallback<String> mCallback;
  private final RetryResults mResults;
  private boolean mNeedRetry;

  public RingCallWork(
      String callId, final IRCCallResultDataCallback<String> callback) {
    super(callId, TAG, CallUtils.randomUUID());
    mCallback = callback;
    mResults = new RetryResults();
  }

  @Override
  public RetryResults onCall() {
    // 获取当前线程
    final Thread currentThread = Thread.currentThread();
    CallSignalManager.getInstance()
        .ringCall(
            mSequenceId, mCallId, new IRCCallResultDataCallback<String>() {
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
                // When needRetry is true the caller's callback is not invoked here and the code
                // travels in the returned results instead, so a retryable failure is not reported
                // to the caller by this attempt.
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId, code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                  mResults.setObject(code);
                }
                else {
                  mCallback.onFailed(code);
                }
                // Both outcome paths end by setting mDone and unparking the captured thread, so
                // the wait below can end whichever way the request finishes.
                mDone = true;
                LockSupport.unpark(currentThread);
              }
            });

    // 挂起当前线程
    awaitCallback();
    return mResults;
  }
}

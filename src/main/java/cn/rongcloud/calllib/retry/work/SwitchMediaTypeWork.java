/*
 * Sends a switch-media-type signal carrying a prepared signal string as a retryable attempt. It
 * waits in awaitCallback until the signalling callback sets mDone and unparks the thread. Unlike
 * the other call works here, the sequence id is supplied by the caller instead of being generated.
 * The caller's callback is optional.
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

public class SwitchMediaTypeWork extends RetryWork {
  private boolean mNeedRetry;
  /**
   * May be null. Both callback paths test it before calling.
   */
  private IRCCallResultDataCallback<String> mCallback;
  private final RetryResults mResults = new RetryResults();
  private final String mSignalInfo;

  public SwitchMediaTypeWork(
      String sequenceId,
      String callId,
      String signalInfo,
      String tag,
      IRCCallResultDataCallback<String> callback) {
    // The caller's sequence id is passed through as is, and the class name is prefixed to the
    // caller's tag.
    super(callId, "SwitchMediaTypeWork_" + tag, sequenceId);
    // Signal payload, sent unchanged on every attempt.
    mSignalInfo = signalInfo;
    mCallback = callback;
  }

  @Override
  public RetryResults onCall() {
    // 获取当前线程
    final Thread currentThread = Thread.currentThread();
    CallSignalManager.getInstance()
        .switchMediaType(
            mSequenceId,
            mCallId,
            mSignalInfo,
            new IRCCallResultDataCallback<String>() {
              @Override
              public void onSuccess(String response) {
                mResults.setNeedRetry(false);
                // 唤醒线程
                mDone = true;
                LockSupport.unpark(currentThread);
                if (mCallback != null) {
                  mCallback.onSuccess(response);
                }
              }

              @Override
              public void onFailed(CallErrorCode code) {
                // A retryable code is stored for the retry. A final one reaches the caller only if
                // a callback was given; otherwise the failure shows only in mResults.
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId, code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                  mResults.setObject(code);
                }
                else if (mCallback != null) {
                  mCallback.onFailed(code);
                }

                mDone = true;
                LockSupport.unpark(currentThread);
              }
            });

    // 挂起当前线程
    awaitCallback();
    return mResults;
  }
}

/*
 * Reports a call's first-frame time to the signalling server as one retryable attempt. onCall
 * sends this work's sequence id, call id and stream-ready time, then blocks in awaitCallback until
 * the result callback sets mDone and unparks the thread. The callback records in mResults whether
 * another attempt is wanted. The caller's callback always hears of success, but hears of failure
 * only when CallUtils.needRetry rejects the error code.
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

public class ReportFirstFrameWork extends RetryWork {
  private final IRCCallResultDataCallback<String> mResultDataCallback;
  private static final String TAG = "ReportFirstFrameWork";
  private final RetryResults mResults;
  /**
   * Time the stream became ready, sent unchanged on every attempt this object makes.
   */
  private final long mStreamReadyTime;
  private boolean mNeedRetry;

  public ReportFirstFrameWork(String callId, long streamReadyTime, IRCCallResultDataCallback<String> resultDataCallback) {
    super(callId, TAG, CallUtils.randomUUID());
    mResultDataCallback = resultDataCallback;
    mResults = new RetryResults();
    mStreamReadyTime = streamReadyTime;
  }

  @Override
  public RetryResults onCall() {
    // Captured before the request so the callback, which may fire on another thread, can unpark
    // exactly the thread that waits below.
    final Thread currentThread = Thread.currentThread();
    CallSignalManager.getInstance()
        .reportFirstFrame(
            mSequenceId,
            mCallId,
            mStreamReadyTime,
            new IRCCallResultDataCallback<String>() {
              @Override
              public void onSuccess(String s) {
                mResults.setNeedRetry(false);
                mDone = true;
                // mDone is written before unpark so the woken thread sees it. The caller's
                // onSuccess then runs on the callback thread, possibly after onCall has already
                // returned.
                LockSupport.unpark(currentThread);
                mResultDataCallback.onSuccess(s);
              }

              @Override
              public void onFailed(CallErrorCode code) {
                // 是否需要重试根据错误码
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                  mResults.setObject(code);
                }
                else {
                  mResultDataCallback.onFailed(code);
                }

                mDone = true;
                LockSupport.unpark(currentThread);
              }
            });

    awaitCallback();
    return mResults;
  }
}

/*
 * Sends a system status update for a call, with a reason and a forward flag, as a retryable
 * signalling attempt. It blocks until the callback sets mDone and unparks the thread. There is no
 * caller callback, so the returned RetryResults is the only outcome. It holds needRetry false on
 * success; on failure it holds the needRetry verdict, plus the error code when that verdict is
 * true.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.signal.CallSignalManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;

import java.util.concurrent.locks.LockSupport;

public class SysStatusUpWork extends RetryWork {
  private boolean mNeedRetry;
  private final RetryResults mResults = new RetryResults();
  private final RCCallReason mReason;
  private final boolean mForward;

  /**
   * The sequence id is supplied by the caller, and the tag is the class name followed by the
   * caller's tag.
   */
  public SysStatusUpWork(String seqId, String callId, RCCallReason reason, boolean forward, String tag) {
    super(callId, "SysStatusUpWork_" + tag, seqId);
    mReason = reason;
    mForward = forward;
  }

  @Override
  public RetryResults onCall() {
    // 获取当前线程
    final Thread currentThread = Thread.currentThread();

    CallSignalManager.getInstance()
        .sysStatusUp(
            mSequenceId,
            mCallId,
            mReason,
            mForward,
            new IRCCallResultDataCallback<String>() {
              @Override
              public void onSuccess(String response) {
                // The server response is dropped; success shows only as needRetry false.
                mResults.setNeedRetry(false);
                // 唤醒线程
                mDone = true;
                LockSupport.unpark(currentThread);
              }

              @Override
              public void onFailed(CallErrorCode code) {
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "callId|code|needRetry|desc", mCallId, code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                // A non-retryable failure is logged and flagged, but no code is set in the
                // results.
                if (mNeedRetry) {
                  mResults.setObject(code);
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

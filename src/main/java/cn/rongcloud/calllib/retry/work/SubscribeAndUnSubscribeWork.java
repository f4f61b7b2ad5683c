/*
 * Subscribes to one set of remote RTC streams and unsubscribes from another in a single RTCManager
 * request. The request is wrapped as a retryable attempt that blocks the running thread until the
 * result arrives. The callback records the outcome in mResults, then sets mDone and unparks the
 * waiting thread. Retryable failures are kept there as data; others go to the caller.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public class SubscribeAndUnSubscribeWork extends RetryWork {
  private boolean mNeedRetry;
  private final IRCCallResultCallback mCallback;
  private final RetryResults mResults;
  private final List<? extends RCRTCInputStream> mSubscribeStreams;
  private final List<? extends RCRTCInputStream> mUnsubscribeStreams;
  private final RCRTCLocalUser mLocalUser;

  public SubscribeAndUnSubscribeWork(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> subscribeStreams, List<? extends RCRTCInputStream> unsubscribeStreams, IRCCallResultCallback callBack) {
    // The call id is empty, and the tag appends an id made by CallUtils.makeCallId for each
    // instance. This constructor passes no sequence id to the base class.
    super("", "SubscribeAndUnSubscribeWork__UUID : " + CallUtils.makeCallId());
    mSubscribeStreams = subscribeStreams;
    mUnsubscribeStreams = unsubscribeStreams;
    mResults = new RetryResults();
    mCallback = callBack;
    mLocalUser = localUser;
  }

  @Override
  public RetryResults onCall() {
    // 获取当前线程
    final Thread currentThread = Thread.currentThread();
    // 同步订阅
    RTCManager.getInstance()
        .subscribeAndUnsubscribeStreams(
            mLocalUser,
            mSubscribeStreams,
            mUnsubscribeStreams,
            new IRCCallResultCallback() {
              @Override
              public void onFailed(CallErrorCode code) {
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                  // The code is looked up again by its numeric value with CallErrorCode.valueOf
                  // before it is stored or forwarded.
                  mResults.setObject(CallErrorCode.valueOf(code.getValue()));
                }
                else {
                  mCallback.onFailed(CallErrorCode.valueOf(code.getValue()));
                }
                mDone = true;
                LockSupport.unpark(currentThread);
              }

              @Override
              public void onSuccess() {
                // Here the caller is notified before mDone is set and the thread unparked, so the
                // waiting thread is released only after the caller's onSuccess has returned.
                mCallback.onSuccess();
                mResults.setNeedRetry(false);
                // 唤醒线程
                mDone = true;
                LockSupport.unpark(currentThread);
              }
            });

    // 当前线程挂起
    awaitCallback();

    return mResults;
  }
}

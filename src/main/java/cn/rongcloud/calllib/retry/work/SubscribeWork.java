/*
 * Subscribes a local RTC user to a list of remote streams as a retryable attempt, blocking the
 * running thread until RTCManager reports the result. The RTC-level callback is bridged to the
 * call library's types. Its error code is checked for retry by numeric value and converted to a
 * CallErrorCode, which is then stored in mResults or handed to the caller. Both paths set mDone
 * and unpark the thread that called onCall.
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
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

/**
 * 同步订阅用RetryWork封装
 */
public class SubscribeWork extends RetryWork {
  private boolean mNeedRetry;
  private final IRCCallResultCallback mCallback;
  private final RetryResults mResults;
  private final List<? extends RCRTCInputStream> mStreams;
  private final RCRTCLocalUser mLocalUser;
  /**
   * Instance copy of the tag passed to the base class, used in the error report below.
   */
  private String TAG;

  public SubscribeWork(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> streams, IRCCallResultCallback callBack) {
    // Each public construction makes a new id with CallUtils.makeCallId and builds the tag from
    // it. It then delegates to the private constructor, which also keeps that tag in the local
    // field.
    this(localUser, streams, callBack, "SubscribeWork__UUID : " + CallUtils.makeCallId());
  }

  private SubscribeWork(RCRTCLocalUser localUser, List<? extends RCRTCInputStream> streams, IRCCallResultCallback callBack, String tag) {
    super("", tag);
    TAG = tag;
    mStreams = streams;
    mResults = new RetryResults();
    mCallback = callBack;
    mLocalUser = localUser;
  }

  @Override
  public RetryResults onCall() {
    // 获取当前线程
    final Thread currentThread = Thread.currentThread();
    RTCManager.getInstance()
        .subscribeStreams(
            mLocalUser,
            mStreams,
            new IRCRTCResultCallback() {
              @Override
              public void onFailed(RTCErrorCode code) {
                // 是否需要重试根据错误码
                mNeedRetry = CallUtils.needRetry(code.getValue());
                CallReportUtil.libError("CallProcessLog", "code|needRetry|desc", code.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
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
                // The caller is told before the waiting thread is released.
                mCallback.onSuccess();
                mResults.setNeedRetry(false);
                mDone = true;
                LockSupport.unpark(currentThread);
              }
            });


    awaitCallback();
    return mResults;
  }
}

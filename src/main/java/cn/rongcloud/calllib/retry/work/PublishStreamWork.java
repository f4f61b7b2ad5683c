/*
 * Publishes local output streams to the RTC room as one blocking attempt for the retry framework.
 * onCall asks the local user to publish mStreams, then waits in awaitCallback until a callback
 * sets mDone and unparks the thread. RTC error codes are converted to CallErrorCode by their
 * numeric value, then kept in the RetryResults when retryable and given to the caller when final.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public class PublishStreamWork extends RetryWork {
    private String TAG = "PublishStreamWork";
    private final RetryResults mResults;
    private final RCRTCLocalUser mLocalUser;
    private final List<? extends RCRTCOutputStream> mStreams;
    private final IRCCallResultCallback mCallback;
    private boolean mNeedRetry;

    public PublishStreamWork(RCRTCLocalUser rtcLocalUser, List<? extends RCRTCOutputStream> streams, IRCCallResultCallback callback) {
        // The base tag gets a freshly made call id, so each publish work has its own label in
        // logs; the base id is empty.
        super("", "PublishStreamWork__UUID : " + CallUtils.makeCallId());
        this.mStreams = streams;
        mResults = new RetryResults();
        mCallback = callback;
        mLocalUser = rtcLocalUser;
    }

    @Override
    public RetryResults onCall() {
        Thread currentThread = Thread.currentThread();
        mLocalUser.publishStreams(mStreams, new IRCRTCResultCallback() {
            @Override
            public void onFailed(RTCErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog",
                        "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    // The conversion uses only the integer value, so an RTC code maps to whatever
                    // CallErrorCode valueOf returns for that number.
                    mResults.setObject(CallErrorCode.valueOf(errorCode.getValue()));
                } else {
                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }

            @Override
            public void onSuccess() {
                // The caller callback runs before the waiting thread is unparked, and mDone is set
                // only after the caller has been notified.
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

/*
 * Unsubscribes a list of RTC input streams through RTCManager as one attempt of a retryable job,
 * and blocks the calling thread until the RTC reply arrives. The reply callback writes the retry
 * decision into mResults, sets mDone and unparks the thread captured in onCall, which then returns
 * those results. The caller's callback hears of success, or of a failure that needRetry rejects. A
 * retryable failure is stored as an error code in the results and not reported.
 */
package cn.rongcloud.calllib.retry.work;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

public class UnsubscribeWork extends RetryWork {

    /**
     * The list is held as given and handed to every attempt.
     */
    private final List<? extends RCRTCInputStream> mStreams;

    private final RetryResults mResults;
    private final IRCCallResultCallback mCallback;
    private boolean mNeedRetry;

    public UnsubscribeWork(
            List<? extends RCRTCInputStream> streams, IRCCallResultCallback callback) {
        // An empty call id is passed, and the tag embeds a freshly made id so separate jobs get
        // distinct tags.
        super("", "UnsubscribeWork__UUID : " + CallUtils.makeCallId());
        mStreams = streams;
        mResults = new RetryResults();
        mCallback = callback;
    }

    @Override
    public RetryResults onCall() {
        // Saved so the callback, possibly on another thread, can unpark the thread that waits
        // below.
        final Thread currentThread = Thread.currentThread();
        RTCManager.getInstance()
                .unsubscribeStreams(
                        mStreams,
                        new IRCCallResultCallback() {
                            @Override
                            public void onSuccess() {
                                // On success the caller is notified before the waiting thread is
                                // released.
                                mCallback.onSuccess();
                                mResults.setNeedRetry(false);
                                mDone = true;
                                LockSupport.unpark(currentThread);
                            }

                            @Override
                            public void onFailed(CallErrorCode errorCode) {
                                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                                CallReportUtil.libError(
                                        "CallProcessLog",
                                        "code|needRetry|desc",
                                        errorCode.getValue(),
                                        mNeedRetry,
                                        TAG);
                                mResults.setNeedRetry(mNeedRetry);
                                if (mNeedRetry) {
                                    // The code is rebuilt through valueOf from its numeric value
                                    // before it is stored for the next attempt to read.
                                    mResults.setObject(
                                            CallErrorCode.valueOf(errorCode.getValue()));
                                } else {
                                    mCallback.onFailed(CallErrorCode.valueOf(errorCode.getValue()));
                                }

                                // Set before unpark so the woken thread sees that the reply has
                                // arrived.
                                mDone = true;
                                LockSupport.unpark(currentThread);
                            }
                        });
        // Block until the unsubscribe callback unparks this thread
        awaitCallback();
        return mResults;
    }
}

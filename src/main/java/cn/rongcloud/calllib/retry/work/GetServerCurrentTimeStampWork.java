/*
 * Measures the offset between the server clock and the local clock, repeating the request until
 * one round trip is fast enough. onCall records the send time, asks the signal server for its
 * timestamp and blocks in awaitCallback; the success callback derives round trip and offset, then
 * either accepts the sample or asks for a retry. A sample slower than 200 ms but under 1000 ms is
 * still passed to mLowestStandardCallback. Only an accepted sample or a final error reaches
 * mResultDataCallback.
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

public class GetServerCurrentTimeStampWork extends RetryWork {
    private static final String TAG = "retryGetServerCurrentTimeStampWork";
    private final RetryResults mResults;
    private final IRCCallResultDataCallback<Object[]> mResultDataCallback;
    private boolean mNeedRetry;
    /**
     * Timing fields are overwritten on every attempt; startRequestTime is set at the start of
     * onCall and read back in the callback.
     */
    private long startRequestTime;
    private long endRequestTime;
    private long timeDifference;
    private long roundTripTime;
    private final LowestStandardCallback mLowestStandardCallback;

    public GetServerCurrentTimeStampWork(IRCCallResultDataCallback<Object[]> resultDataCallback, LowestStandardCallback lowestStandardCallback) {
        super("", TAG);
        mResultDataCallback = resultDataCallback;
        mResults = new RetryResults();
        mLowestStandardCallback = lowestStandardCallback;

    }

    @Override
    public RetryResults onCall() {
        startRequestTime = System.currentTimeMillis();
        Thread currentThread = Thread.currentThread();
        CallSignalManager.getInstance().getServerCurrentTimeStamp(new IRCCallResultDataCallback<Long>() {
            @Override
            public void onSuccess(Long timeStamp) {
                endRequestTime = System.currentTimeMillis();
                roundTripTime = endRequestTime - startRequestTime;
                // The offset assumes the server stamped its reply halfway through the round trip:
                // start 1000 and end 1300 give roundTripTime 300, and with timeStamp 5150 the
                // timeDifference is 5150 - 1000 - 150 = 4000.
                timeDifference = timeStamp - startRequestTime - (roundTripTime / 2);
                CallReportUtil.libRes("CallProcessLog",
                        "startRequestTime|roundTripTime|timeDifference|desc", startRequestTime, roundTripTime, timeDifference, TAG);
                // The limit is strict, so exactly 200 ms is accepted; 300 ms triggers a retry
                // after reporting the sample, while 1500 ms triggers a retry without reporting it.
                if (roundTripTime > 200) {
                    if (roundTripTime < 1000) {
                        mLowestStandardCallback.onSuccess(timeDifference, roundTripTime);
                    }
                    mResults.setNeedRetry(true);
                    mDone = true;
                    LockSupport.unpark(currentThread);
                    return;
                }
                mResults.setNeedRetry(false);
                mDone = true;
                LockSupport.unpark(currentThread);
                // The result array holds the offset at index 0 and the round trip at index 1, both
                // as boxed longs.
                Object[] result = new Object[2];
                result[0] = timeDifference;
                result[1] = roundTripTime;
                mResultDataCallback.onSuccess(result);
            }

            @Override
            public void onFailed(CallErrorCode errorCode) {
                mNeedRetry = CallUtils.needRetry(errorCode.getValue());
                CallReportUtil.libError("CallProcessLog",
                        "code|needRetry|desc", errorCode.getValue(), mNeedRetry, TAG);
                mResults.setNeedRetry(mNeedRetry);
                if (mNeedRetry) {
                    mResults.setObject(errorCode);
                } else {
                    mResultDataCallback.onFailed(errorCode);
                }
                mDone = true;
                LockSupport.unpark(currentThread);
            }
        });
        awaitCallback();
        return mResults;
    }
}

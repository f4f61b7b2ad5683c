/*
 * Immutable holder pairing a call's start time and first-frame time with a time difference, plus a
 * flag telling whether the timestamps need to be requested again. Nothing here computes or checks
 * these values.
 */
package cn.rongcloud.calllib.impl;

public final class RCCallTimeStampInfo {
    private final long mStartTime;
    private final long mFirstFrameTime;
    private final long mTimeDifference;
    private final boolean mNeedToRequestAgain;

    /**
     * The flag comes before the time difference in the arguments, the reverse of the field order.
     */
    public RCCallTimeStampInfo(long startTime, long firstFrameTime, boolean needToRequestAgain, long timeDifference) {
        this.mStartTime = startTime;
        this.mFirstFrameTime = firstFrameTime;
        this.mNeedToRequestAgain = needToRequestAgain;
        this.mTimeDifference = timeDifference;
    }

    public long getFirstFrameTime() {
        return mFirstFrameTime;
    }

    public boolean getNeedToRequestAgain() {
        return mNeedToRequestAgain;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getTimeDifference() {
        return mTimeDifference;
    }
}

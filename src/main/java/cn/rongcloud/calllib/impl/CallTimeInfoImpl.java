/*
 * Immutable value pairing a call duration with a flag saying whether it should be requested again.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallTimeInfo;

/**
 * Both fields are final and set only in the constructor.
 */
public final class CallTimeInfoImpl extends RCCallTimeInfo {
    private final long mDuration;
    private final boolean mNeedToRequestAgain;

    public CallTimeInfoImpl(long duration, boolean needToRequestAgain) {
        this.mDuration = duration;
        this.mNeedToRequestAgain = needToRequestAgain;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public boolean getNeedToRequestAgain() {
        return mNeedToRequestAgain;
    }

    @Override
    public String toString() {
        return "CallTimeInfoImpl{" +
                "Duration=" + mDuration +
                ", NeedToRequestAgain=" + mNeedToRequestAgain +
                '}';
    }
}

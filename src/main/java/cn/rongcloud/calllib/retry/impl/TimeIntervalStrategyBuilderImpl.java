/*
 * Collects settings for a retry strategy driven by an array of time intervals, and copies them
 * into a new TimeIntervalStrategyImpl in build(). Setters return the builder for chaining and
 * store values as given, including a null interval array.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

public final class TimeIntervalStrategyBuilderImpl extends TimeIntervalStrategy.Builder {

    private final RetryWork mRetryWork;
    private String mTag;
    private boolean mInterrupted;
    /**
     * Passed on unchanged; the built strategy's getInterval reports null as the one-element array
     * {0}.
     */
    private int[] mInterval = null;
    private IRetryListener mRetryListener;

    public TimeIntervalStrategyBuilderImpl(RetryWork work) {
        mRetryWork = work;
    }

    @Override
    public TimeIntervalStrategy build() {
        // Each build makes a new strategy with a new UUID. The interval array is passed by
        // reference, so later edits to it show in every strategy built from it.
        TimeIntervalStrategyImpl strategyImplImpl = new TimeIntervalStrategyImpl(mRetryWork);
        strategyImplImpl.setInterval(mInterval);
        strategyImplImpl.setTag(mTag);
        strategyImplImpl.setRetryListener(mRetryListener);
        strategyImplImpl.setInterrupted(mInterrupted);
        return strategyImplImpl;
    }

    @Override
    public TimeIntervalStrategy.Builder setInterrupted(boolean isInterrupted) {
        mInterrupted = isInterrupted;
        return this;
    }

    @Override
    public TimeIntervalStrategy.Builder setRetryListener(IRetryListener listener) {
        this.mRetryListener = listener;
        return this;
    }

    @Override
    public TimeIntervalStrategy.Builder setTag(String tag) {
        this.mTag = tag;
        return this;
    }

    @Override
    public TimeIntervalStrategy.Builder setTimeInterval(int[] interval) {
        this.mInterval = interval;
        return this;
    }
}

/*
 * Holds one interval-based retry strategy: the work to retry, a tag, an array of intervals, a
 * listener and an interrupted flag. Fields are filled after construction, normally by
 * TimeIntervalStrategyBuilderImpl.build(), and the retry runner reads them through the getters.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeIntervalStrategyImpl extends TimeIntervalStrategy {

    private RetryWork mRetryWork;
    private String mTag;
    private int[] mInterval;
    private IRetryListener mRetryListener;
    private final String mUUID;
    /**
     * Atomic, so a setInterrupted call on one thread is seen by isInterrupted on another without
     * locking.
     */
    private final AtomicBoolean mInterrupted;

    public TimeIntervalStrategyImpl(RetryWork work) {
        mRetryWork = work;
        mUUID = UUID.randomUUID().toString();
        mInterrupted = new AtomicBoolean(false);
    }

    @Override
    public int[] getInterval() {
        // With no interval set, this returns a new array {0}, so callers always get at least one
        // entry. Otherwise it returns the stored array itself.
        return mInterval == null ? new int[1] : mInterval;
    }

    @Override
    public IRetryListener getRetryListener() {
        return mRetryListener;
    }

    @Override
    public String getTag() {
        return mTag;
    }

    @Override
    public String getUUID() {
        return mUUID;
    }

    @Override
    public RetryWork getWork() {
        return mRetryWork;
    }

    @Override
    public boolean isInterrupted() {
        return mInterrupted.get();
    }

    public void setInterrupted(boolean isInterrupted) {
        mInterrupted.set(isInterrupted);
    }

    public void setInterval(int[] interval) {
        mInterval = interval;
    }

    public void setRetryListener(IRetryListener listener) {
        this.mRetryListener = listener;
    }

    public void setRetryWork(RetryWork work) {
        mRetryWork = work;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}

/*
 * Holds the settings of one fixed-count retry strategy: the work to run, how many times to run it,
 * a tag, a per-retry callback and an interrupted flag. Values are set after construction, normally
 * by FixedNumberBuilderImpl.build(), and read back through the getters by whatever runs the
 * retries. Only the interrupted flag goes through the instance lock, so its reads and writes from
 * different threads see each other.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

import java.util.UUID;

public final class FixedNumberStrategyImpl extends FixedNumberStrategy {

    private final RetryWork mRetryWork;
    private int mRetryNumber;
    private String mTag;
    private boolean mInterrupted;
    private IFixedCountRetryCountCallBack mFixedNumberRetryingCallBack;
    /**
     * Random UUID set once in the constructor, so each instance has a distinct identifier even
     * when tag and work are equal.
     */
    private final String mUUID;

    public FixedNumberStrategyImpl(RetryWork work) {
        mRetryWork = work;
        mRetryNumber = 0;
        mUUID = UUID.randomUUID().toString();
    }

    @Override
    public int getCount() {
        return mRetryNumber;
    }

    /**
     * Returns the same value as getCount.
     */
    public int getNumber() {
        return mRetryNumber;
    }

    @Override
    public IFixedCountRetryCountCallBack getRetryCallBack() {
        return mFixedNumberRetryingCallBack;
    }

    @Override
    public IRetryListener getRetryListener() {
        // This strategy has no IRetryListener; its progress callback is the one returned by
        // getRetryCallBack.
        return null;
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
    public synchronized boolean isInterrupted() {
        return mInterrupted;
    }

    public synchronized void setInterrupted(boolean isInterrupted) {
        mInterrupted = isInterrupted;
    }

    public void setNumber(int number) {
        this.mRetryNumber = number;
    }

    public void setRetryingCallBack(IFixedCountRetryCountCallBack callBack) {
        mFixedNumberRetryingCallBack = callBack;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}

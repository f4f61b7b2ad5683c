/*
 * Collects settings for a fixed-count retry strategy bound to one RetryWork, then copies them into
 * a new FixedNumberStrategyImpl when build() is called. Each setter returns the same builder so
 * calls can be chained. Nothing is checked, so a count of zero or a null tag or callback passes
 * through unchanged.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;

public class FixedNumberBuilderImpl extends FixedNumberStrategy.Builder {

    private final RetryWork mRetryWork;
    /**
     * Stays 0 unless setCount is called, and becomes the built strategy's count.
     */
    private int mRetryNumber = 0;
    private boolean mInterrupted;
    private IFixedCountRetryCountCallBack mFixedNumberRetryingCallBack;
    private String mTag;


    public FixedNumberBuilderImpl(RetryWork work) {
        mRetryWork = work;
    }

    @Override
    public FixedNumberStrategy build() {
        // Each call makes a fresh strategy with its own random UUID, so building twice from one
        // builder gives two distinct strategies that share the same work object.
        FixedNumberStrategyImpl fixedNumberStrategy = new FixedNumberStrategyImpl(mRetryWork);
        fixedNumberStrategy.setNumber(mRetryNumber);
        fixedNumberStrategy.setTag(mTag);
        fixedNumberStrategy.setRetryingCallBack(mFixedNumberRetryingCallBack);
        return fixedNumberStrategy;
    }

    @Override
    public FixedNumberStrategy.Builder setCount(int count) {
        mRetryNumber = count;
        return this;
    }

    @Override
    public FixedNumberStrategy.Builder setInterrupted(boolean isInterrupted) {
        mInterrupted = isInterrupted;
        return this;
    }

    @Override
    public FixedNumberStrategy.Builder setRetryCallBack(IFixedCountRetryCountCallBack callBack) {
        mFixedNumberRetryingCallBack = callBack;
        return this;
    }

    @Override
    public FixedNumberStrategy.Builder setTag(String tag) {
        mTag = tag;
        return this;
    }
}

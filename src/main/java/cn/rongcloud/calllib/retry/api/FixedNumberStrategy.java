/*
 * A strategy that adds a count and an IFixedCountRetryCountCallBack to AbstractStrategy. Instances
 * come from Builder.create(work), which returns a FixedNumberBuilderImpl; settings are chained and
 * build() produces the strategy.
 */
package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.impl.FixedNumberBuilderImpl;

public abstract class FixedNumberStrategy extends AbstractStrategy {

    public static abstract class Builder {
        /**
         * The work is bound here at creation; count, tag, interrupted flag and callback are
         * chained afterwards.
         */
        public static FixedNumberStrategy.Builder create(RetryWork work) {
            return new FixedNumberBuilderImpl(work);
        }

        public abstract FixedNumberStrategy.Builder setCount(int count);

        public abstract FixedNumberStrategy.Builder setTag(String tag);

        public abstract FixedNumberStrategy.Builder setInterrupted(boolean isInterrupted);

        public abstract FixedNumberStrategy.Builder setRetryCallBack(IFixedCountRetryCountCallBack callBack);

        public abstract FixedNumberStrategy build();
    }

    public abstract int getCount();

    public abstract IFixedCountRetryCountCallBack getRetryCallBack();
}

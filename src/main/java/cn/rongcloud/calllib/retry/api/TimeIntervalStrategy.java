/*
 * A strategy described by an int array of intervals, read through getInterval. It is built from
 * Builder.create(work), which returns a TimeIntervalStrategyBuilderImpl. Unlike
 * FixedNumberStrategy, it takes an IRetryListener in place of a count callback.
 */
package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyBuilderImpl;

public abstract class TimeIntervalStrategy extends AbstractStrategy {

    public static abstract class Builder {
        /**
         * The work is bound here at creation; the interval array, tag, interrupted flag and
         * listener are chained before build().
         */
        public static TimeIntervalStrategy.Builder create(RetryWork work) {
            return new TimeIntervalStrategyBuilderImpl(work);
        }

        public abstract TimeIntervalStrategy.Builder setTimeInterval(int[] timeSecond);

        public abstract TimeIntervalStrategy.Builder setTag(String tag);

        public abstract TimeIntervalStrategy.Builder setInterrupted(boolean isInterrupted);

        public abstract TimeIntervalStrategy.Builder setRetryListener(IRetryListener listener);

        public abstract TimeIntervalStrategy build();
    }

    public abstract int[] getInterval();
}

/*
 * Declares what every retry strategy hands to RetryClient.enqueue: an id, its RetryWork, a tag, a
 * listener and an interrupted flag.
 */
package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.api.callback.IRetryListener;

public abstract class AbstractStrategy {
    public abstract String getUUID();

    public abstract IRetryListener getRetryListener();

    public abstract RetryWork getWork();

    public abstract String getTag();

    public abstract boolean isInterrupted();
}

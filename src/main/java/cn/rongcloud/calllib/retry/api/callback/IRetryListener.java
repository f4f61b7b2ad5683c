package cn.rongcloud.calllib.retry.api.callback;

/**
 * Final outcome of a retried work: onComplete carries the result object of the last attempt that
 * still asked for a retry, onInterrupt is called when the strategy was cancelled.
 */
public interface IRetryListener {

    void onComplete(Object obj);

    void onInterrupt();
}

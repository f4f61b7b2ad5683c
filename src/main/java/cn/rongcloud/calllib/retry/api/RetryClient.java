/*
 * Entry point for running retry strategies. getInstance delegates to RetryClientImpl.getInstance,
 * and the abstract methods set up and tear down the client, enqueue strategies and cancel work by
 * id, by tag, by thread name or all at once.
 */
package cn.rongcloud.calllib.retry.api;

import cn.rongcloud.calllib.retry.impl.RetryClientImpl;

public abstract class RetryClient {

    public static RetryClient getInstance() {
        return RetryClientImpl.getInstance();
    }

    public abstract void init();

    public abstract void unInit();

    public abstract boolean enqueue(AbstractStrategy strategy);

    public abstract boolean enqueueOnNewThread(AbstractStrategy strategy, String workName, boolean isSticky);

    public abstract boolean cancelWorkById(String callId);

    public abstract boolean cancelWorkByTag(String tag);

    public abstract void cancelAllWork();

    public abstract void cancelNonLongTermRetentionWork();

    public abstract void cancelWorkByThreadName(String threadName);
}

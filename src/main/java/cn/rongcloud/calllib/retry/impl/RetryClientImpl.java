/*
 * Singleton retry client that routes strategies to Retry executors. There is one shared executor
 * named "RetryingThread", created by init(), and any number of named executors kept in a map keyed
 * by thread name. init() must run before enqueue(), which otherwise refuses the work. Cancellation
 * can target everything, only the executors not marked long-resident, or one named executor.
 */
package cn.rongcloud.calllib.retry.impl;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.execute.Retry;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.HashMap;
import java.util.Map;

public class RetryClientImpl extends RetryClient {

    private Retry mRetry;
    private final Map<String, Retry> mRetryMap;

    private static class Holder {
        /**
         * Holder idiom: the instance is created when getInstance first touches Holder, and class
         * initialization makes that happen only once.
         */
        static RetryClientImpl instance = new RetryClientImpl();
    }

    public static RetryClientImpl getInstance() {
        return Holder.instance;
    }

    private RetryClientImpl() {
        mRetryMap = new HashMap<>();
    }

    @Override
    public void cancelAllWork() {
        if (mRetry != null) {
            mRetry.cancelAllWork();
        }
        if (mRetryMap != null) {
            for (Map.Entry<String, Retry> item : mRetryMap.entrySet()) {
                if (item == null || item.getValue() == null) continue;
                item.getValue().cancelAllWork();
            }
            // Clearing drops the named executors, so a later enqueueOnNewThread with the same name
            // builds a new Retry.
            mRetryMap.clear();
        }
        CallReportUtil.libStatus("CallProcessLog","desc","RetryClient.cancelAllWork");
    }

    @Override
    public void cancelNonLongTermRetentionWork() {
        if (mRetry != null) {
            mRetry.cancelAllWork();
        }
        // Entries stay in the map after cancelling, so later enqueueOnNewThread calls reuse these
        // executors. The shared executor is cancelled whatever its own flag says.
        for (Map.Entry<String, Retry> item : mRetryMap.entrySet()) {
            if (item == null || item.getValue() == null) continue;
            if (!item.getValue().isLongResidentWork()) {
                item.getValue().cancelAllWork();
            }
        }
    }

    @Override
    public boolean cancelWorkById(String workId) {
        return true;
    }

    @Override
    public boolean cancelWorkByTag(String tag) {
        return false;
    }

    @Override
    public void cancelWorkByThreadName(String threadName) {
        // Removing first frees the name for a new executor; release is then called on the removed
        // one.
        Retry retry = mRetryMap.remove(threadName);
        if (retry != null)
            retry.release();
    }

    @Override
    public boolean enqueue(AbstractStrategy strategy) {
        // Returns false while init() has not run.
        if (mRetry == null) {
            CallReportUtil.libError("CallProcessLog","enqueue().retry is empty");
            return false;
        }
        return mRetry.offer(strategy);
    }

    @Override
    public boolean enqueueOnNewThread(AbstractStrategy strategy, String threadName, boolean longResidentWork) {
        Retry retry;
        // A thread name maps to at most one executor, so repeated calls with the same name queue
        // onto it. The null check below can only hit when the map holds null under that name.
        if (mRetryMap.containsKey(threadName)) {
            retry = mRetryMap.get(threadName);
        } else {
            retry = new Retry(threadName);
            mRetryMap.put(threadName, retry);
        }
        if (retry == null) {
            CallReportUtil.libError("CallProcessLog", "enqueueOnNewThread().retry is empty");
            return false;
        }
        // Overwritten on each call, so the flag from the latest enqueue decides whether
        // cancelNonLongTermRetentionWork spares this executor.
        retry.setLongResidentWork(longResidentWork);
        return retry.offer(strategy);
    }

    @Override
    public void init() {
        // A second call keeps the existing shared executor and only logs.
        if (mRetry != null) {
            CallReportUtil.libError("CallProcessLog","init().retry is empty");
            return;
        }
        mRetry = new Retry("RetryingThread");
    }

    @Override
    public void unInit() {
    }

}

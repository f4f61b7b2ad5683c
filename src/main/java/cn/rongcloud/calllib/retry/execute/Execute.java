/*
 * Runs queued retry strategies one at a time on a single worker thread. run takes each strategy
 * from the shared blocking queue, sends interval-based ones to delayedRetryTask and count-based
 * ones to numberRetryTask, and records the one in progress in mCurrentStrategy.
 * releaseCurrentStrategy, called from another thread, uses that field to flag the running strategy
 * as interrupted. When the loop ends on an exception, run reports the strategy it was on through
 * ExecuteCallBack and returns, so the callback owner must start a new Execute to keep working.
 */
package cn.rongcloud.calllib.retry.execute;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.FixedNumberStrategy;
import cn.rongcloud.calllib.retry.api.RetryResults;
import cn.rongcloud.calllib.retry.api.RetryWork;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IFixedCountRetryCountCallBack;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.LinkedBlockingQueue;

@NBSInstrumented
public  class Execute implements Runnable {
    private static final String TAG = "Execute";
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    /**
     * Shared with the owning Retry, which adds strategies; this class only removes them, in
     * arrival order.
     */
    private final LinkedBlockingQueue<AbstractStrategy> mStrategyLinkedBlockingQueue;
    private ExecuteCallBack executeCallBack;


    public Execute(LinkedBlockingQueue<AbstractStrategy> strategyLinkedBlockingQueue,ExecuteCallBack callback) {
        mStrategyLinkedBlockingQueue = strategyLinkedBlockingQueue;
        executeCallBack = callback;
    }

    /**
     * Volatile because releaseCurrentStrategy reads and clears it from a different thread than
     * run.
     */
    private volatile AbstractStrategy mCurrentStrategy;

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        while (true) {
            try {
                // Blocks until a strategy arrives. If the thread's interrupt flag is set,
                // including by delayedRetryTask or by an executor shutdown, this throws
                // InterruptedException and the loop ends.
                AbstractStrategy strategy = mStrategyLinkedBlockingQueue.take();
                mCurrentStrategy = strategy;
                if (strategy == null) {
                    break;
                }
                if (strategy instanceof TimeIntervalStrategy) {
                    delayedRetryTask((TimeIntervalStrategy) strategy);
                } else if (strategy instanceof FixedNumberStrategy) {
                    numberRetryTask((FixedNumberStrategy) strategy);
                }
                // Cleared after each strategy so a later failure in take reports null instead of a
                // finished strategy.
                mCurrentStrategy = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                CallReportUtil.libError("CallProcessLog", "desc", "Execute.run.exception :" + e);
                if (executeCallBack != null) {
                    executeCallBack.executeRunFailed(mCurrentStrategy);
                }
                break;

            } catch (Exception e) {
                CallReportUtil.libError("CallProcessLog", "desc", "Execute.run.exception :" + e);
                if (executeCallBack != null) {
                    executeCallBack.executeRunFailed(mCurrentStrategy);
                }
                break;
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * 按时间间隔重试
     */
    private void delayedRetryTask(TimeIntervalStrategy timeIntervalStrategy) {
        RetryWork retryWork = timeIntervalStrategy.getWork();
        int[] intervals = timeIntervalStrategy.getInterval();
        // Each array entry is one call, and its value is the wait in seconds before that call; {0,
        // 2, 5} calls at once, then after 2 s, then after 5 s.
        int executeCount = intervals.length;
        RetryResults retryResults;
        IRetryListener retryListener = timeIntervalStrategy.getRetryListener();
        String uuid = timeIntervalStrategy.getUUID();
        String tag = timeIntervalStrategy.getTag();

        for (int count = 0; count < executeCount; count++) {
            try {
                // The flag is checked only before each wait, so an interrupt set during a sleep or
                // a call takes effect on the next pass.
                if (timeIntervalStrategy.isInterrupted()) {
                    workInterrupt(retryListener, uuid, tag);
                    break;
                }
                int interval = intervals[count];
                if (interval != 0) {
                    Thread.sleep(interval * 1000L);
                }
                retryResults = retryWork.call();
                // onComplete fires only when the last call still asks for a retry; a call that
                // needs no retry ends the loop without any listener call.
                if (retryResults.isNeedRetry()) {// 需要继续重试 并且是最后一次了
                    if (count == executeCount - 1) {
                        workComplete(retryListener, retryResults.getObject(), uuid, tag);
                        break;
                    }
                } else {// 不在需要重试 直接结束
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                CallReportUtil.libError("CallProcessLog", "desc", "delayedRetryTask.exception : " + e);
                // Restores the interrupt flag so the caller sees it; the next take in run then
                // throws and the worker exits through executeRunFailed.
                Thread.currentThread().interrupt();
                workInterrupt(retryListener, uuid, tag);
                break;
            }
        }
    }

    /**
     * 按时间次数重试
     */
    private void numberRetryTask(FixedNumberStrategy fixedNumberStrategy) {
        RetryWork retryWork = fixedNumberStrategy.getWork();
        int count = fixedNumberStrategy.getCount();
        // The loop runs from 1 through count inclusive, so count 3 makes calls 1, 2 and 3, and
        // count 0 makes no call; the counter receives count + 1 as its total.
        int executeCount = count + 1;
        String tag = fixedNumberStrategy.getTag();
        IFixedCountRetryCountCallBack counter = fixedNumberStrategy.getRetryCallBack();
        IRetryListener retryListener = fixedNumberStrategy.getRetryListener();
        String uuid = fixedNumberStrategy.getUUID();
        RetryResults retryResults;
        for (int i = 1; i < executeCount; i++) {
            if (fixedNumberStrategy.isInterrupted()) {
                workInterrupt(retryListener, uuid, tag);
                break;
            }
            if (counter != null) {
                counter.execute(i, executeCount, tag);
            }
            retryResults = retryWork.call();
            if (retryResults.isNeedRetry()) {//需要继续重试
                // As in delayedRetryTask, the listener hears onComplete only when the final
                // attempt still reports that a retry is needed.
                if (i == count) {//已经是最后一次了
                    workComplete(retryListener, retryResults.getObject(), uuid, tag);
                    break;
                }
            } else {
                break;
            }
        }
    }

    private void workComplete(IRetryListener retryListener, Object object, String uuid, String tag) {
        CallReportUtil.libStatus("CallProcessLog", "desc|uuid|tag", "workComplete", uuid, tag);
        if (retryListener != null) {
            retryListener.onComplete(object);
        }
    }

    private void workInterrupt(IRetryListener retryListener, String uuid, String tag) {
        CallReportUtil.libStatus("CallProcessLog", "desc|uuid|tag", "workInterrupt", uuid, tag);
        if (retryListener != null) {
            retryListener.onInterrupt();
        }
    }

    /**
     * Only TimeIntervalStrategy work is flagged and has its listener cleared; a running
     * count-based strategy is not stopped. Any exception from the casts is printed and ignored,
     * and the field is cleared in every case.
     */
    public void releaseCurrentStrategy() {
        try {
            if (mCurrentStrategy != null) {
                if (mCurrentStrategy instanceof TimeIntervalStrategy) {
                    ((TimeIntervalStrategyImpl) mCurrentStrategy).setInterrupted(true);
                    ((TimeIntervalStrategyImpl) mCurrentStrategy).setRetryListener(null);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCurrentStrategy = null;
    }


    /**
     * Invoked on the worker thread just before run returns, so the implementer can start a
     * replacement worker.
     */
    public interface ExecuteCallBack{
        /**
         * 线程异常了 需要重启线程继续工作
         */
        public void executeRunFailed(AbstractStrategy abstractStrategy);
    }
}

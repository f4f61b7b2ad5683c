/*
 * Owns one named worker thread and the queue of retry strategies it drains. The constructor starts
 * an Execute on a one-thread ThreadPoolExecutor, and offer appends strategies for it. When the
 * worker loop dies, executeRunFailed rebuilds the queue with the failed strategy at the head and
 * starts a new Execute on a new executor. cancelAllWork empties the queue but keeps the thread,
 * while release sets releaseFlag, shuts the executor down and drops the queue, so a failure caused
 * by that shutdown does not start a new worker.
 */
package cn.rongcloud.calllib.retry.execute;

import cn.rongcloud.calllib.retry.api.AbstractStrategy;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.impl.TimeIntervalStrategyImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 重试策略
 */
public final class Retry  implements Execute.ExecuteCallBack{

    /**
     * Set by release before shutdownNow, whose interrupt makes the worker report a failure; this
     * flag makes executeRunFailed ignore that report.
     */
    private volatile boolean releaseFlag = false;//防止线程被结束了  报出错误

    /**
     * Counts worker restarts; it is reset only by release.
     */
    private int threadRetryCount = 0;//线程异常了 超过3次

    /**
     * With the check threadRetryCount > RETRY_COUNT, restarts happen at counts 0 to 3, so four
     * restarts pass and the fifth failure throws.
     */
    private static final int RETRY_COUNT = 3;
    /**
     * mSingleThreadExecutor对应的线程名
     */
    private final String mThreadName;

    /**
     * 当前线程是否是常驻
     */
    private boolean mLongResidentWork;

    private Execute mExecute;
    /**
     * 存储策略
     */
    private LinkedBlockingQueue<AbstractStrategy> mStrategyLinkedBlockingQueue;
    private ExecutorService mSingleThreadExecutor;
    private Thread mThread;

    private ThreadFactory threadFactory;
    public Retry(final String threadName) {
        this.mThreadName = threadName;
        mStrategyLinkedBlockingQueue = new LinkedBlockingQueue<>();
        releaseFlag = false;
        // Every thread made by this factory gets the same name and is stored in mThread, including
        // threads made after a restart.
        threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                mThread =  new Thread(r, threadName);
                return mThread;
            }
        };

        // One core and one maximum thread, so strategies never run in parallel on this Retry.
        mSingleThreadExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        mExecute = new Execute(mStrategyLinkedBlockingQueue,this);
        mSingleThreadExecutor.execute(mExecute);
        CallReportUtil.libStatus("CallProcessLog", "threadName", threadName);
    }

    /**
     * Called after the queue field has been replaced, so the new Execute reads the rebuilt queue
     * rather than the old one.
     */
    private void reStartExecute(){
        mSingleThreadExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        mExecute = new Execute(mStrategyLinkedBlockingQueue,this);
        mSingleThreadExecutor.execute(mExecute);
    }

    /**
     * Queued interval strategies that have a listener get onInterrupt once, and their listener is
     * then cleared so it is not notified again; count-based strategies are dropped by clear
     * without any callback.
     */
    public void cancelAllWork() {
        for (AbstractStrategy abstractStrategy : mStrategyLinkedBlockingQueue) {
            if (abstractStrategy == null){
                continue;
            }
            if (abstractStrategy.getRetryListener()==null){
                continue;
            }
            if (abstractStrategy instanceof TimeIntervalStrategy) {
                ((TimeIntervalStrategyImpl)abstractStrategy).setInterrupted(true);
                if (((TimeIntervalStrategyImpl)abstractStrategy).getRetryListener() != null){
                    ((TimeIntervalStrategyImpl)abstractStrategy).getRetryListener().onInterrupt();
                }
                ((TimeIntervalStrategyImpl)abstractStrategy).setRetryListener(null);
            }
        }
        // Stops the strategy that is running now, in addition to the queued ones handled above.
        mExecute.releaseCurrentStrategy();
        mStrategyLinkedBlockingQueue.clear();
        CallReportUtil.libStatus("CallProcessLog","threadName|longResidentWork|desc", mThreadName,mLongResidentWork,"Retry#cancelAllWork");
    }


    /**
     *  execute线程 如果异常抛出来了 需要等新的线程在工作起来 如果超过工作次数直接程序抛异常搞掉
     */
    @Override
    public void executeRunFailed(AbstractStrategy abstractStrategy) {
        if (releaseFlag){
            return;
        }
        if (threadRetryCount > RETRY_COUNT){
            throw new RuntimeException("retry group call thread over time");
        }
        threadRetryCount ++;
        // 1、先拷贝
        LinkedBlockingQueue<AbstractStrategy> tempLinkedBlockingQueue = new LinkedBlockingQueue<AbstractStrategy>();
        if (abstractStrategy != null){
            tempLinkedBlockingQueue.offer(abstractStrategy);// 添加到第一个 这个是正在处理的时候就异常了
        }
        // Shares the lock with offer, so a strategy offered during the swap lands either in the
        // old queue before it is drained or in the new one, and is not lost.
        synchronized (this) {
            if (mStrategyLinkedBlockingQueue.size() != 0){
                mStrategyLinkedBlockingQueue.drainTo(tempLinkedBlockingQueue);
            }
            // 2、再覆盖
            this.mStrategyLinkedBlockingQueue = tempLinkedBlockingQueue;
        }

        // Runs on the dying worker thread and starts a new executor; the old executor is not shut
        // down here.
        reStartExecute();
    }

    public String getThreadName() {
        return mThreadName;
    }

    public boolean isLongResidentWork() {
        return mLongResidentWork;
    }


    /**
     * 添加一组
     */
    public boolean offer(AbstractStrategy retryStrategy) {
        // LinkedBlockingQueue without a bound holds at most Integer.MAX_VALUE items, and this
        // check refuses new work one slot before that limit.
        if (mStrategyLinkedBlockingQueue.size() == Integer.MAX_VALUE-1) {
            CallReportUtil.libError("CallProcessLog", "joinQueueSuccessfully|uuid|tag|desc", false, retryStrategy.getUUID(), retryStrategy.getTag(),"the queue is too big");
            return false;
        }
        boolean joinQueueSuccessfully;
        synchronized (this) {
            joinQueueSuccessfully = mStrategyLinkedBlockingQueue.offer(retryStrategy);
        }
        // Builds a "[{tag:…,uuid…} ]" snapshot of every queued strategy for the status report; the
        // queue is read without the lock, so the snapshot may miss concurrent changes.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        for (AbstractStrategy currentStrategy : mStrategyLinkedBlockingQueue) {
            stringBuilder.append("{");
            stringBuilder.append("tag:");
            stringBuilder.append(currentStrategy.getTag());
            stringBuilder.append(",");
            stringBuilder.append("uuid");
            stringBuilder.append(currentStrategy.getUUID());
            stringBuilder.append("}");
        }
        stringBuilder.append(" ]");
        CallReportUtil.libStatus("CallProcessLog", "joinQueueSuccessfully|uuid|tag|threadName|currentQueueTask", joinQueueSuccessfully, retryStrategy.getUUID(), retryStrategy.getTag(),mThreadName,stringBuilder.toString());

        return joinQueueSuccessfully;
    }

    public void release() {
        // Set first so the interrupt caused by shutdownNow below does not lead to a restart.
        releaseFlag = true;
        if (mStrategyLinkedBlockingQueue != null){
            for (AbstractStrategy abstractStrategy : mStrategyLinkedBlockingQueue) {
                if (abstractStrategy == null){
                    continue;
                }
                if (abstractStrategy.getRetryListener()==null){
                    continue;
                }
                if (abstractStrategy instanceof TimeIntervalStrategy) {
                    ((TimeIntervalStrategyImpl)abstractStrategy).setInterrupted(true);
                    if (((TimeIntervalStrategyImpl)abstractStrategy).getRetryListener() != null){
                        ((TimeIntervalStrategyImpl)abstractStrategy).getRetryListener().onInterrupt();
                    }
                    ((TimeIntervalStrategyImpl)abstractStrategy).setRetryListener(null);
                }
            }
            mStrategyLinkedBlockingQueue.clear();
            mStrategyLinkedBlockingQueue = null;

        }
        if (mExecute != null){
            mExecute.releaseCurrentStrategy();
        }
        if (mSingleThreadExecutor != null){
            // shutdownNow interrupts the worker, which ends its take or sleep.
            mSingleThreadExecutor.shutdownNow();
        }

        // Reset so a later count starts from zero again.
        threadRetryCount = 0;
        mExecute = null;
        mSingleThreadExecutor = null;
        CallReportUtil.libStatus("CallProcessLog","threadName|longResidentWork|desc", mThreadName,mLongResidentWork,"Retry#release");
    }

    public void setLongResidentWork(boolean longResidentWork) {
        this.mLongResidentWork = longResidentWork;
    }

}

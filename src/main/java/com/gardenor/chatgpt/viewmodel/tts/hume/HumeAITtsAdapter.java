/*
 * Turns PlayBean requests into HumeAITask jobs that run one at a time on a lazily created
 * single-thread executor, and passes each job's outcome to a TtsNewResultListener. synthesize
 * registers the task in talkHttpTaskMap under a key and submits it. The shared result listener
 * removes that key and forwards audio or errors, so isAllTaskFinish becomes true once every
 * registered task has reported. stopExecutor flags cancellation, cancels and forgets the
 * registered tasks and drops the executor; the next synthesize clears the flag and builds a fresh
 * one. A separate class-wide PlayBean queue is handled only through static synchronized methods.
 */
package com.gardenor.chatgpt.viewmodel.tts.hume;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.basiclib.common.utils.log.LogUtil;
import com.gardenor.chatgpt.data.PlayBean;
import com.gardenor.chatgpt.util.AILog;
import com.gardenor.chatgpt.viewmodel.tts.talk.TalkTaskResultListener;
import com.gardenor.chatgpt.viewmodel.tts.talk.TtsNewResultListener;
import com.tencent.cloud.libqcloudtts.BuildConfig;
import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsErrorCode;
import com.tencent.cloud.libqcloudtts.TtsMode;
import com.tencent.cloud.libqcloudtts.engine.UserConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class HumeAITtsAdapter {

    private static String TAG = "HumeAITtsAdapter";

    private ThreadPoolExecutor mExecutor;
    private TtsNewResultListener mCallback;
    private TalkTaskResultListener mTtsResultListener;

    /**
     * Volatile because results can arrive on a thread other than the one calling stopExecutor.
     * While it is true, results are dropped without touching the map or the callback.
     */
    private volatile boolean isCancel = false;
    Map<String, HumeAITask> talkHttpTaskMap = Collections.synchronizedMap(new HashMap<>());
    // 任务队列
    public static LinkedList<PlayBean> mHumeAITaskQueue = new LinkedList<PlayBean>();


    public HumeAITtsAdapter(TtsNewResultListener resultListener) {
        this.mCallback = resultListener;
        // Each task calls this with its result. A key is removed only when the adapter is not
        // cancelled and mCallback is non-null; otherwise it stays until stopExecutor clears the
        // map.
        mTtsResultListener = (audio, bean, key, map, error) -> {
            AILog.Log_i(TAG, "HumeAI mTtsResultListener source=" + bean.source + ", pageIndex=" + bean.pageIndex);
            if (!isCancel) {
                if (mCallback != null) {
                    talkHttpTaskMap.remove(key);
                    if (audio != null) {
                        AILog.Log_i(TAG, "HumeAI mTtsResultListener audioData!=null, source=" + bean.source);
                        // Copying the remaining bytes moves the buffer to its end. The same array
                        // then goes to all three onSynthesizeData overloads, whose defaults do
                        // nothing, so a callback overrides only the ones it needs; respJson stays
                        // null unless the map has that entry.
                        byte[] audioData = new byte[audio.remaining()];
                        audio.get(audioData, 0, audioData.length);
                        mCallback.onSynthesizeData(audioData, bean);
                        mCallback.onSynthesizeData(audioData, bean, key);
                        String respJson = null;
                        if (map != null) {
                            if (map.containsKey("respJson")) {
                                respJson = (String) map.get("respJson");
                            }
                        }
                        mCallback.onSynthesizeData(audioData, bean, key, respJson);
                    } else {
                        if (error != null) {
                            AILog.Log_i(TAG, "HumeAI mTtsResultListener error, source=" + bean.source);
                            // onError runs on a new thread, not the delivering one, so it can run
                            // after or alongside later callbacks.
                            new Thread(new Runnable() {
                                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                @Override
                                public void run() {
                                    NBSRunnableInstrumentation.preRunMethod(this);
                                    mCallback.onError(error, bean);
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                            }).start();
                        } else {
                            AILog.Log_i(TAG, "HumeAI mTtsResultListener audioData=null source=" + bean.source);
                        }
                    }
                }
            }
        };
    }

    /**
     * The queue is static and shared by every adapter instance. LinkedList is not synchronized, so
     * these methods lock on the class, and direct access to the field must do the same.
     */
    public static synchronized void addFirst(PlayBean task) {
        mHumeAITaskQueue.addFirst(task);
    }

    /**
     * 添加到队列的末端
     */
    public static synchronized void addLast(PlayBean task) {
        mHumeAITaskQueue.addLast(task);
    }

    /**
     * 清空缓存队列
     */
    public static synchronized void clearTask() {
        mHumeAITaskQueue.clear();
    }

    /**
     * Returns null when the executor accepts the task. Any failure to submit, including rejection
     * when 20000 tasks are already waiting or the pool is shut down, comes back as QUEUE_IS_FULL,
     * and the task's map entry is left in place.
     */
    private TtsError executeWork(final HumeAITask task) {
        try {
            getExecutorService().submit(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    LogUtil.log("executeWork >>>> " + "audio_output_all_output");
                    task.createHumeTask();
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
            return null;
        } catch (RejectedExecutionException e) {
            int size = ((ThreadPoolExecutor) getExecutorService()).getQueue().size();
            Log.e(TAG, "HumeAI tts-Queue count=" + size);
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, e);
        } catch (Exception e) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, e);
        }
    }

    public static synchronized PlayBean getAndRemoveTask() {
        return mHumeAITaskQueue.poll();
    }

    /**
     * One worker and a 20000-slot queue make tasks run in submission order. This method shares the
     * instance lock with stopExecutor, so a synthesize issued during a stop waits here and then
     * gets a new pool.
     */
    private synchronized ExecutorService getExecutorService() {
        if (mExecutor == null) {
            try {
                mExecutor = new ThreadPoolExecutor(1, 1,
                        0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(20000)) {
                    @Override
                    protected void beforeExecute(Thread thread, Runnable runnable) {
                        super.beforeExecute(thread, runnable);
                        thread.setName("HumeAITtsAdapter");
                    }
                };
            } catch (IllegalArgumentException e) {
                Thread.currentThread().interrupt();
            }
        }
        return mExecutor;
    }

    public boolean isAllTaskFinish() {
        return talkHttpTaskMap.isEmpty();
    }

    /**
     * isCancel is set first so that results arriving during shutdown are dropped. shutdownNow
     * interrupts the worker and discards queued jobs. Returns null if the pool ends within 5
     * seconds, otherwise CANCEL_FAILURE.
     */
    public synchronized TtsError stopExecutor() {
        isCancel = true;
        TtsError ttsError = null;
        if (mExecutor != null) {
            if (!mExecutor.isShutdown()) {
                mExecutor.shutdownNow();
            }

            // Map.forEach needs API 24. On older devices the tasks are cleared without cancel
            // being called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                talkHttpTaskMap.forEach((key, task) -> {
                    task.cancel();
                });
            }
            talkHttpTaskMap.clear();

            try {
                boolean terminateRet = mExecutor.awaitTermination(5000, TimeUnit.MILLISECONDS);
                if (!terminateRet) {
                    ttsError = new TtsError(TtsErrorCode.TTS_ERROR_CODE_CANCEL_FAILURE);
                }
            } catch (InterruptedException e) {
                ttsError = new TtsError(TtsErrorCode.TTS_ERROR_CODE_CANCEL_FAILURE, e);
            }
        }
        mExecutor = null;
        return ttsError;
    }

    /**
     * isCancel is cleared before the mode check, so even a refused request turns result delivery
     * back on.
     */
    public TtsError synthesize(PlayBean bean) {
        AILog.Log_i(TAG, "HumeAI synthesize source=" + bean.source);
        isCancel = false;
        if ((UserConfig.getInstance().getTtsmode() == TtsMode.OFFLINE || UserConfig.getInstance().getTtsmode() == TtsMode.MIX) && BuildConfig.IsOnline) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_OFFLINE_NOSUPPORT);
        }
        // This check only chooses the log message. Text that is null, blank or only ASCII
        // punctuation after trimming, such as " ?! ", is logged as action-only, but the task is
        // still created and submitted in both cases.
        if (TextUtils.isEmpty(bean.audioTextQueue != null ? bean.audioTextQueue.trim() : "") || Pattern.matches("\\p{Punct}+", bean.audioTextQueue != null ? bean.audioTextQueue.trim() : "")) {
            AILog.Log_i(TAG, "HumeAI 只包含Action source=" + bean.source);
        } else {
            AILog.Log_i(TAG, "HumeAI  包含Action+TTS语料 source=" + bean.source);
        }
        HumeAITask task = new HumeAITask(bean, mTtsResultListener);
        // The bean's hash code, as a string, keys the map entry; the socket listener passes it back
        // with the bean's result.
        String key = String.valueOf(bean.hashCode());
        // Submitting the same bean twice gives the same key, so the second put replaces the first
        // task in the map.
        talkHttpTaskMap.put(key, task);
        return executeWork(task);
    }
}

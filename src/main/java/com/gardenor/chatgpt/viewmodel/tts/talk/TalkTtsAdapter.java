/*
 * Runs TalkHttpTask jobs one at a time on a lazily built single-thread executor and passes each
 * job's audio or error to a TtsNewResultListener. synthesize registers the task in talkHttpTaskMap
 * under a key and submits it as a Callable. The result listener removes that key, so
 * isAllTaskFinish becomes true when every registered task has reported. stopExecutor flags
 * cancellation, cancels and clears the tasks and discards the executor; the next synthesize resets
 * the flag and creates a new executor.
 */
package com.gardenor.chatgpt.viewmodel.tts.talk;

import android.os.Build;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.gardenor.chatgpt.data.PlayBean;
import com.tencent.cloud.libqcloudtts.BuildConfig;
import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsErrorCode;
import com.tencent.cloud.libqcloudtts.TtsMode;
import com.tencent.cloud.libqcloudtts.engine.UserConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TalkTtsAdapter {

    private static final String TAG = "TtsAdapter";
    private ThreadPoolExecutor mExecutor;
    private TtsNewResultListener mCallback;
    private TalkTaskResultListener mTtsResultListener;

    List<TalkHttpTask> talkTaskList = new ArrayList<>();
    private boolean isCancel = false;
    Map<String, TalkHttpTask> talkHttpTaskMap = Collections.synchronizedMap(new HashMap<>());

    public TalkTtsAdapter(TtsNewResultListener resultListener) {
        this.mCallback = resultListener;
        // Results are dropped once stopExecutor has set isCancel. Otherwise the task's key is
        // removed, the remaining audio bytes are copied and passed to all three onSynthesizeData
        // overloads, and respJson is read from the map when present. Errors go to onError on a new
        // thread, and a result with neither audio nor error only removes the key.
        mTtsResultListener = (audio, bean, key, map, error) -> {
            if (!isCancel) {
                if (mCallback != null) {
                    talkHttpTaskMap.remove(key);
                    if (audio != null) {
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
                            new Thread(new Runnable() {
                                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                                @Override
                                public void run() {
                                    NBSRunnableInstrumentation.preRunMethod(this);
                                    mCallback.onError(error, bean);
                                    NBSRunnableInstrumentation.sufRunMethod(this);
                                }
                            }).start();
                        }
                    }
                }
            }
        };
    }

    /**
     * The TtsError that the Callable returns is discarded; the caller learns only whether
     * submission succeeded. The result is null on success and QUEUE_IS_FULL on any failure,
     * including a full 20000-slot queue or a shut-down pool.
     */
    private TtsError executeWork(final Callable<TtsError> callable) {
        try {
            getExecutorService().submit(callable);
            return null;
        } catch (RejectedExecutionException e) {
            int size = ((ThreadPoolExecutor) getExecutorService()).getQueue().size();
            Log.e(TAG, " tts-Queue count=" + size);
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, e);
        } catch (Exception e) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, e);
        }
    }

    /**
     * One worker and a bounded queue keep tasks in submission order. The method is synchronized
     * with stopExecutor, so a new pool is never handed out while a stop is in progress.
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
                        thread.setName("TtsAdapter");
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
     * shutdownNow interrupts the worker and drops queued tasks. On API 24 and above cancel is
     * called on each registered task, and then the map is emptied. Returns CANCEL_FAILURE if the
     * pool is still running after 5 seconds or the wait is interrupted.
     */
    public synchronized TtsError stopExecutor() {
        isCancel = true;
        TtsError ttsError = null;
        if (mExecutor != null) {
            if (!mExecutor.isShutdown()) {
                mExecutor.shutdownNow();
            }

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
     * isCancel is cleared before the mode check, so even a refused offline or mixed-mode request
     * turns result delivery back on.
     */
    public TtsError synthesize(PlayBean bean) {
        isCancel = false;
        if ((UserConfig.getInstance().getTtsmode() == TtsMode.OFFLINE || UserConfig.getInstance().getTtsmode() == TtsMode.MIX) && BuildConfig.IsOnline) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_OFFLINE_NOSUPPORT);
        }
        TalkHttpTask task = new TalkHttpTask(bean, mTtsResultListener);
        // The key comes from the new task object, not the bean. setKey runs before put and submit,
        // so the key is set before the task can start.
        String key = String.valueOf(task.hashCode());
        task.setKey(key);
        talkHttpTaskMap.put(key, task);
        return executeWork(task);
    }
}

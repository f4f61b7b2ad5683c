/*
 * Queues text-to-speech requests on two lazily built single-thread executors and passes their
 * results to a TtsAdapterListener. Requests without useDefault get a key, are tracked in
 * pendingRequests and run on the primary executor; the rest run untracked on the secondary one.
 * Every result passes through onSynthesizeResult. shutdown marks the adapter cancelled and stops
 * the primary path, and the next startSynthesis opens it again.
 */
package com.gardenor.belvero.viewmodel.tts.talk;

import android.util.Log;

import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsErrorCode;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import speech.TalkText;

public class TtsAdapter {
    private static final String TAG = "TtsAdapter";
    private TtsAdapterListener listener;
    private TtsSynthesisCallback callback;
    /**
     * Set by shutdown and cleared by startSynthesis; while it is true, onSynthesizeResult drops
     * every result.
     */
    private boolean cancelled = false;
    private ThreadPoolExecutor secondaryExecutor;
    private ThreadPoolExecutor primaryExecutor;
    /**
     * Primary-path requests keyed by the hash-code string from startSynthesis; a key goes when its
     * result arrives, or all keys go at once in shutdown.
     */
    Map<String, HybridRequestParams> pendingRequests = Collections.synchronizedMap(new HashMap<>());

    public TtsAdapter(TtsAdapterListener listener) {
        this.listener = listener;
        // Every request built here shares this one callback, so all results arrive in
        // onSynthesizeResult.
        callback = (ByteBuffer buffer, TalkText text, int status, String key, Map<String, ? extends Object> param, TtsError error) ->
                this.onSynthesizeResult(buffer, text, status, key, param, error);

    }

    /**
     * Returns null once the task is queued; a full queue or any other submit failure becomes a
     * QUEUE_IS_FULL error instead of an exception.
     */
    private TtsError submitToSecondary(Callable<TtsError> runnable) {
        String errorMessage = "";
        TtsError error = null;
        try {
            getSecondaryExecutor().submit(runnable);
        } catch (RejectedExecutionException ex) {
            errorMessage = " tts-Queue count=" + ((ThreadPoolExecutor) getSecondaryExecutor()).getQueue().size();
            Log.e(TAG, errorMessage);
            error = new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, ex);
        } catch (Exception e) {
            error = new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, e);
        }
        return error;
    }

    private TtsError submitToPrimary(Callable<TtsError> runnable) {
        String errorMessage = "";
        TtsError error = null;
        try {
            getPrimaryExecutor().submit(runnable);
        } catch (RejectedExecutionException ex) {
            errorMessage = " tts-Queue count=" + ((ThreadPoolExecutor) getPrimaryExecutor())
                    .getQueue().size();
            Log.e(TAG, errorMessage);
            error = new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, ex);
        } catch (Exception e) {
            error = new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, e);
        }
        return error;
    }

    private synchronized ExecutorService getSecondaryExecutor() {
        if (secondaryExecutor == null) {
            try {
                // One thread with a 20000-slot queue runs tasks one at a time in submission order;
                // a submit made while 20000 tasks already wait is rejected.
                secondaryExecutor = new ThreadPoolExecutor(1, 1,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(20000)) {
                    @Override
                    protected void beforeExecute(Thread thread, Runnable r) {
                        super.beforeExecute(thread, r);
                        thread.setName("TtsAdapter");
                    }
                };
            } catch (IllegalArgumentException ex) {
                Thread.currentThread().interrupt();
            }
        }
        return secondaryExecutor;
    }

    private synchronized ExecutorService getPrimaryExecutor() {
        if (primaryExecutor == null) {
            try {
                primaryExecutor = new ThreadPoolExecutor(1, 1,
                        0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(20000)) {
                    @Override
                    protected void beforeExecute(Thread thread, Runnable r) {
                        super.beforeExecute(thread, r);
                        thread.setName("TtsAdapter");
                    }
                };
            } catch (IllegalArgumentException ex) {
                Thread.currentThread().interrupt();
            }
        }
        return primaryExecutor;
    }

    private void onSynthesizeResult(ByteBuffer buffer, TalkText text, int index, String key, Map params, TtsError error) {
        if (!cancelled && listener != null) {
            pendingRequests.remove(key);
            if (buffer != null) {
                // Copies the bytes from position to limit, so 3200 remaining bytes become a
                // 3200-byte array and the buffer is left drained.
                int length = buffer.remaining();
                byte[] data = new byte[length];
                buffer.get(data, 0, length);
                listener.onSynthesizeData(data, text.b(), text.a(), index, key, "");
            } else if (error != null) {
                // The listener gets the error on a new thread, so the thread that delivered the
                // result does not wait for it.
                new Thread(new ErrorNotifier(this, error, text)).start();
            }
        }

    }

    private static void cancelRequest(String key, HybridRequestParams params) {
        params.cancel();
    }

    /**
     * Only primary-path requests count, since default requests never enter the map.
     */
    public boolean hasPendingRequests() {
        return !pendingRequests.isEmpty();
    }

    public synchronized TtsError shutdown() {
        cancelled = true;
        TtsError error = null;
        if (primaryExecutor != null) {
            if (!primaryExecutor.isShutdown()) {
                // Stopping the executor first drops the queued tasks, so no new task starts while
                // the running requests are cancelled below.
                primaryExecutor.shutdownNow();  //取消队列的等待处理
            }
            pendingRequests.forEach(TtsAdapter::cancelRequest); // 目前处理中的请求,需要发送取消
            pendingRequests.clear();
            try {
                // Waits up to five seconds for the running task; a timeout or an interrupt gives a
                // CANCEL_FAILURE error, otherwise the result is null.
                if (!primaryExecutor.awaitTermination(5000, TimeUnit.MILLISECONDS)) {
                    error = new TtsError(TtsErrorCode.TTS_ERROR_CODE_CANCEL_FAILURE);
                }
            } catch (InterruptedException e) {
                error = new TtsError(TtsErrorCode.TTS_ERROR_CODE_CANCEL_FAILURE, e);
            }
        }
        // Set to null even after a failed wait, so the next submission builds a new executor
        // instead of reaching the stopped one.
        primaryExecutor = null;
        return error;
    }

    public TtsError startSynthesis(String text, String voiceId, boolean useDefault, String id) {
        // Turns result delivery back on after an earlier shutdown.
        this.cancelled = false;
        HybridRequestParams request = new HybridRequestParams(new TalkText(text, voiceId), callback, useDefault, id);
        TtsError error;
        if (!useDefault) {
            // The key is the request's hash code as a string, so 12345 becomes "12345";
            // onSynthesizeResult removes the same key later.
            String key = String.valueOf(request.hashCode());
            request.setKey(key);
            pendingRequests.put(key, request);
            error = submitToPrimary(request);
        } else {
            // Default requests get no key and are not tracked, so hasPendingRequests and the
            // cancel step in shutdown skip them.
            error = submitToSecondary(request);
        }
        return error;
    }

    class ErrorNotifier implements Runnable {
        final TtsAdapter outer;
        final TtsError error;
        final TalkText text;

        ErrorNotifier(TtsAdapter instance, TtsError error, TalkText talkText) {
            this.outer = instance;
            this.error = error;
            this.text = talkText;
        }

        public void run() {
            outer.listener.onError(this.error, this.text.b(), this.text.a());
        }
    }
}

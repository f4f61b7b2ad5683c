/*
 * Wraps one reusable text-to-speech HTTP task behind a small request-and-stop API. The constructor
 * builds an OkHttp client whose dispatcher runs on one worker thread, creates the task with a
 * result listener, and records it under a key. synthesizeRequest hands each PlayBean to that task.
 * When a result comes back, the listener drops the task's key and forwards the text and key to the
 * caller's TtsNewResultListener. stopExecutor cancels and clears what is still in the map.
 */
package com.gardenor.chatgpt.viewmodel.tts.zego;

import android.os.Build;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.network.utils.JsonUtils;
import com.gardenor.chatgpt.data.PlayBean;
import com.gardenor.chatgpt.util.AILog;
import com.gardenor.chatgpt.viewmodel.tts.talk.TalkTaskResultListener;
import com.gardenor.chatgpt.viewmodel.tts.talk.TtsNewResultListener;
import com.tencent.cloud.libqcloudtts.TtsError;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

@NBSInstrumented
public class ZEGOTtsAdapter {

    private static final String TAG = ZEGOTtsAdapter.class.getSimpleName();
    private OkHttpClient mClient;
    private ExecutorService mSingleExecutor;
    private TalkTaskResultListener mTtsResultListener;
    private TtsNewResultListener mCallback;
    private boolean isCancel = false;

    /**
     * Outstanding tasks by key; emptied by the first delivered result or by stopExecutor, after
     * which the reused task is no longer tracked here.
     */
    Map<String, ZEGOTTSTask> talkHttpTaskMap = new HashMap<>();
    private ZEGOTTSTask mTask;

    public boolean isAllTaskFinish(){
        return talkHttpTaskMap.isEmpty();
    }

    public ZEGOTtsAdapter(TtsNewResultListener callback){
        this.mCallback = callback;
        // requests run one at a time on a single thread
        mSingleExecutor = Executors.newSingleThreadExecutor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dispatcher(new Dispatcher(mSingleExecutor));
        mClient = NBSOkHttp3Instrumentation.builderInit(builder);
        mTtsResultListener = (audioBuffer, text, taskKey, speed, msg) -> {
            AILog.Log_e(TAG, "tts返回 text=" + JsonUtils.toJson(text)
                    + ", isCancel=" + isCancel + ", mCallback=" + mCallback + ", audioData=" + audioBuffer);
            // Results arriving while stopExecutor runs are dropped; removing a key that is already
            // gone does nothing.
            if (!isCancel && mCallback != null) {
                talkHttpTaskMap.remove(taskKey);
                mCallback.onSynthesizeData(new byte[10], text, taskKey, "");
            }
        };

        // a single task is created and reused for every request
        mTask = new ZEGOTTSTask(null, mTtsResultListener);
        String key = String.valueOf(mTask.hashCode());
        mTask.setKey(key);

        talkHttpTaskMap.put(key, mTask);
    }

    /**
     * 同步停止线程
     */
    public synchronized TtsError stopExecutor(){
        if(talkHttpTaskMap == null){
            return null;
        }
        isCancel = true;
        // Map.forEach needs API 24; on older devices the tasks are only removed from the map, not
        // cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            talkHttpTaskMap.forEach((key, value) -> {
                value.cancel();
            });
        }
        talkHttpTaskMap.clear();
        // Reset so results from later requests are delivered again.
        isCancel = false;
        return null;
    }

    /**
     * 合成请求
     */
    public void synthesizeRequest(PlayBean text) {
        if (mTask != null) {
            mTask.createTalk(mClient, text);
        }
    }

}

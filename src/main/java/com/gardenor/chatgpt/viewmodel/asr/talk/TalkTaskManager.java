/*
 * Runs speech-recognition tasks one at a time on a single-thread executor, all sharing one static
 * OkHttpClient counted across instances. The constructor bumps the count and builds the client if
 * none exists; startAudioRecognizeRequest builds a recognizer and configuration from a
 * TalkAudioRecognizeConfiguration, then stores and submits the task; stop and cancel end the
 * stored task and clear it. The task field is guarded by this instance's lock, the client and its
 * count by the TaskManager class lock. release must come last: it cancels, shuts the executor so
 * later starts report AUDIO_RECOGNIZE_THREAD_START_FAILED, and drops the client when the count
 * falls below one.
 */
package com.gardenor.chatgpt.viewmodel.asr.talk;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ClientExceptionType;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.task.AudioRecognizeTask;
import com.tencent.aai.task.AudioRecognizer;
import com.tencent.aai.task.TaskManager;
import com.tencent.aai.task.config.HttpConfig;
import com.tencent.aai.task.config.UserInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

@NBSInstrumented
public class TalkTaskManager {

    private String TAG = TaskManager.class.getName();

    /**
     * A single worker runs submitted tasks in submission order, so a new task waits until the
     * previous one returns.
     */
    private final ExecutorService taskExecutors;

    /**
     * Static, so every instance hands the same client to its tasks; volatile so a reference
     * written under the class lock is seen by other threads.
     */
    private static volatile OkHttpClient okHttpClient;

    // 此变量为记录获取okHttpClient对象的次数
    private static volatile int OkHttpClientCount = 0;

    private UserInfo userInfo;

    private HttpConfig httpConfig;

    private final AbsCredentialProvider credentialProvider;

    public TalkTaskManager(UserInfo userInfo, HttpConfig httpConfig,
                           AbsCredentialProvider credentialProvider) {
        this.userInfo = userInfo;
        this.httpConfig = httpConfig;
        this.credentialProvider = credentialProvider;
        // httpConfig is assigned first because building the client reads its timeouts; if a client
        // already existed the field gets the same object back.
        okHttpClient = getOkHttpClient();
        taskExecutors = Executors.newSingleThreadExecutor();
    }

    /**
     * Counts one more user and returns the shared client, building it on first use with redirects
     * off, connection retries on and no response cache.
     */
    private OkHttpClient getOkHttpClient() {

        // Locks on the library TaskManager class object, not this class; release takes the same
        // lock so the count and the client change together.
        synchronized (TaskManager.class) {
            // Incremented on every call, even when the client exists: two managers give a count of
            // 2, the first release leaves 1 and keeps the client, the second gives 0 and nulls it.
            OkHttpClientCount++;
            if (null == okHttpClient) {
                OkHttpClient.Builder builder =
                        new OkHttpClient.Builder()
                                .followRedirects(false)
                                .followSslRedirects(false)
                                .retryOnConnectionFailure(true)
                                .cache(null)
                                .hostnameVerifier(new HostnameVerifier() {
                                    @Override
                                    public boolean verify(String hostname, SSLSession session) {
                                        // The verifier checks the server's certificate session
                                        // against a fixed host name rather than the hostname
                                        // argument, so every HTTPS connection through this client
                                        // is matched to that host.
                                        return HttpsURLConnection.getDefaultHostnameVerifier()
                                                .verify("asr.cloud.tencent.com", session);
                                    }
                                });

                // All three timeouts come from HttpConfig and are read as milliseconds.
                builder.connectTimeout(httpConfig.getHttpConnectTimeout(),
                        TimeUnit.MILLISECONDS);

                builder.readTimeout(httpConfig.getHttpReadTimeout(), TimeUnit.MILLISECONDS);

                builder.writeTimeout(httpConfig.getHttpWriteTimeout(), TimeUnit.MILLISECONDS);

                // The instrumentation helper builds the client from the configured builder.
                okHttpClient = NBSOkHttp3Instrumentation.builderInit(builder);
            }
            return okHttpClient;
        }
    }

    // 录音任务
    AudioRecognizeTask audioRecognizeTask;

    /**
     * 取消录音任务
     *
     * @return 是否成功取消任务，只有任务已开始未回调时才能取消
     */
    public boolean cancelAudioRecognizeRequest() {
        // Shares this instance's lock with start and stop so the task field is not swapped
        // mid-cancel; true means a stored task existed, false means none was started or it was
        // already stopped or cancelled.
        synchronized (this) {
            if (audioRecognizeTask != null) {
                audioRecognizeTask.cancel();
                audioRecognizeTask = null;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 终止录音任务
     *
     * @return 是否成功终止任务, 只有任务已开始并未回调才能终止
     */
    public boolean stopAudioRecognizeRequest() {
        synchronized (this) {
            if (audioRecognizeTask != null) {
                audioRecognizeTask.stop();
                // Clearing the reference makes a second stop or cancel return false instead of
                // acting on the same task.
                audioRecognizeTask = null;
                return true;
            }
        }
        return false;
    }

    /**
     * 释放任务
     */
    public void release() {
        synchronized (this) {
            // The nested call takes this monitor again, which Java allows because monitors are
            // reentrant.
            cancelAudioRecognizeRequest();
            // After shutdown the executor rejects new submissions, which
            // startAudioRecognizeRequest turns into a failure callback; a task already running is
            // not interrupted.
            taskExecutors.shutdown();
        }
        synchronized (TaskManager.class) {
            OkHttpClientCount--;
            // Once no instance is left the client is dropped, and the next constructor builds a
            // new one from its own HttpConfig.
            if (null != okHttpClient && OkHttpClientCount < 1) {
                okHttpClient = null;
            }
        }
    }

    /**
     * 录音识别启动聆听
     *
     * @param request       录音请求
     * @param callback      录音结果回调
     * @param stateListener 录音状态监听器
     */
    public void startAudioRecognizeRequest(
            AudioRecognizeRequest request,
            AudioRecognizeResultListener callback,
            AudioRecognizeStateListener stateListener, TalkAudioRecognizeConfiguration config) {
        synchronized (this) {
            // A request without a PCM source fails at once through the result callback; no task is
            // stored and nothing is submitted.
            PcmAudioDataSource dataSource = request.getPcmAudioDataSource();
            // 资源路径为空
            if (dataSource == null) {
                ClientException cException = new ClientException(ClientExceptionType.AUDIO_SOURCE_DATA_NULL);
                callback.onFailure(request, cException, null, null);
                return;
            }
            // 构建录音机
            AudioRecognizer audioRecognizer = new AudioRecognizer.Builder().audioFlowSilenceTimeOut(config.getAudioFlowSilenceTimeOut())
                    .minVolumeCallbackTime(config.getMinVolumeCallbackTime())
                    .silentDetectTimeOut(config.getSilentDetectTimeOut())
                    .sliceTime(config.getSliceTime())
                    .setSilentDetectTimeOutAutoStop(config.isSilentDetectTimeOutAutoStop())
                    .pcmAudioDataSource(dataSource)
                    .build();
            // 构建录音任务
            AudioRecognizeConfiguration configuration =
                    new AudioRecognizeConfiguration.Builder().audioFlowSilenceTimeOut(config.getAudioFlowSilenceTimeOut())
                            .minVolumeCallbackTime(config.getMinVolumeCallbackTime())
                            .setSilentDetectTimeOutAutoStop(config.isSilentDetectTimeOutAutoStop())
                            .setSilentDetectTimeOut(config.getSilentDetectTimeOut())
                            .isCompress(config.isCompress())
                            .sliceTime(config.getSliceTime())
                            .build();
            // The new task becomes the stored reference, so later stop or cancel calls act on it.
            audioRecognizeTask =
                    new AudioRecognizeTask(request, configuration, audioRecognizer,
                            userInfo, okHttpClient, credentialProvider);
            // Listeners are attached before submission so callbacks from the worker thread find
            // them set.
            audioRecognizeTask.setmAudioRecognizeResultListener(callback);
            audioRecognizeTask.setAudioRecognizeStateListener(stateListener);
            // 启动任务
            try {
                taskExecutors.submit(audioRecognizeTask);
            } catch (RejectedExecutionException e) {
                // Submission is refused after release has shut the executor; the caller learns of
                // it through onFailure, not an exception.
                ClientException cException = new ClientException(ClientExceptionType.AUDIO_RECOGNIZE_THREAD_START_FAILED);
                callback.onFailure(request, cException, null, null);
            }
        }
    }
}

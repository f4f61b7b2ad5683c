/*
 * Runs speech recognition tasks from the cloud speech SDK on one background thread per session,
 * with one current task at a time. All sessions share one static OkHttp client guarded by a
 * reference count: each constructor increments it and builds the client if none exists, and each
 * release decrements it and drops the client when the count reaches zero. startTask builds both
 * the recognizer and its configuration from the same RecognizeOptions. stopTask, cancelTask and
 * release act on the current task under the instance lock.
 */
package com.gardenor.belvero.viewmodel.asr.talk;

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
public class AsrSession {
    // Shared client, reference-counted across sessions
    private static volatile OkHttpClient httpClient = null;
    /**
     * Number of constructed sessions not yet released; it is read and written only under the
     * TaskManager class lock.
     */
    private static volatile int refCount = 0;
    private final ExecutorService executor;
    /**
     * Task last submitted by startTask, guarded by this and cleared by stop or cancel, so null
     * means there is no task to stop from here.
     */
    AudioRecognizeTask currentTask;
    private String taskManagerName = TaskManager.class.getName();
    private UserInfo userInfo;
    private HttpConfig httpConfig;
    private final AbsCredentialProvider credentialProvider;

    public AsrSession(UserInfo userInfo, HttpConfig httpConfig, AbsCredentialProvider credentialProvider) {
        this.userInfo = userInfo;
        this.httpConfig = httpConfig;
        this.credentialProvider = credentialProvider;
        httpClient = this.createHttpClient();
        // Single thread, so submitted tasks run one after another in submit order.
        this.executor = Executors.newSingleThreadExecutor();
    }

    private OkHttpClient createHttpClient() {
        // Uses the same class lock as release, so the count and the shared client change together.
        synchronized (TaskManager.class) {
            ++refCount;
            // Only the first session builds the client, so its HttpConfig timeouts apply to later
            // sessions until the count falls to zero and the client is dropped.
            if (httpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .retryOnConnectionFailure(true)
                        .cache(null)
                        .hostnameVerifier(new HostnameVerifier() {
                            public boolean verify(String hostname, SSLSession session) {
                                HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
                                return hv.verify("asr.cloud.tencent.com", session);
                            }
                        });

                builder.connectTimeout((long) httpConfig.getHttpConnectTimeout(), TimeUnit.MILLISECONDS)
                        .readTimeout((long) httpConfig.getHttpReadTimeout(), TimeUnit.MILLISECONDS)
                        .writeTimeout((long) httpConfig.getHttpWriteTimeout(), TimeUnit.MILLISECONDS);
                // The builder is passed through the instrumentation hook, which returns the
                // finished client.
                httpClient = NBSOkHttp3Instrumentation.builderInit(builder);
            }
            return httpClient;
        }
    }

    public boolean cancelTask() {
        synchronized (this) {
            // Returns false when idle, so the caller can tell whether anything was cancelled.
            if (this.currentTask == null) {
                return false;
            }

            this.currentTask.cancel();
            this.currentTask = null;
        }

        return true;
    }

    public void release() {
        synchronized (this) {
            this.cancelTask();
            // After shutdown the executor rejects new work, so a later startTask reports
            // AUDIO_RECOGNIZE_THREAD_START_FAILED to the result listener instead of running.
            this.executor.shutdown();
        }

        synchronized (TaskManager.class) {
            --refCount;
            // Once no session remains, the reference is cleared, so the next constructor builds a
            // new client with its own timeouts.
            if (httpClient != null && refCount < 1) {
                httpClient = null;
            }

        }
    }

    public void startTask(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener, AudioRecognizeStateListener stateListener, RecognizeOptions options) {
        synchronized (this) {
            PcmAudioDataSource dataSource = request.getPcmAudioDataSource();
            // A request without a PCM source fails at once through the result listener and leaves
            // currentTask unchanged.
            if (dataSource == null) {
                resultListener.onFailure(request, new ClientException(ClientExceptionType.AUDIO_SOURCE_DATA_NULL), null, null);
            } else {
                AudioRecognizer audioRecognizer = (new AudioRecognizer.Builder()).audioFlowSilenceTimeOut(options.getAudioFlowSilenceTimeOut())
                              .minVolumeCallbackTime(options.getMinVolumeCallbackTime()).silentDetectTimeOut(options.isSilentDetectEnabled())
                              .sliceTime(options.getSliceTime()).setSilentDetectTimeOutAutoStop(options.isSilentDetectAutoStop()).pcmAudioDataSource(dataSource).build();
                AudioRecognizeConfiguration conf = (new AudioRecognizeConfiguration.Builder()).audioFlowSilenceTimeOut(options.getAudioFlowSilenceTimeOut())
                            .minVolumeCallbackTime(options.getMinVolumeCallbackTime()).setSilentDetectTimeOutAutoStop(options.isSilentDetectAutoStop())
                            .setSilentDetectTimeOut(options.isSilentDetectEnabled()).isCompress(options.isCompress()).sliceTime(options.getSliceTime()).build();
                // Overwrites currentTask without stopping the previous one; TalkRecognizerImpl
                // cancels first so that only one task stays alive.
                this.currentTask = new AudioRecognizeTask(request, conf, audioRecognizer, this.userInfo, httpClient, this.credentialProvider);
                // Listeners are attached before submit so the task never runs without them; the
                // state listener may be null.
                this.currentTask.setmAudioRecognizeResultListener(resultListener);
                this.currentTask.setAudioRecognizeStateListener(stateListener);

                try {
                    this.executor.submit(this.currentTask);
                } catch (RejectedExecutionException e) {
                    ClientException clientException = new ClientException(ClientExceptionType.AUDIO_RECOGNIZE_THREAD_START_FAILED);
                    resultListener.onFailure(request, clientException, null, null);
                }
            }

        }
    }

    public boolean stopTask() {
        synchronized (this) {
            if (this.currentTask == null) {
                return false;
            }

            this.currentTask.stop();
            this.currentTask = null;
        }

        return true;
    }
}

// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): one recognition. It records from the request's PCM source in slices, reports the
// volume and silence, and ends on stop, cancel or (auto-stop) silence. The audio would go to Tencent's
// recognition service, which this machine does not have: a stopped task reports SERVICE_UNREACHABLE.
package com.tencent.aai.task;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ClientExceptionType;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.task.config.UserInfo;

import okhttp3.OkHttpClient;

public class AudioRecognizeTask implements Runnable {
    private static final int SAMPLES_PER_MS = 16;
    private static final int SILENCE_LEVEL = 10;

    private final AudioRecognizeRequest request;
    private final AudioRecognizer recognizer;
    private AudioRecognizeResultListener resultListener;
    private AudioRecognizeStateListener stateListener;
    private volatile boolean stopped;
    private volatile boolean cancelled;

    /**
     * The configuration, user info, HTTP client and credential provider are ignored in this stub,
     * which takes its settings from the recognizer's fields and signs or sends nothing, unlike the
     * SDK, which uses them to reach the service.
     */
    public AudioRecognizeTask(AudioRecognizeRequest request, AudioRecognizeConfiguration configuration, AudioRecognizer recognizer,
                              UserInfo userInfo, OkHttpClient httpClient, AbsCredentialProvider credentialProvider) {
        this.request = request;
        this.recognizer = recognizer;
    }

    public void setmAudioRecognizeResultListener(AudioRecognizeResultListener l) {
        this.resultListener = l;
    }

    public void setAudioRecognizeStateListener(AudioRecognizeStateListener l) {
        this.stateListener = l;
    }

    public void stop() {
        stopped = true;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        PcmAudioDataSource source = recognizer.dataSource;
        short[] slice = new short[Math.max(1, recognizer.sliceTime * SAMPLES_PER_MS)];
        source.start();
        if (stateListener != null) {
            stateListener.onStartRecord(request);
        }
        boolean noAudio = false;
        long silentSince = System.currentTimeMillis();
        long lastVolume = 0;
        while (!stopped && !cancelled) {
            int n = source.read(slice, slice.length);
            if (n < 0) {
                noAudio = true;
                break;
            }
            long sum = 0;
            for (int i = 0; i < n; i++) {
                sum += (long) slice[i] * slice[i];
            }
            int volume = n == 0 ? 0 : (int) Math.min(100, Math.sqrt((double) sum / n) * 100 / Short.MAX_VALUE);
            long now = System.currentTimeMillis();
            if (stateListener != null && now - lastVolume >= recognizer.minVolumeCallbackTime) {
                lastVolume = now;
                stateListener.onVoiceVolume(request, volume);
            }
            if (volume > SILENCE_LEVEL) {
                silentSince = now;
            } else if (recognizer.silentDetectTimeOut && now - silentSince >= recognizer.audioFlowSilenceTimeOut) {
                if (stateListener != null) {
                    stateListener.onSilentDetectTimeOut();
                }
                if (recognizer.silentDetectTimeOutAutoStop) {
                    stopped = true;
                }
                silentSince = now;
            }
        }
        source.stop();
        if (stateListener != null) {
            stateListener.onStopRecord(request);
        }
        // No success callback is ever made here, whereas the SDK reports recognized text through
        // the slice, segment and success callbacks.
        if (cancelled || resultListener == null) {
            return;
        }
        ClientExceptionType type = noAudio ? ClientExceptionType.AUDIO_RECORD_INIT_FAILED : ClientExceptionType.SERVICE_UNREACHABLE;
        resultListener.onFailure(request, new ClientException(type), null, null);
    }
}

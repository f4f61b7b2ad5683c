// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) TtsController, which no registry serves.
package com.tencent.cloud.libqcloudtts;

import android.content.Context;

import com.tencent.cloud.libqcloudtts.engine.UserConfig;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's synthesis controller. There is no Tencent cloud behind the stand-in: each text is
 * "synthesized" as silent 16 kHz 16-bit mono PCM as long as the text would take to read (80 ms a
 * character), handed to the listener on a worker thread like the real SDK's online results. The
 * offline engine is not in this SDK build, so its licence is refused.
 */
public class TtsController {

    private static final int BYTES_PER_MS = 16000 * 2 / 1000;
    private static final int MS_PER_CHAR = 80;
    private static TtsController instance;

    private ExecutorService executor;
    private TtsResultListener listener;

    public static synchronized TtsController getInstance() {
        if (instance == null) {
            instance = new TtsController();
        }
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) {
            if (instance.executor != null) {
                instance.executor.shutdownNow();
            }
            instance = null;
        }
    }

    public void setSecretId(String secretId) {
    }

    public void setSecretKey(String secretKey) {
    }

    public void setOnlineProjectId(long projectId) {
    }

    public void setOnlineVoiceSpeed(float speed) {
    }

    public void setOnlineVoiceVolume(float volume) {
    }

    public void setOnlineVoiceType(int voiceType) {
    }

    public void setOnlineVoiceLanguage(int language) {
    }

    public void setConnectTimeout(int timeoutMs) {
    }

    public void setReadTimeout(int timeoutMs) {
    }

    public void setCheckNetworkIntervalTime(int intervalMs) {
    }

    public void setOfflineVoiceSpeed(float speed) {
    }

    public void setOfflineVoiceVolume(float volume) {
    }

    public synchronized void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.listener = listener;
        UserConfig.getInstance().setTtsmode(mode);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (mode != TtsMode.ONLINE && listener != null) {
            listener.onOfflineAuthInfo(new QCloudOfflineAuthInfo());
        }
    }

    public synchronized TtsError synthesize(final String text) {
        if (executor == null || listener == null) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_UNINITIALIZED);
        }
        if (UserConfig.getInstance().getTtsmode() == TtsMode.OFFLINE) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_OFFLINE_NOSUPPORT);
        }
        final TtsResultListener target = listener;
        final String utteranceId = UUID.randomUUID().toString();
        try {
            executor.submit(() -> {
                byte[] pcm = new byte[Math.max(text.length(), 1) * MS_PER_CHAR * BYTES_PER_MS];
                target.onSynthesizeData(pcm, utteranceId, text, 1, UUID.randomUUID().toString(), null);
            });
        } catch (RuntimeException e) {
            return new TtsError(TtsErrorCode.TTS_ERROR_CODE_QUEUE_IS_FULL, e);
        }
        return null;
    }

    /** Drops the texts not yet handed on; later texts are synthesized again. */
    public synchronized TtsError cancel() {
        if (executor != null) {
            executor.shutdownNow();
            executor = Executors.newSingleThreadExecutor();
        }
        return null;
    }
}

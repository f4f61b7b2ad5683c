// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) TtsResultListener, which no registry serves.
package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

public interface TtsResultListener {
    void onSynthesizeData(byte[] data, String utteranceId, String text, int engineType, String requestId,
                          String respJson);

    void onError(TtsError error, String utteranceId, String text);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo offlineAuthInfo);
}

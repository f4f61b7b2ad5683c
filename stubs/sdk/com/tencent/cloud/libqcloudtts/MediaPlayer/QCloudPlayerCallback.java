// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) QCloudPlayerCallback, which no registry serves.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayPause();

    void onTTSPlayNext(String text, String utteranceId);

    void onTTSPlayStop();

    void onTTSPlayError(QPlayerError error);

    void onTTSPlayProgress(String currentWord, int currentIndex);
}

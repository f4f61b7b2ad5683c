// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): the playback events of its queue player.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayPause();

    void onTTSPlayNext(String text, String utteranceId);

    void onTTSPlayStop();

    void onTTSPlayError(QPlayerError error);

    void onTTSPlayProgress(String currentWord, int pos);
}

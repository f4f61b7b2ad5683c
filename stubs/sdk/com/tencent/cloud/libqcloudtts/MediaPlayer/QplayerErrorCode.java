// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) QplayerErrorCode, which no registry serves.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public enum QplayerErrorCode {
    QPLAYER_ERROR_CODE_UNKNOW(-200, "unknown player error"),
    QPLAYER_ERROR_CODE_EXCEPTION(-201, "player exception"),
    QPLAYER_ERROR_CODE_STOPPED(-202, "player stopped"),
    QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL(-203, "audio could not be read");

    public final int code;
    public final String message;

    QplayerErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

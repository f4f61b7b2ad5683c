// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): the player's error codes.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public enum QplayerErrorCode {
    QPLAYER_ERROR_CODE_UNKNOW(-1, "unknown player error"),
    QPLAYER_ERROR_CODE_EXCEPTION(-2, "player exception"),
    QPLAYER_ERROR_CODE_AUDIO_READ_FAILEDL(-3, "audio could not be read");

    private final int code;
    private final String message;

    QplayerErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for the Tencent Cloud TTS SDK (com.tencent.cloud.libqcloudtts): a player error and its cause.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {
    private final Exception exception;
    private final int mCode;
    private final String mMessage;

    public QPlayerError(Exception exception, QplayerErrorCode code) {
        this.exception = exception;
        this.mCode = code.getCode();
        this.mMessage = exception == null ? code.getMessage() : code.getMessage() + ": " + exception;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }

    public Exception getException() {
        return exception;
    }
}

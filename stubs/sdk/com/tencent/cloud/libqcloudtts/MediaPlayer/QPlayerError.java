// Stand-in for Tencent Cloud TTS SDK (libqcloudtts) QPlayerError, which no registry serves.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {
    public final int mCode;
    public final String mMessage;
    public final Throwable mThrowable;

    public QPlayerError(Throwable throwable, QplayerErrorCode errorCode) {
        mThrowable = throwable;
        mCode = errorCode.code;
        mMessage = throwable == null ? errorCode.message : errorCode.message + ": " + throwable;
    }

    public int getmCode() {
        return mCode;
    }

    public String getmMessage() {
        return mMessage;
    }
}

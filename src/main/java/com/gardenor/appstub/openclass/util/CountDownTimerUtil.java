package com.gardenor.appstub.openclass.util;

import android.os.CountDownTimer;

/**
 * 倒计时: counts down millisInFuture, calling onTick every countDownInterval and onFinish at the
 * end, until cancel.
 */
public abstract class CountDownTimerUtil extends CountDownTimer {
    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}

/*
 * Reads the saved token from the private "token" preferences under the key talk_token, first
 * waiting on a latch while isRefreshing is set. Both static fields are public and mutable, so any
 * code that refreshes the token shares this state.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenor.basiclib.common.utils.log.LogUtil;

import java.util.concurrent.CountDownLatch;

public class TokenUtil {
    // 使用CountDownLatch
    public static CountDownLatch countdownLatch = new CountDownLatch(1);
    /**
     * When true, getToken blocks until countdownLatch is counted down; a latch of count 1 opens once
     * and never blocks again afterwards.
     */
    public static boolean isRefreshing = false;

    /***
     *  获取Token
     */
    public static String getToken(Context context) {
        String token = "";
        try {
            if(isRefreshing){
                LogUtil.i("getToken   countdownLatch.await()");
                // await has no timeout. An interrupt is caught below, and the method then returns
                // "".
                countdownLatch.await();
                LogUtil.i("getToken   countdownLatch.await() 解锁了，开始执行");
            }
            // The null check comes after the wait, so a null context still blocks during a
            // refresh.
            if (context == null) {
                return "";
            }
            SharedPreferences tokenPref = context.getSharedPreferences("token", Context.MODE_PRIVATE);
            // A missing key gives "".
            token = tokenPref.getString("talk_token", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }


}

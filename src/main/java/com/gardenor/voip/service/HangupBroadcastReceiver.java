/*
 * Handles the hang-up broadcast: it records the button click under an offline-push or online-push
 * event name, clears notifications through RongCallManager, then calls hangup on the RongCloud
 * CallPlus client.
 */
package com.gardenor.voip.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.rongcloud.callplus.api.RCCallPlusClient;

import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.voip.RongCallManager;

/**
 * @Description 挂断电话的广播接收者
 */

public class HangupBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //统计挂断按钮点击事件
        DataCollect.onClickEvent(context, RongCallManager.getInstance().isOfflinePush() ? "CK_OFFPUSH_HANGUPBUTTON" : "CK_ONPUSH_HANGUPBUTTON");

        RongCallManager.cancelNotifications();
        RCCallPlusClient.getInstance().hangup();
    }
}

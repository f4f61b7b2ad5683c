package com.gardenor.login.service.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import org.json.JSONObject;

/**
 * Reports a page event with the course id when a live class is dismissed.
 */
public class LiveClassDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            JSONObject obj = new JSONObject();
            // The appointId extra is reported under courseId, the same key that CK_LIVE_ACTIVITY
            // clicks use in NotifyClickBroadcastReceiver.
            obj.put("courseId", intent.getStringExtra("appointId"));
            DataCollect.onPvEvent(context.getApplicationContext(), "DISMISS_LIVE_ACTIVITY", obj);
        } catch (Exception e) {
        }
    }

}

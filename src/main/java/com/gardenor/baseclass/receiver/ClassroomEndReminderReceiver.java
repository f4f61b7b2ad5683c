/*
 * Passes on a received broadcast as a new broadcast with ACTION_CLASSROOM_END_REMINDER, kept
 * inside this app's package, carrying the same tier index, unless the index is missing or
 * negative.
 */
package com.gardenor.baseclass.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gardenor.basiclib.common.utils.log.AppLog;

public class ClassroomEndReminderReceiver extends BroadcastReceiver {

    public static final String ACTION_CLASSROOM_END_REMINDER = "com.gardenor.baseclass.ACTION_CLASSROOM_END_REMINDER";
    public static final String EXTRA_TIER_INDEX = "tier_index";

    @Override
    public void onReceive(Context context, Intent intent) {
        int index = intent.getIntExtra(EXTRA_TIER_INDEX, -1);
        AppLog.info("收到闹钟广播，tier = " + index);
        // A missing extra reads as the -1 default, so an intent without a tier index is dropped
        // here along with negative ones.
        if (index < 0) {
            return;
        }
        Intent intent2 = new Intent(ACTION_CLASSROOM_END_REMINDER);
        // Limiting the broadcast to this package means only receivers inside this app get the
        // reminder.
        intent2.setPackage(context.getPackageName());
        intent2.putExtra(EXTRA_TIER_INDEX, index);
        context.sendBroadcast(intent2);
    }
}

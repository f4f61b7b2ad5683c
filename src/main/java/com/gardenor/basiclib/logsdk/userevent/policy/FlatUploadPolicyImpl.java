/*
 * Turns each user event into a snapshot that carries the current API language and the current
 * time, then hands it to the reliable delivery queue for the given context instead of sending it
 * here.
 */
package com.gardenor.basiclib.logsdk.userevent.policy;

import android.content.Context;

import com.gardenor.basiclib.logsdk.userevent.bean.EventBean;
import com.gardenor.basiclib.logsdk.userevent.delivery.EventSnapshot;
import com.gardenor.basiclib.logsdk.userevent.delivery.ReliableDelivery;
import com.gardenor.basiclib.util.language.LocalManageUtil;

import java.util.Map;

public class FlatUploadPolicyImpl implements UploadPolicy {
    @Override
    public void uploadLogData(Map<String, String> headers, EventBean eventBean, Context context) {
        // A null context or event drops the event.
        if (context == null || eventBean == null) return;

        EventSnapshot eventSnapshot = new EventSnapshot(
                eventBean,
                LocalManageUtil.getCurrentLanguageApi(),
                System.currentTimeMillis());
        ReliableDelivery.get(context).enqueue(eventSnapshot);
    }
}

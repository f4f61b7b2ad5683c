/*
 * Turns the system headset-plug broadcast into OnHeadsetPlugListener calls. register builds one
 * BroadcastReceiver per listener, stores it in the map and registers it on the given activity.
 * unregister takes that receiver out of the map and off the activity, so both calls should use the
 * same activity.
 */
package com.gardenor.baseclass.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a room when a headset is plugged in or out (state 1 in, 0 out), from the system's
 * headset-plug broadcast, while the listener is registered.
 */
public class HeadSetHelper {
    public interface OnHeadsetPlugListener {
        void onHeadsetPlugChange(int state);
    }

    /**
     * One receiver per listener; the key lets register skip a duplicate and lets unregister find
     * the receiver to drop.
     */
    private final Map<OnHeadsetPlugListener, BroadcastReceiver> receivers = new HashMap<>();

    public void register(Activity activity, final OnHeadsetPlugListener listener) {
        if (activity == null || listener == null || receivers.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the state extra reports 0.
                listener.onHeadsetPlugChange(intent.getIntExtra("state", 0));
            }
        };
        receivers.put(listener, receiver);
        activity.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void unregister(Activity activity, OnHeadsetPlugListener listener) {
        BroadcastReceiver receiver = receivers.remove(listener);
        if (activity != null && receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }
}

package com.gardenor.basiclib.logsdk.userevent;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.NetworkUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device facts sent with the events: a device id, the network and the IP address.
 */
public class EventHelper {

    private static final String SP_NAME = "event_device";
    private static final String KEY_DEVICE_ID = "device_id";
    private static volatile String deviceId;

    /**
     * A random id made on first use and kept in the app's preferences, so it stays the same
     * across starts; before the app context is set, an id for this run only.
     */
    public static synchronized String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        Context context = AppDeviceInfo.getAppContext();
        if (context == null) {
            deviceId = UUID.randomUUID().toString();
            return deviceId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String stored = sp.getString(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(stored)) {
            stored = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_ID, stored).apply();
        }
        deviceId = stored;
        return deviceId;
    }

    /**
     * The stored device id, or a new one when none was stored yet.
     */
    public static String DeviceIdOldOrNew() {
        return getDeviceId();
    }

    /**
     * "wifi", "2g" ... "5g", "mobile", "other" or "none".
     */
    public static String getNetworkState(Context context) {
        return NetworkUtils.getNetworkTypeName(context);
    }

    /**
     * First non-loopback IPv4 address of the device, "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // no address available
        }
        return "";
    }

    public static boolean hasSimCard(Context context) {
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}

/*
 * Stand-in for the RongCloud RTC SDK's network helpers (cn.rongcloud.rtc.utils.NetUtils): the
 * carrier name and the network kind, read from the platform's services.
 */
package cn.rongcloud.rtc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Reads the carrier name from the telephony service and the active network's type from the
 * connectivity service, giving "" or "none" for a null context or missing service.
 */
public class NetUtils {

    public static String getOperatorNames(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * "wifi", "mobile", another type's name, or "none".
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkStrState(Context context) {
        if (context == null) {
            return "none";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return info.getTypeName().toLowerCase();
        }
    }
}

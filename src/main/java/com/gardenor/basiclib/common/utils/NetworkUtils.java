/*
 * Reads the active network from ConnectivityManager and answers from it: connected at all, on
 * Wi-Fi, on mobile data, a type name, and the Wi-Fi signal level. Each check asks activeInfo
 * again, so the answer holds for the moment of the call, and a null context counts as no network.
 * Many public methods are aliases of isNetworkConnected, isWifiConnected or isMobileConnected.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public class NetworkUtils {

    private static NetworkInfo activeInfo(Context context) {
        if (context == null) {
            return null;
        }
        // The service is looked up on the application context, so passing an activity does not tie
        // the lookup to it.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which every caller below treats
        // as disconnected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // A network that is present but not yet connected also counts as disconnected.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkError(Context context) {
        // The plain negation of isNetworkConnected: true when there is no connected network, not
        // when a request fails.
        return !isNetworkConnected(context);
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        // Only the active network's type is checked, so with Wi-Fi and mobile data both up this
        // follows whichever one the system made active.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isWifiAvailable(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isWifiNetwork(Context context) {
        return isWifiConnected(context);
    }

    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isMobileNetwork(Context context) {
        return isMobileConnected(context);
    }

    /**
     * The network's name as getNetworkTypeName gives it, or "" without a network.
     */
    public static String getNetworkType(Context context) {
        String name = getNetworkTypeName(context);
        // Turns "none" into "" and passes every other name through unchanged.
        return "none".equals(name) ? "" : name;
    }

    /**
     * "none", "wifi", "2g", "3g", "4g", "5g", "mobile" or "other".
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Connected networks that are neither Wi-Fi nor mobile, such as Ethernet, end here as
        // "other".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "other";
        }
        // For mobile data the radio subtype picks the generation: LTE gives "4g", NR "5g", and any
        // subtype not listed, unknown included, gives "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    /**
     * Wi-Fi signal in numLevels steps (0 .. numLevels-1); 0 when not on Wi-Fi.
     */
    public static int getWifiLevel(Context context, int numLevels) {
        // Off Wi-Fi this gives 0, so 0 stands both for no Wi-Fi and for the weakest signal.
        if (!isWifiConnected(context)) {
            return 0;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return 0;
        }
        WifiInfo info = wm.getConnectionInfo();
        // calculateSignalLevel sorts the RSSI in dBm into numLevels steps; with numLevels 5 the
        // result is 0 to 4, higher being stronger.
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), numLevels);
    }
}

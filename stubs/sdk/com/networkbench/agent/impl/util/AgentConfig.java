/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the agent configuration. It holds what
 * NBSAppAgent recorded (token, user, context) and reads carrier, network, device id and location
 * from the system when asked.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AgentConfig {

    private static final AgentConfig INSTANCE = new AgentConfig();

    /** Whether report requests carry the symmetry key header; off unless set. */
    public boolean switchSMKConfigValue;

    private volatile String token;
    private volatile String userId;
    private volatile Context context;

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        Context ctx = context;
        return ctx == null ? null : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getCarrier() {
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    /** ConnectivityManager type of the active network, or -1 when there is none or it cannot be read. */
    public int getConnectType() {
        NetworkInfo info = activeNetwork();
        return info == null ? -1 : info.getType();
    }

    public String getNetworkType() {
        NetworkInfo info = activeNetwork();
        return info == null ? null : info.getTypeName();
    }

    /**
     * The last passive fix when the app may read it; otherwise a Location with no fix (0, 0).
     */
    public Location getLocation() {
        Context ctx = context;
        if (ctx != null) {
            try {
                LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                Location last = lm == null ? null : lm.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if (last != null) {
                    return last;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no passive provider: fall through to "no fix"
            }
        }
        return new Location(LocationManager.PASSIVE_PROVIDER);
    }

    private NetworkInfo activeNetwork() {
        Context ctx = context;
        if (ctx == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (SecurityException e) {
            return null;
        }
    }
}

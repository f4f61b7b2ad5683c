/*
 * startLocating is the single entry point. It checks the context, the permission and the
 * LocationManager in turn and stops silently at the first that fails, so the callback may never be
 * called. Otherwise the newest cached fix across the enabled providers wins. With none cached, one
 * update is asked for and delivered on the main looper.
 */
package com.gardenor.basiclib.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Reads the device location once (last known fix, else one update) and hands it to the callback.
 * Without the location permission nothing is read.
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocation(Location location);
    }

    private final Context context;
    private final LocationCallback callback;

    public LocationHelper(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The permission is checked by hand below, so the lint warning for the location calls is
     * suppressed.
     */
    @SuppressLint("MissingPermission")
    public void startLocating() {
        if (context == null) {
            return;
        }
        // Fine or coarse permission is enough; the method returns only when both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        Location best = null;
        // Example: cached fixes stamped 1000 and 2000 ms from two providers give the 2000 one,
        // since getTime is wall-clock time and accuracy is not compared.
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        if (best != null) {
            callback.onLocation(best);
            return;
        }
        // Network is preferred. If it is off, GPS is picked, and if GPS is off too, the method
        // ends with no callback.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            return;
        }
        // Only onLocationChanged does anything; the status and provider hooks are left empty. The
        // main looper makes the callback run on the main thread.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocation(location);
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String p) {
            }

            @Override
            public void onProviderDisabled(String p) {
            }
        }, Looper.getMainLooper());
    }
}

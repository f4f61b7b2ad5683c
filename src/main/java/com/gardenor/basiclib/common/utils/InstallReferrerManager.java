/*
 * Reads the Google Play install referrer and fetches the advertising ID. One shared instance holds
 * at most one InstallReferrerClient. startReferrerConnection drops any earlier client, builds a
 * new one from the app context and connects asynchronously. When setup reports OK,
 * fetchInstallReferrer reads and logs the referrer details and then closes the client. getGaid
 * does not use the referrer client and returns the advertising ID or an empty string.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;

public class InstallReferrerManager {
    private static final String TAG = "c0";
    private InstallReferrerClient referrerClient;
    private static InstallReferrerManager instance;
    /**
     * Created on the first call and reused on every later call.
     */
    public  static InstallReferrerManager getInstance(){
        if (instance==null){
            instance =  new InstallReferrerManager();
        }
        return instance;
    }

    /**
     * Nulling the field after endConnection makes repeated calls do nothing and forces
     * startReferrerConnection to build a fresh client.
     */
    public void disconnectReferrerClient() {
        if (referrerClient != null) {
            referrerClient.endConnection();
            referrerClient = null;
        }
    }

    /**
     * @Description: 获取ReferrerDetails
     */
    public void fetchInstallReferrer() {
        // Runs from the OK branch of the setup callback, so the client is expected to be
        // connected. Any exception, including a null client, is printed, and then the
        // client is disconnected as well.
        try {
            ReferrerDetails response = referrerClient.getInstallReferrer();
            response.getInstallReferrer();
            response.getReferrerClickTimestampSeconds();
            response.getInstallBeginTimestampSeconds();
            response.getGooglePlayInstantParam();
            // The whole ReferrerDetails object is serialized to JSON for the log, and the client
            // is closed right after, so each connection gives one read.
            LogUtil.logInfo(TAG,"response="+ JsonHelper.toJsonString(response));
            disconnectReferrerClient();
        } catch (Exception e) {
            e.printStackTrace();
            disconnectReferrerClient();
        }
    }


    /**
     * Returns the empty string for a null context, a null info or any exception. The library call
     * blocks and throws when made on the main thread; that also ends here as an empty string, so
     * call it from a worker thread.
     */
    public String getGaid(Context context) {
        String gaid = "";
        if (context == null) {
            return gaid;
        }
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (null != adInfo) {
                boolean status = adInfo.isLimitAdTrackingEnabled();
                gaid = adInfo.getId();
                AppLog.info("getGAID gaid:" + gaid + ", isLimitAdTrackingEnabled=" + status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gaid;
    }

    public void startReferrerConnection(){
        // Without an application context no client is built and nothing connects.
        if (AppDeviceInfo.getAppContext() == null){
            return;
        }

        // Ends the previous connection so that only one client is held at a time.
        if (referrerClient != null){
            disconnectReferrerClient();
        }

        referrerClient = InstallReferrerClient.newBuilder(AppDeviceInfo.getAppContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only OK triggers a read; any other code leaves the client set but unread until
                // the next start or an explicit disconnect.
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        fetchInstallReferrer();
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

}

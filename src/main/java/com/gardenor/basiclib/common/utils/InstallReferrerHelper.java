/*
 * Wraps two install-time identifiers: the Play install referrer and an advertising id read through
 * the HMS identifier client. startReferrerTracking builds a new referrer client from
 * AppDeviceInfo's context, closing any previous one, and connects asynchronously. Only an OK setup
 * result leads to logInstallReferrer, which logs the referrer details as JSON and closes the
 * connection in its finally block. getOaid is a plain blocking-style call that AppDeviceInfo runs
 * on its work thread.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;

/**
 *  安装来源
 */
public class InstallReferrerHelper {

	private static final String TAG = "f0";

	private static InstallReferrerHelper instance;

	private InstallReferrerClient installReferrerClient;

	public static InstallReferrerHelper getInstance() {
		if (null == instance) {
			instance = new InstallReferrerHelper();
		}
		return instance;
	}

	/**
	 * Clears the field after closing, so repeated calls do nothing.
	 */
	public void endConnection() {
		if (installReferrerClient != null) {
			installReferrerClient.endConnection();
			installReferrerClient = null;
		}
	}

	public void logInstallReferrer() {
		try {
			// Expects a connected client; if the field is null, the resulting exception is caught
			// and endConnection still runs.
			ReferrerDetails response = installReferrerClient.getInstallReferrer();
			String referrerUrl = response.getInstallReferrer();
			long referrerClickTime = response.getReferrerClickTimestampSeconds();
			long appInstallTime = response.getInstallBeginTimestampSeconds();
			boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
			LogUtil.logInfo(TAG, "response=" + JsonHelper.toJsonString(response));
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			endConnection();
		}
	}

	/**
	 * 方法名 getOaid
	 * 功能描述: 获取oaid
	 * 参数值 context —— 上下文
	 * 返回值： 返回值
	 */
	public String getOaid(Context context) {
		// Returns "" for a null context or any failure, and the client's id otherwise; the
		// limit-ad-tracking flag is only logged.
		if (context == null) return "";

		String id = "";
		try {
			AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			if (idInfo != null) {
				boolean isLAT = idInfo.isLimitAdTrackingEnabled();
				id = idInfo.getId();
				AppLog.info("getGAID oaid:" + id + ", isLimitAdTrackingEnabled=" + isLAT);
			}
		} catch (Exception e) {
			AppLog.error("获取 oaid 异常 >>>> " + e.getMessage());
		}
		return id;
	}

	public void startReferrerTracking() {
		// Does nothing until AppDeviceInfo has a context.
		if(AppDeviceInfo.getAppContext() == null) {
			return;
		}
		if (installReferrerClient != null) {
			endConnection();
		}
		installReferrerClient = InstallReferrerClient.newBuilder(
				AppDeviceInfo.getAppContext()).build();
		installReferrerClient.startConnection(new InstallReferrerStateListener() {
			@Override
			public void onInstallReferrerSetupFinished(int responseCode) {
				switch (responseCode) {
					case InstallReferrerClient.InstallReferrerResponse.OK:
						logInstallReferrer();
						break;
					case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
						break;
					case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
						break;
				}
			}

			@Override
			public void onInstallReferrerServiceDisconnected() {
			}
		});
	}

}

/*
 * Gathers app and device fields once into static strings and joins them into one key=value&...
 * string for user-event logs. init fills the fields from AppDeviceInfo and DeviceInfo2 and reuses
 * or creates the uuid stored in AppDeviceInfo.extraInfo. getBaseBeanStr calls init lazily, so
 * callers need no set-up order, then writes every field into one static builder that all calls
 * share.
 */
package com.gardenor.raccoon.common.logsdk.userevent.bean;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.raccoon.common.bean.RaccoonBean;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventHelper;

import device.info.DeviceInfo2;

public class BaseBean extends RaccoonBean {
	/**
	 * Reused buffer, emptied with setLength(0) on each call; the returned String is a new object,
	 * so later calls do not change it.
	 */
	private static StringBuilder sb;

	public static String uuid;
	public static String app;
	public static String version;
	public static String channel;
	public static String ip;
	public static String gps;
	public static String network;
	public static String mods;
	public static String os;
	public static String fbl;

	private static boolean isInited;

	public static void init(Context ctx) {
		// A null ctx returns before isInited is set, so the next getBaseBeanStr tries init again.
		if (ctx == null || isInited)
			return;

		isInited = false;

		DeviceInfo2 deviceInfo = DeviceInfo2.getInstance(ctx);

		// Storing the generated id back into extraInfo keeps the same uuid for later runs of this
		// code.
		if (TextUtils.isEmpty(AppDeviceInfo.extraInfo)) {
			AppDeviceInfo.extraInfo = UserEventHelper.generateUuid();
		}
		uuid = AppDeviceInfo.extraInfo;

		app = "andrKG";

		version = AppDeviceInfo.versionName;
		channel = AppDeviceInfo.channel;
		// Null ip and network become "", but mods, os and fbl are not guarded, so a null one
		// prints as "null".
		ip = deviceInfo.deviceId == null ? "" : deviceInfo.deviceId;
		network = deviceInfo.networkInfo == null ? "" : deviceInfo.networkInfo;
		mods = deviceInfo.deviceModel;
		os = deviceInfo.osVersion;
		fbl = deviceInfo.screenResolution;

		gps = "";

		isInited = true;
	}

	public static String getBaseBeanStr(Context ctx) {
		if (!isInited) {
			init(ctx);
		}
		if (sb == null) {
			sb = new StringBuilder();
		} else {
			sb.setLength(0);
		}

		// Covers init having returned early on a null ctx: uuid is still made, while the unset
		// fields print as "null", e.g. "uuid=<id>&app=null&version=null&...".
		if (TextUtils.isEmpty(uuid)) {
			if (TextUtils.isEmpty(AppDeviceInfo.extraInfo)) {
				AppDeviceInfo.extraInfo = UserEventHelper.generateUuid();
			}
			uuid = AppDeviceInfo.extraInfo;
		}
		sb.append("uuid").append("=").append(uuid).append("&");
		sb.append("app").append("=").append(app).append("&");
		sb.append("version").append("=").append(version).append("&");
		sb.append("channel").append("=").append(channel).append("&");
		sb.append("ip").append("=").append(ip).append("&");
		sb.append("gps").append("=").append(gps).append("&");
		sb.append("network").append("=").append(network).append("&");
		sb.append("mods").append("=").append(mods).append("&");
		sb.append("os").append("=").append(os).append("&");
		// The last pair has no trailing "&".
		sb.append("fbl").append("=").append(fbl);
		return new String(sb);
	}

}

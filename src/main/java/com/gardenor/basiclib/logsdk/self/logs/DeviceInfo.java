/*
 * Exposes build, locale and model values as thin static getters, with nullToEmpty to keep missing
 * ones out of joined keys. reportOaid reads the device id first, then asks UMConfigure.getOaid for
 * the OAID and, in the callback, logs it to file and sends both ids as one PV event through
 * DataCollect.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.os.Build;
import android.util.Pair;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.Locale;

/**
 * 设备信息获取类
 *
 */
public class DeviceInfo {

    public static void reportOaid() {
        // Read before the asynchronous request, so the callback reports the device id as it was
        // when reportOaid was called.
        final String imei = EventHelper.getDeviceId();
        UMConfigure.getOaid(AppDeviceInfo.getAppContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                LevelLogger.logFileOnly("UMeng", "友盟SDK获取的oaid >>>>> " + oaid);

				// Both ids go into the same event as name/value pairs, with the oaid passed on as
				// the callback received it.
				DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "PG_dmp_device_info",
						new Pair<>("imei", imei),
						new Pair<>("oaid", oaid));
            }
        });
    }

	public static String getBrand() {
		return android.os.Build.BRAND;
	}

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Returns "" for null and the input unchanged otherwise, so concatenation never writes the
     * text "null".
     */
    public static String nullToEmpty(String v) {
        if (v == null) {
            return "";
        }
        return v;
    }
}

/*
 * Collects device properties once per process for event reporting: IP address, brand and model,
 * Android release, network state and screen size. A single instance is created lazily and its
 * public fields are filled in the constructor, so every later instance call returns the same
 * values even if the network or display changes afterwards. extendParams builds a separate
 * &-joined string of further Build constants each time it is called.
 */
package com.gardenor.basiclib.logsdk.userevent.bean;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;

/**
 * @ClassName: DeviceInfo
 * @Description: 设备信息。 ip、 机型、 系统、 网络、 分辨率
 */

public class DeviceInfo {
    private static final String TAG = "DeviceInfo.class";

    public String ip;
    public String mods; // 机型
    public String os; // 系统
    public String network; // 网络
    public String fbl; // 分辨率
    public String extend; // 扩展信息

    private Context mContext;
    private static DeviceInfo Instance;

    /**
     * Keeps the application context rather than the one passed in, so an Activity handed over is
     * not held by the long-lived singleton. A null context throws IllegalArgumentException;
     * BaseBean.init returns early on null before reaching here.
     */
    private DeviceInfo(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        mContext = context.getApplicationContext();
        initParams();
    }

    /**
     * The whole check runs under the class lock, so only the first caller's context is used and
     * contexts passed later are ignored.
     */
    public static DeviceInfo instance(Context context) {
        synchronized (DeviceInfo.class) {
            if (Instance == null) {
                synchronized (DeviceInfo.class) {
                    if (Instance == null) {
                        Instance = new DeviceInfo(context);
                    }
                }
            }
        }
        return Instance;
    }


    private void initParams() {
        // ip is looked up only when GlobalParams.useNewUi is set; otherwise it stays null, which
        // BaseBean turns into an empty string.
        if (GlobalParams.useNewUi) {
            ip = EventHelper.getIpAddress(mContext);
        }
        mods = Build.BRAND + " " + Build.MODEL;
        os = "Android " + Build.VERSION.RELEASE;
        network = EventHelper.getNetworkState(mContext);

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Example: a display reporting 1080 pixels wide and 2340 high gives fbl "1080*2340".
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // width*height的格式
        fbl = screenWidth + "*" + screenHeight;
    }

    /**
     * Starts with a newline, then key=value pairs joined by & without encoding. Any Throwable
     * while reading a field, such as a field the running platform lacks, stops building and the
     * partial string built so far is returned.
     */
    public String extendParams() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("\nBOARD=");
            builder.append(Build.BOARD);
            builder.append("&");
            builder.append("TAGS=");
            builder.append(Build.TAGS);
            builder.append("&");
            builder.append("CPU_ABI=");
            builder.append(Build.CPU_ABI);
            builder.append("&");
            builder.append("CPU_ABI2=");
            builder.append(Build.CPU_ABI2);
            builder.append("&");
            builder.append("BOOTLOADER=");
            builder.append(Build.BOOTLOADER);
            builder.append("&");
            builder.append("FINGERPRINT=");
            builder.append(Build.FINGERPRINT);
            builder.append("&");
            builder.append("HARDWARE=");
            builder.append(Build.HARDWARE);
            builder.append("&");
            builder.append("HOST=");
            builder.append(Build.HOST);
            builder.append("&");
            builder.append("MANUFACTURER=");
            builder.append(Build.MANUFACTURER);
            builder.append("&");
            builder.append("SOC_MANUFACTURER=");
            builder.append(Build.SOC_MANUFACTURER);
            builder.append("&");
            builder.append("SOC_MODEL=");
            builder.append(Build.SOC_MODEL);
            builder.append("&");
            builder.append("TYPE=");
            builder.append(Build.TYPE);
            builder.append("&");
            builder.append("SERIAL=");
            builder.append(Build.SERIAL);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return builder.toString();
    }
}

/*
 * Gathers app, build and device facts into public static fields so other code can read them
 * without a Context, and offers helpers for process, package and signature queries. init is the
 * entry point. It stores the application context first, because getChannel and getRunningTasks2
 * read appContext. It then fills the version, channel, screen, brand, signature, SIM, device id
 * and CPU fields on the calling thread. GAID and OAID are fetched on a lazily started
 * HandlerThread, so gaid and oaid keep their initial values until those posted tasks finish.
 * versionCode is set only as a side effect of getVersionCode, which init does not call.
 */
package com.gardenor.basiclib.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.gardenor.basiclib.common.global.FeatureFlags;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.util.CPUCheckerUtil;

import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

public class AppDeviceInfo {

    /**
     * Written only by getVersionCode, as the decimal text of the code it returns; init leaves it
     * untouched.
     */
    public static String versionCode = "";
    /**
     * Filled by fetchOaid on the work thread after initOaid, so readers on other threads may still
     * see the initial value.
     */
    public static String oaid = "";
    public static Application application;
    /**
     * Set by init to the application context, or by setAppContext to whatever context is passed.
     * getChannelFromManifest and getRunningTasks2 dereference it, so one of those setters must run
     * first.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    public static String cpuMaxFreq = "";
    public static String hardware = "";
    private static final String TAG = "com.gardenor.basiclib.common.utils.d";

    public static String appName = "51Talk";
    public static String deviceUuid = "00000000-0000-0000-0000-000000000000";
    public static String signatureMd5 = "";
    /**
     * Reference value that isSignatureValid compares against the digest init stores in
     * signatureMd5.
     */
    public static String expectedSignatureMd5 = "44ea93445c101ecd5450a13e09e0b6b6";
    /**
     * Volatile, unlike the other fields, so a write made in init is seen at once by other threads.
     */
    public static volatile String versionName = "";
    public static String channel = "";
    /**
     * init sets this to getEmptyValue(), the two-character text of two single quotes.
     */
    public static String placeholder = "";
    /**
     * Pixel sizes from DisplayMetrics; taking the min and max of width and height keeps them the
     * same in portrait and landscape.
     */
    public static float screenShortSide;
    public static float screenLongSide;
    /**
     * init stores the value of DensityUtil.getScreenInches(context) here.
     */
    public static double density;
    public static String deviceBrand;
    public static String deviceModel;
    /**
     * Long side first, as "long_short" in whole pixels: a 1080x2400 screen gives "2400_1080" in
     * either orientation.
     */
    public static String resolution;
    public static String deviceFirmModel = "";
    public static String extraInfo = "";
    public static String simCardState = "";
    public static String deviceId = "";
    public static String gaid = "";
    public static final String appShortCode = "andrKG";
    public static final String appBranch = "global";
    public static final String DEFAULT_CHANNEL = "51talk";
    public static final String GOOGLE_PLAY_CHANNEL = "google_play";
    public static String extraId = "";
    /**
     * Created on the first postToWorkThread call and never quit; workHandler posts to its looper.
     */
    private static HandlerThread workThread;
    private static Handler workHandler;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Starts the thread on first use, then queues r. Tasks run one at a time in post order, so
     * init's GAID task runs before its OAID task.
     */
    private static void postToWorkThread(final Runnable r) {
        if (workThread == null) {
            workThread = new HandlerThread("work-thread");
            workThread.start();
            workHandler = new Handler(workThread.getLooper());
        }
        workHandler.post(r);
    }

    /**
     * TextUtils.equals compares by content and is null-safe; signatureMd5 is normally filled by
     * init through getSignatureMd5.
     */
    public static boolean isSignatureValid() {
        return TextUtils.equals(signatureMd5, expectedSignatureMd5);
    }

    /**
     * Every pair starts with a comma, so the result is meant to be appended after existing text,
     * e.g. ",uid=42,device_firm=Brand,device_mod=Model,resolution=2400_1080,app_branch=global".
     * Before init has run, the device fields print as "null".
     */
    public static String buildDeviceParams() {
        return ",uid=" + GlobalParams.lastMessage +
                ",device_firm=" + deviceBrand +
                ",device_mod=" + deviceModel +
                ",resolution=" + resolution +
                ",app_branch=" + appBranch;
    }

    private static String getEmptyValue() {
        return "''";
    }

    /**
     * 获取CPU信息 最大频率的一项
     *
     * @return 最大频率
     */
    private static String getCpuMaxFreq() {
        // Starts at 0 and keeps the highest per-core reading. If the CPU helper throws, the
        // maximum found so far is returned, so a total failure or a core count of zero yields "0".
        int local_max_rate = 0;
        try {
            int count = CPUCheckerUtil.INSTANCE.getCoreCount();
            for (int i = 0; i < count; i++) {
                int rate = CPUCheckerUtil.INSTANCE.readCoreFrequencyMHz(i);
                if (rate > local_max_rate) {
                    local_max_rate = rate;
                }
                AppLog.info(TAG, "设备信息：CPU-" + i + "=" + rate);
            }
            AppLog.info(TAG, "设备信息：CPU数量=" + count);
        } catch (Exception e) {
            AppLog.info(TAG, "获取设备CPU数据异常 >>>>>" + e.getMessage());
        }
        return "" + local_max_rate;
    }

    public static String getChannel() {
        // This fallback is kept if anything below throws, e.g. when appContext is still null.
        String channelNew = "google_play";
        try {
            // The feature flag forces the store channel and skips the manifest lookup.
            if (FeatureFlags.featureForced) {
                channelNew = GOOGLE_PLAY_CHANNEL;
            } else {
                channelNew = getChannelFromManifest();
            }
            LogUtil.logFileOnly("ConfigUtil", "获取到的渠道号:" + channelNew);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return channelNew;
    }

    public static String getChannelFromManifest() {
        // Returned unchanged when no PackageManager is available or the package lookup fails.
        String channel = DEFAULT_CHANNEL;
        PackageManager pm = appContext.getPackageManager();
        if (pm != null) {
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(appContext.getPackageName(), PackageManager
                        .GET_META_DATA);
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    // Bundle.getString yields null when the key is absent, so a manifest meta-data
                    // block without this entry makes the method return null rather than
                    // DEFAULT_CHANNEL.
                    channel = metaData.getString("UMENG_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return channel;
    }

    /**
     * Returns at once; gaid is filled later on the work thread.
     */
    public static void initGaid(final Context context) {
        postToWorkThread(() -> fetchGaid(context));
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns at once; oaid is filled later on the work thread, after any task queued earlier.
     */
    public static void initOaid(final Context context) {
        postToWorkThread(() -> fetchOaid(context));
    }

    /**
     * 获取当前进程的名字
     *
     * @return 返回当前进程的名字
     */
    public static String getCurrentProcessName(Context cxt) {
        // Finds the entry whose pid equals this process's pid. Returns null when the list is null,
        // when no entry matches, or when the lookup throws.
        try {
            int pid = Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procList = mActivityManager.getRunningAppProcesses();
            if (procList == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : procList) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }

        } catch (Exception e) {
            LogUtil.logError(TAG, e.getMessage());
        }
        return null;
    }

    /**
     * 获得属于自己应用的任务栈
     *
     * @param maxNum :最大返回值
     * @return runningTaskInfos :任务栈信息
     * 该集合中的第0位为栈顶信息
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks2(int maxNum) {
        // appContext must already be set by init or setAppContext, or this dereferences null.
        ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getRunningTasks(maxNum);
    }

    /**
     * Hashes only the first signing certificate. The SHA-1 bytes become uppercase two-digit hex
     * joined by colons, e.g. 0x0A,0xFF gives "0A:FF", and that text is passed to Md5Util.printMd5.
     * A null context or any failure returns "".
     */
    public static String getSignatureMd5(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager
                    .GET_SIGNATURES);
            byte[] cert = pi.signatures[0].toByteArray();
            byte[] sha1 = MessageDigest.getInstance("SHA1").digest(cert);

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < sha1.length; i++) {
                String s = Integer.toHexString(sha1[i] & 0xFF).toUpperCase(Locale.US);
                // Pads single-digit values, so 0x0A turns from "A" into "0A" and every byte takes
                // two characters.
                if (s.length() == 1) {
                    sb.append("0");
                }
                sb.append(s);
                // No colon is added after the last byte.
                if (i != sha1.length - 1) {
                    sb.append(":");
                }
            }
            String sigin = sb.toString();
            String md5 = Md5Util.printMd5(sigin);
            AppLog.info("getSignSHA1 sigin=" + sigin + ", md5=" + md5);

            return md5;
        } catch (Exception e) {
            // 任何异常
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName(Context context) {
        // Stays "" if the package lookup throws.
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            LogUtil.logError(TAG, "获取本地应用版本号出错的原因为： " + e.toString());
        }
        return version;
    }

    /**
     * Besides returning the code, caches it as text in the static versionCode. On failure it
     * returns 0 and leaves versionCode unchanged.
     */
    public static int getVersionCode(Context context) {
        int code = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
            versionCode = code + "";
        } catch (Exception e) {
            LogUtil.logError(TAG, "获取本地应用版本号出错的原因为： " + e.toString());
        }
        return code;
    }

    public static void init(Context context) {
        // A null context does nothing, leaving every field at its previous value.
        if (context == null) return;
        // Must come first, because getChannel reaches getChannelFromManifest, which reads
        // appContext.
        appContext = context.getApplicationContext();
        versionName = getVersionName(appContext);
        channel = getChannel();
        placeholder = getEmptyValue();
        // Both fetches are queued on the work thread and overlap with the rest of init.
        initGaid(appContext);
        initOaid(appContext);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenShortSide = Math.min(dm.widthPixels, dm.heightPixels);
        screenLongSide = Math.max(dm.widthPixels, dm.heightPixels);
        density = DensityUtil.getScreenInches(context);
        deviceBrand = Build.BRAND;
        // Falls back to the manufacturer when the brand is empty.
        if (TextUtils.isEmpty(deviceBrand)) {
            deviceBrand = Build.MANUFACTURER;
        }
        resolution = (int) screenLongSide + "_" + (int) screenShortSide;
        deviceModel = Build.MODEL;
        signatureMd5 = getSignatureMd5(context);

        // Built after the brand fallback, e.g. "Brand_Model".
        deviceFirmModel = deviceBrand + "_" + deviceModel;
        // Stored as the literal "have" or "none".
        simCardState = EventHelper.hasSimCard(context) ? "have" : "none";
        deviceId = EventHelper.DeviceIdOldOrNew();
        // GlobalParams.isLocked receives DensityUtil.isLargeScreen for this context.
        GlobalParams.isLocked = DensityUtil.isLargeScreen(context);
        // Reads every core on the calling thread and logs each reading.
        cpuMaxFreq = getCpuMaxFreq();
        hardware = Build.HARDWARE;
    }

    /**
     * An empty or null name short-circuits to false. A lookup failure leaves applicationInfo null,
     * so that case also gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        ApplicationInfo applicationInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            applicationInfo = pm.getApplicationInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return applicationInfo != null;
    }

    /**
     * Tests FLAG_DEBUGGABLE in the app's own ApplicationInfo; any exception is swallowed and
     * yields false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appinfo = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * Case-insensitive substring test on Build.MANUFACTURER; an empty or null value gives false.
     */
    public static boolean isHuawei() {
        String m = Build.MANUFACTURER;
        return !TextUtils.isEmpty(m) && m.toLowerCase().contains("huawei");
    }

    /**
     * 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        // The main process is the one whose name equals the package name, so a secondary process
        // named with a suffix after the package returns false. A null context or a null process
        // list also returns false.
        if (context == null) return false;
        Context ctx = context.getApplicationContext();
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) return false;
        String packageName = ctx.getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == myPid && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断应用界面是否在前台
     *
     * @param context :上下文信息
     * @return 是否在前台
     */
    public static boolean isTopActivity(Context context) {
        // Only an Activity context is checked: the top activity class name of the most recent task
        // must equal that activity's class name. Any other context, or any exception, gives false.
        try {
            if (context instanceof Activity) {
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = getRunningTasks2(1);
                for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                    if (taskInfo.topActivity.getClassName().equals(((Activity) context).getClass()
                            .getName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 杀进程，并退出APP
     *
     * @param context 上下文
     */
    public static void killAllProcesses(Activity context) {
        // Kills every listed process except this one first, since killing this process would end
        // the loop. It then kills itself, with System.exit as the last step.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid != android.os.Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    private static void fetchGaid(Context context) {
        // Runs on the work thread; the value comes from InstallReferrerManager.
        gaid = InstallReferrerManager.getInstance().getGaid(context);
        AppLog.info("getGAID GOOGLE_GAID:" + gaid);
    }

    private static void fetchOaid(Context context) {
        // Runs on the work thread; InstallReferrerHelper.getOaid returns "" on failure.
        oaid = InstallReferrerHelper.getInstance().getOaid(context);
        AppLog.info("getOAID OAID:" + oaid);
    }
    public static void setApplication(Application application) {
        AppDeviceInfo.application = application;
    }
}

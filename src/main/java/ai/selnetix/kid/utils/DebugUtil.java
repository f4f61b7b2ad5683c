/*
 * Static diagnostic helpers that are independent of one another: current memory use from
 * Debug.MemoryInfo, a device identifier, and the current process name read through reflection.
 * Failures are handled inside each method, so none of them throws to its caller for the cases it
 * catches.
 */
package ai.selnetix.kid.utils;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;

import com.gardenor.basiclib.common.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DebugUtil {
    private static String TAG = "DebugUtil";

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static int getMemory() {
        Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memoryInfo);
        int sizeNative = memoryInfo.nativePss;
        int sizeDalvik = memoryInfo.dalvikPss;
        int size = memoryInfo.getTotalPss();

        LogUtil.logFileOnly(TAG,"native pss: " + sizeNative + ", Dalvik pss: " + sizeDalvik);

        return size;
    }

    public static String getUDID(Context context) {
        String id = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Falls back to Build.SERIAL when no Android ID is returned, so the result can still be
        // null only if both are unavailable.
        if (id == null) {
            id = Build.SERIAL;
        }
        return id;
    }

    // Reads the process name from the application's LoadedApk -> ActivityThread via reflection
    public static String processNameFromReflect(Application application){
        // The method walks from the Application to LoadedApk to ActivityThread and calls
        // getProcessName there. Any exception along the chain, including a NullPointerException
        // from a null intermediate, is logged and leaves processName null, so callers must handle
        // a null result.
        String processName = null;
        try {
            Field loadedApkField = application.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);
            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            processName = (String) getProcessName.invoke(activityThread);
        }catch (Exception e){
            LogUtil.logThrowable(TAG,e);
        }
        return processName;
    }
}

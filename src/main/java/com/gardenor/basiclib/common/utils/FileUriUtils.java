/*
 * Starts system screens and other apps, mostly through IntentUtils, and also holds ARouter
 * navigation to one in-app route, a camera permission request, an app restart, cache clearing and
 * APK install. Many public methods are aliases: four open app settings, three open the store and
 * three open the same route, so a change in IntentUtils reaches them all. Where an activity is
 * started here from a plain Context, FLAG_ACTIVITY_NEW_TASK is added, which a context that is not
 * an activity needs.
 */
package com.gardenor.basiclib.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.raccoon.common.utils.IntentUtils;

import java.io.File;

/**
 * Opens the system pages the app sends the user to (settings, dialer, store, installer, files)
 * and turns files into Uris the other apps can read.
 */
public class FileUriUtils {

    private static final String TAG = "FileUriUtils";
    /**
     * Sent with the camera permission request; the activity's permission result callback gets it
     * back to tell this request apart.
     */
    public static final int REQUEST_CODE_CAMERA = 1001;
    /**
     * ARouter path opened by openStudyCenterDownload, openDownloadPage and openPage alike.
     */
    private static final String STUDY_CENTER_ROUTE = "/schedule/StudyCenter";

    public static void openAppSettings(Context context) {
        IntentUtils.openAppSettings(context);
    }

    public static void openPermissionSettings(Context context) {
        IntentUtils.openAppSettings(context);
    }

    public static void openSettings(Context context) {
        IntentUtils.openAppSettings(context);
    }

    public static void fromAppContext(Context context) {
        IntentUtils.openAppSettings(context);
    }

    public static void callPhone(Context context, String phoneNumber) {
        IntentUtils.dial(context, phoneNumber);
    }

    public static void dial(Context context, String phoneNumber) {
        IntentUtils.dial(context, phoneNumber);
    }

    public static void addTeacherWeChat(Context context) {
        IntentUtils.openWechat(context);
    }

    public static void openAppStore(Context context) {
        IntentUtils.openAppStore(context);
    }

    public static void checkAppUpdate(Context context) {
        IntentUtils.openAppStore(context);
    }

    public static void startDownload(Context context) {
        IntentUtils.openAppStore(context);
    }

    public static void openSamsungAppStore(Context context) {
        // Points the store listing at this app's own package name through a custom scheme URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles that scheme, the generic store intent is used instead, so
        // no unresolvable intent is started.
        if (!IntentUtils.canResolve(intent)) {
            IntentUtils.openAppStore(context);
            return;
        }
        context.startActivity(intent);
    }

    public static void openStudyCenterDownload(Context context) {
        ARouter.getInstance().build(STUDY_CENTER_ROUTE).navigation(context);
    }

    public static void openDownloadPage(Context context) {
        ARouter.getInstance().build(STUDY_CENTER_ROUTE).navigation(context);
    }

    public static void openPage(Context context) {
        ARouter.getInstance().build(STUDY_CENTER_ROUTE).navigation(context);
    }

    public static void requestCameraPermission(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only asks; the answer arrives later in the activity's onRequestPermissionsResult with
        // REQUEST_CODE_CAMERA.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
    }

    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and then
        // nothing is started.
        if (intent == null) {
            return;
        }
        // CLEAR_TASK with NEW_TASK finishes the activities of the existing task before the launch
        // activity starts; the process itself is not ended here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void clearCache(Context context) {
        // Empties the internal and external cache folders but keeps the folders;
        // getExternalCacheDir may be null without external storage, which deleteChildren treats as
        // nothing to do.
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first because File.delete removes a folder only when it is
            // empty; a failed delete is ignored.
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    public static Uri toUri(File file) {
        return Uri.fromFile(file);
    }

    public static Uri getUriForFile(File file) {
        return IntentUtils.getFileUri(file);
    }

    public static void grantUriPermissions(Context context, Intent intent, Uri uri) {
        IntentUtils.grantUriToActivities(context, intent, uri);
    }

    public static void installApk(Context context, File apkFile) {
        // A null or missing APK starts nothing.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(IntentUtils.getFileUri(apkFile), "application/vnd.android.package-archive");
        // The read grant lets the installer open the Uri from IntentUtils.getFileUri; NEW_TASK
        // allows starting from any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void openStorage(Context context, String dirPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(IntentUtils.getFileUri(new File(dirPath)), "resource/folder");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // Unlike installApk, a missing handler is caught and logged instead of thrown, since a
            // device may have no app for the folder type.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.error(TAG, "no app opens folder " + dirPath);
        }
    }
}

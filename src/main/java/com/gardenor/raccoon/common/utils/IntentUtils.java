/*
 * Builds and starts system intents (the app settings page, the dialer, the store page, another
 * app's launcher entry) and prepares content URIs for sharing files. Resolution checks and
 * FileProvider URIs use the application context from AppDeviceInfo; launch failures are shown to
 * the user as toasts instead of being thrown.
 */
package com.gardenor.raccoon.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import textutils.TextHelper;

import java.io.File;
import java.util.List;

public class IntentUtils {
    public static final String MARKET_PACKAGE = "com.android.vending";
    /**
     * Must match the authority of a FileProvider declared in the manifest; getUriForFile throws
     * IllegalArgumentException for a file outside that provider's configured paths.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.gardenor.daltenix.fileprovider";

    /**
     * 测试Intent是否可用
     */
    public static boolean canResolve(Intent intent) {
        if (intent == null) {
            return false;
        }
        // Uses the application context, so it works without an Activity.
        PackageManager packageManager = AppDeviceInfo.getAppContext().getPackageManager();
        return intent.resolveActivity(packageManager) != null;
    }

    /**
     * 通过FileProvider获取File的Uri
     */
    public static Uri getFileUri(File file) {
        return FileProvider.getUriForFile(AppDeviceInfo.getAppContext(),
                FILE_PROVIDER_AUTHORITY, file);
    }

    public static void openAppSettings(Context context) {
        try {
            Intent localIntent = new Intent();
            // NEW_TASK lets a non-Activity context start the screen; the "package:" Uri selects
            // this app's details page, and any exception becomes a toast.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(localIntent);
        } catch (Exception e) {
            Toast.makeText(context, "您的设备不能设置应用权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Grants read and write access to every package with an activity matching the intent, so
     * whichever one handles it can open the URI; the grants last until revoked.
     */
    public static void grantUriToActivities(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : resInfoList) {
            String packageName = info.activityInfo.packageName;
            int mode = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
            context.grantUriPermission(packageName, uri, mode);
        }
    }

    public static void openWechat(Context context) {
        if (context == null) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intentPackage = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        // A null launch intent means the hard-coded package cannot be launched here, so a
        // localized toast is shown instead.
        if (intentPackage == null) {
            PromptManager.showToast(TextHelper.getLocalizedText("common_pb_wechat_not_installed"));
            return;
        }
        context.startActivity(intentPackage);
    }

    public static void dial(Context context, String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        // Only hyphens are removed: "010-1234-5678" becomes "01012345678", while spaces stay.
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        String number = phoneNumber.replaceAll("-", "");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "您的设备不能打电话哦", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openAppStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!canResolve(intent)) {
            PromptManager.showToast(context, "未安装应用商店");
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            PromptManager.showToast(context, "跳转应用商店失败");
            e.printStackTrace();
        }
        // Reached whenever the store intent resolves, even if starting it threw; only an
        // unresolvable intent returns before the page view is reported. The context must not be
        // null.
        UserEventReporter.reportPageView(context, "PG_score_me_on_appstore");
    }
}

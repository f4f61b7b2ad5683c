/*
 * Answers whether the app holds runtime permissions for camera, microphone, media storage,
 * location and phone state, plus special access such as overlays, battery-optimisation exemption
 * and package installs. It also opens the system screens for the last two. The TYPE_ codes link
 * checkPermissionType, which routes each code to a check, with getPermissionLabel, which maps it
 * to a localized name. Calendar, Bluetooth, phone-state and install checks are delegated to
 * com.gardenor.basiclib.util.PermissionUtil. The runtime checks here read current grant state
 * through ContextCompat.checkSelfPermission and never show the permission dialog.
 */
package com.gardenor.basiclib.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * 权限帮助类
 *
 */
public class PermissionUtils {

    /**
     * Type codes shared by checkPermissionType and getPermissionLabel. TYPE_INSTALL_PACKAGES has
     * no label case, so its label is "".
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_MICROPHONE = 2;
    public static final int TYPE_ALBUM = 3;
    public static final int TYPE_STORAGE = 4;
    public static final int TYPE_DEVICE_INFO = 5;
    public static final int TYPE_CALENDAR = 6;
    public static final int TYPE_BLUETOOTH = 7;
    public static final int TYPE_PHONE_STATE = 8;
    public static final int TYPE_INSTALL_PACKAGES = 9; // 外部安装权限

    /**
     * 检测摄像头硬件是否存在
     */
    public static boolean hasCamera() {
        // Opens each camera in turn until one opens, then releases it. A camera that exists but
        // cannot be opened, for example because another app holds it, counts as absent, as does a
        // device where every open call throws.
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera c = null;
        for (int i = 0; i < numberOfCameras; i++) {
            try {
                c = Camera.open(i);
            } catch (Exception e) {
            }
            if (c != null) {
                break;
            }
        }
        if (c != null) {
            try {
                c.release();
            } catch (Exception e) {
            }
            return true;
        }
        return false;
    }


    /**
     * 是否有模糊定位权限
     */
    public static boolean hasCoarseLocation(Context cxt) {
        // Checked against the application context, so the result does not depend on the calling
        // Activity.
        return ContextCompat.checkSelfPermission(cxt.getApplicationContext(), Manifest.permission
            .ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否有精确定位权限
     */
    public static boolean hasFineLocation(Context cxt) {
        return ContextCompat.checkSelfPermission(cxt.getApplicationContext(), Manifest.permission
            .ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 是否有图片读取权限
     */
    public static boolean hasImagePermission(Context cxt) {
        if (cxt == null) {
            return false;
        }

        // Checks whichever permission name PermissionUtil.getReadStoragePermission returns for
        // READ_MEDIA_IMAGES, not necessarily READ_MEDIA_IMAGES itself.
        return ContextCompat.checkSelfPermission(cxt.getApplicationContext(),
                com.gardenor.basiclib.util.PermissionUtil.getReadStoragePermission(Manifest.permission.READ_MEDIA_IMAGES))
                == PackageManager.PERMISSION_GRANTED;


    }


    /**
     * 是否有音频的录如权限
     * <!-- 录音权限 -->
     * <uses-permission android:name="android.permission.RECORD_AUDIO" />
     *
     * @see android.Manifest.permission#RECORD_AUDIO
     */
    public static boolean hasAudioPermission(Context cxt) {
        // A null context reports true, unlike the camera, image and storage checks, so
        // checkPermissionType(null, TYPE_MICROPHONE) returns true.
        if (cxt == null) {
            return true;
        }

        return ContextCompat.checkSelfPermission(cxt.getApplicationContext(), Manifest.permission
            .RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 检查音频录制权限，并通过回调返回结果
     *
     * @param cxt      上下文
     * @param callback 结果回调，可为空
     */
    public static void checkAudioPermission(Context cxt, final OnPermissionResultListener callback) {
        // With a null context the callback is never invoked. Otherwise it is called synchronously
        // before this method returns.
        if (cxt == null) {
            return;
        }

        final boolean hasPermission =
                ContextCompat.checkSelfPermission(cxt.getApplicationContext(), Manifest.permission
            .RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (callback != null) {
            callback.onResult(hasPermission);
        }
    }

    /**
     * <uses-permission android:name="android.permission.CAMERA" />
     *
     * @see android.Manifest.permission#CAMERA
     */
    public static boolean hasCameraPermission(Context cxt) {
        if (cxt == null) {
            return false;
        }

        return ContextCompat.checkSelfPermission(cxt.getApplicationContext(), Manifest.permission
            .CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 是否有存储权限
     * Android 13 及以上检查图片、音频、视频读取权限（Android 14 及以上另需已选照片权限），
     * 以下版本检查 WRITE_EXTERNAL_STORAGE
     */
    public static boolean hasStoragePermission(Context cxt) {
        if (cxt == null) {
            return false;
        }
        // The branch follows the running device's API level from Build.VERSION.SDK_INT.
        int targetSdkVersion = Build.VERSION.SDK_INT;

        Context context = cxt.getApplicationContext();
        if (targetSdkVersion >= 33) {
            // 检查权限
            boolean hasImagePermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            boolean hasAudioPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
            boolean hasVideoPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED;

            // 检查新增的选中照片权限（Android 14+）
            if (targetSdkVersion >= 34) {
                boolean hasSelectedImagesPermission = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
                // All four must be granted. A user who allowed only images, or only a partial
                // photo selection, fails this check.
                return hasImagePermission && hasAudioPermission && hasVideoPermission && hasSelectedImagesPermission;
            }

            return hasImagePermission && hasAudioPermission && hasVideoPermission;
        } else {
            // On API 32 and below only WRITE_EXTERNAL_STORAGE is checked.
            return ContextCompat.checkSelfPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * 电池优化白名单
     */
    public static boolean isIgnoringBatteryOptimizations(Context cxt) {
        if (cxt != null) {
            PowerManager pm = (PowerManager) cxt.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                return pm.isIgnoringBatteryOptimizations(cxt.getPackageName());
            }
        }
        // A null context or a missing PowerManager reports true, as if already exempt.
        return true;
    }

    /**
     * 是否可以在其他App之上画图
     */
    public static boolean canDrawOverlays(Context cxt) {
        // Reads the overlay grant live on each call; Settings.canDrawOverlays requires API 23 or
        // later.
        if (!Settings.canDrawOverlays(cxt)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检查各种权限, 返回是否拥有该权限
     *
     * @param type TYPE_CAMERA / TYPE_MICROPHONE / TYPE_ALBUM / TYPE_DEVICE_INFO / TYPE_CALENDAR 等
     */
    public static boolean checkPermissionType(Context context, int type) {
        boolean hasPermission = false;
        switch (type) {
            case TYPE_CAMERA:
                hasPermission = hasCameraPermission(context);
                break;
            case TYPE_MICROPHONE:
                hasPermission = hasAudioPermission(context);
                break;
            case TYPE_ALBUM:
                hasPermission = hasImagePermission(context);
                break;
            case TYPE_DEVICE_INFO:
                // TYPE_DEVICE_INFO uses this class's hasPhoneStatePermission with the given
                // context. TYPE_PHONE_STATE below calls PermissionUtil's no-argument version
                // instead.
                hasPermission = hasPhoneStatePermission(context);
                break;
            case TYPE_STORAGE:
                hasPermission = hasStoragePermission(context);
                break;
            case TYPE_CALENDAR:
                hasPermission = com.gardenor.basiclib.util.PermissionUtil.hasCalendarPermission();
                break;
            case TYPE_BLUETOOTH:
                hasPermission = com.gardenor.basiclib.util.PermissionUtil.hasBluetoothPermissions();
                break;
            case TYPE_PHONE_STATE:
                hasPermission = com.gardenor.basiclib.util.PermissionUtil.hasPhoneStatePermission();
                break;
            case TYPE_INSTALL_PACKAGES:
                hasPermission = com.gardenor.basiclib.util.PermissionUtil.canInstallPackages(context);
                break;
            default:
                break;
        }
        // Any unlisted type code leaves the result false.
        return hasPermission;
    }

    public static boolean hasPhoneStatePermission(Context cxt) {
        if (cxt == null) {
            return false;
        }
        return ContextCompat.checkSelfPermission(cxt
            .getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 获取权限名称
     *
     * @param type TYPE_CAMERA / TYPE_MICROPHONE / TYPE_ALBUM / TYPE_DEVICE_INFO / TYPE_CALENDAR 等
     */
    public static String getPermissionLabel(int type) {
        String permissionLabel = "";
        switch (type) {
            case TYPE_CAMERA:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_camera");
                break;
            case TYPE_MICROPHONE:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_mic");
                break;
            case TYPE_ALBUM:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_album");
                break;
            case TYPE_STORAGE:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_storage");
                break;
            case TYPE_DEVICE_INFO:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_device_info");
                break;
            case TYPE_CALENDAR:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_calendar");
                break;
            case TYPE_BLUETOOTH:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_bluetooth");
                break;
            case TYPE_PHONE_STATE:
                permissionLabel = com.gardenor.basiclib.util.ResourceUtil.getLocalizedString
                    ("tab_account_setting_system_permission_phone_state");
                break;
            default:
                break;
        }
        // Unlisted codes, including TYPE_INSTALL_PACKAGES, give "".
        return permissionLabel;
    }

    /**
     * 权限判断结果回调
     */
    public interface OnPermissionResultListener {
        void onResult(boolean hasPermission);
    }

    // 返回是否允许安装未知来源应用，查询异常时返回false
    public static boolean canInstallPackages(Context ctx) {
        try {
            // A null ctx throws NullPointerException here, which the catch turns into false.
            return ctx.getPackageManager().canRequestPackageInstalls();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean hasMediaStoragePermission() {
        boolean permission = false;

        // True only when external storage is mounted and the permission name from
        // PermissionUtil.getWriteStoragePermission for READ_MEDIA_IMAGES is granted. The context
        // comes from AppDeviceInfo.getAppContext(), not from a caller.
        permission = TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())
            && ContextCompat.checkSelfPermission(AppDeviceInfo.getAppContext(),
                com.gardenor.basiclib.util.PermissionUtil.getWriteStoragePermission(Manifest.permission.READ_MEDIA_IMAGES)) == PackageManager.PERMISSION_GRANTED;
        return permission;
    }


    /**
     * 申请电池优化忽略权限
     */
    public static void requestIgnoreBatteryOptimization(Activity context, int requestCode) {
        if (context == null) {
            return;
        }
        // Opens the system dialog asking to exempt this package; the outcome arrives in the
        // Activity's onActivityResult with requestCode.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // The package: URI tells the dialog which app it is for.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivityForResult(intent, requestCode);
    }

    public static void openUnknownSourcesSettings(Activity activity, int requestCode) {
        // There is no null check here, unlike requestIgnoreBatteryOptimization, so a null activity
        // throws NullPointerException. This opens this app's install-unknown-apps settings page,
        // and the user's return arrives in onActivityResult with requestCode.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}

/*
 * Starts permission requests behind a one-second throttle that every caller shares, and defines
 * the callback types a caller implements. Each accepted call builds a new PermissionFlow; the two
 * shorter entry points only fill in flags.
 */
package com.gardenor.raccoon.common.permission;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 权限请求发射器
 *
 */
public class PermissionLauncher {

    /**
     * 权限请求回调接口
     */
    public interface PermissionCallback2 {

        /**
         * 所有权限都已授予
         */
        void onAllGranted();

        /**
         * 请求结束，且没有禁止提醒的权限
         *
         * @param allGrantedPermissions 回调的权限列表
         */
        void onGranted(List<String> allGrantedPermissions);

        /**
         * 权限拒绝
         *
         * @param claimPermissions      拒绝授权的权限
         * @param claimNoAskPermissions 禁止提醒的权限
         */
        void onDenied(List<String> claimPermissions, List<String> claimNoAskPermissions);
    }

    /**
     * 权限请求回调适配器
     */
    public static abstract class PermissionCallbackAdapter implements PermissionCallback2 {

        /**
         * 请求过于频繁时回调
         */
        public abstract void onTooFrequent(String message);

    }

    /**
     * 权限请求发起
     *
     * @param activity          Activity
     * @param callback          回调
     * @param permissions       请求的所有权限
     * @param rationaleFirst    被拒绝后是否总是提示去系统设置授权
     * @param rationaleOnDenied 是否仅在有禁止提醒的权限时提示去系统设置授权
     * @param checkTimeLimit    是否对部分权限限制一天内只请求一次
     */
    public static void requestPermissions(FragmentActivity activity, PermissionCallback2 callback,
                                          boolean rationaleFirst, boolean rationaleOnDenied, boolean checkTimeLimit, String... permissions) {
        // Null or empty input returns without calling back at all.
        if (activity == null || permissions == null) {
            return;
        }
        if (permissions.length == 0) {
            return;
        }
        // 时间限制 1 秒内不允许连续触发权限申请
        if (System.currentTimeMillis() - lastRequestTime < 1000) {
            // A call within 1000 ms of the last accepted one is dropped, and only a
            // PermissionCallbackAdapter hears of it through onTooFrequent. Example: after a call
            // accepted at 5000 ms, a call at 5600 is dropped, lastRequestTime stays 5000, and a
            // call at 6001 goes through.
            if (callback != null) {
                if (callback instanceof PermissionCallbackAdapter) {
                    ((PermissionCallbackAdapter) callback).onTooFrequent("request too fast!");
                }
            }
        } else {
            // The time is recorded only for accepted calls, so dropped calls never extend the
            // window.
            lastRequestTime = System.currentTimeMillis();
            new PermissionFlow(activity, callback, rationaleFirst, rationaleOnDenied, checkTimeLimit).request(permissions);
        }
    }

    /**
     * 请求所有权限
     *
     * @param activity          Activity
     * @param callback          回调
     * @param permissions       请求的所有权限
     * @param rationaleFirst    被拒绝后是否总是提示去系统设置授权
     * @param rationaleOnDenied 是否仅在有禁止提醒的权限时提示去系统设置授权
     */
    public static void requestPermissionsWithRationale(FragmentActivity activity,
                                                       PermissionCallback2 callback, boolean rationaleFirst, boolean rationaleOnDenied, String... permissions) {
        requestPermissions(activity, callback, rationaleFirst, rationaleOnDenied, false, permissions);
    }

    /**
     * 简化方法,适用于大多数场景
     */
    public static void requestPermissionsSimple(FragmentActivity activity, PermissionCallback2 callback, String... permissions) {
        // Flags false and true mean the settings dialog appears only when some permission is
        // marked no-reminder, and no time limit applies.
        requestPermissionsWithRationale(activity, callback, false, true, permissions);
    }

    private static long lastRequestTime = 0;
}

/*
 * Sets aside permissions that were asked for within the last day, using timestamps saved through
 * MmkvHelper under one record name and keyed by permission. Only READ_PHONE_STATE is checked;
 * every other permission passes through. A permission that passes has the current time saved, so
 * calling filterByTime counts as a request.
 */
package com.gardenor.raccoon.common.permission;

import android.Manifest;
import android.text.TextUtils;

import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限时间管理
 * 用来
 * 1、标记需要根据时间控制权限的类型
 * 2、在一天之内已请求过的此类权限不再重复请求
 */
public class PermissionTimeHelper {

    private static final String TAG = "PermissionTimeHelper";
    private static final String TIME_RECORD = "raccoon_permission_time_record";
    private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;

    private static void denyByTime(String permission, List<String> claimDenyPermissions) {
        // With no record, the default of 0 makes passedTime the whole current time, far over a
        // day, so the first check passes and saves now. Example: saved at time t, a check at t + 5
        // h is under 24 h and is set aside without updating the record.
        long accessTime = MmkvHelper.getLong2(TIME_RECORD, permission, 0L);
        long passedTime = System.currentTimeMillis() - accessTime;
        // 一天之内已经请求过该权限，本次不再请求
        if (passedTime < ONE_DAY_MILLIS) {
            RaccoonLog.warnTagged(TAG, "permission deny by time:" + permission);
            claimDenyPermissions.add(permission);
        } else {
            // 记录当前时间，用于下次请求这个权限时比较
            MmkvHelper.putLong2(TIME_RECORD, permission, System.currentTimeMillis());
        }
    }

    public static List<String> filterByTime(List<String> permissions) {
        List<String> denyPermissions = new ArrayList<>();
        if (permissions != null && !permissions.isEmpty()) {
            for (String permission : permissions) {
                if (TextUtils.isEmpty(permission)) {
                    continue;
                }
                switch (permission) {
                    case Manifest.permission.READ_PHONE_STATE:
                        denyByTime(permission, denyPermissions);
                        break;
                    default:
                        break;
                }
            }
        }
        return denyPermissions;
    }
}

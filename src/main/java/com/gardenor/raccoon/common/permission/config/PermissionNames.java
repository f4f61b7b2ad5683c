/*
 * Maps Android permission strings to a group key and builds localized texts from it through
 * ResourceUtil: display name, title and reason. It also offers ready-made arrays of
 * often-requested permissions. Each text lookup first resolves the group with groupOf, then
 * appends it to a fixed resource-key prefix. For an unknown permission, title and reason fall back
 * to the "default" suffix, while the name falls back to the permission string itself.
 */
package com.gardenor.raccoon.common.permission.config;

import android.Manifest;

import com.gardenor.basiclib.util.ResourceUtil;

/**
 * 权限分组：权限的显示名称、说明标题、申请理由，以及常用的权限组
 */
public final class PermissionNames {
    /**
     * Only static members, so instances are blocked.
     */
    private PermissionNames() {
    }

    public static String[] getAudioPermissions() {
        // Builds a new array on each call, so a caller may change it without affecting others.
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getAudio() {
        return getAudioPermissions();
    }

    public static String[] recordAudio() {
        return getAudioPermissions();
    }

    /** 录音并保存录音文件 */
    public static String[] getVoicePermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** 权限所属的分组，不认识的权限原样返回分组名 */
    private static String groupOf(String permission) {
        // A null permission yields an empty group, not null, so the three lookups still read a
        // resource with nothing after the key prefix.
        if (permission == null) {
            return "";
        }
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "camera";
            case Manifest.permission.RECORD_AUDIO:
                return "microphone";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
            case Manifest.permission.READ_MEDIA_AUDIO:
                return "storage";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "location";
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return "calendar";
            case Manifest.permission.READ_PHONE_STATE:
                return "phone";
            case Manifest.permission.BLUETOOTH_CONNECT:
            case Manifest.permission.BLUETOOTH_SCAN:
                return "bluetooth";
            case Manifest.permission.POST_NOTIFICATIONS:
                return "notification";
            default:
                // Any permission not listed returns null, which is what the three callers test to
                // choose their fallback.
                return null;
        }
    }

    /** 显示名称；已是显示名称或不认识的权限原样返回 */
    public static String getPermissionName(String permission) {
        String group = groupOf(permission);
        // Example: CAMERA gives group "camera" and the key "raccoon_permission_name_camera"; an
        // unlisted permission is returned as it was given.
        return group == null ? permission : ResourceUtil.getLocalizedString("raccoon_permission_name_" + group);
    }

    public static String getPermissionTitle(String permission) {
        String group = groupOf(permission);
        return ResourceUtil.getLocalizedString("raccoon_permission_title_" + (group == null ? "default" : group));
    }

    public static String getPermissionReason(String permission) {
        String group = groupOf(permission);
        return ResourceUtil.getLocalizedString("raccoon_permission_reason_" + (group == null ? "default" : group));
    }
}

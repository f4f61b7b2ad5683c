/*
 * Builds and shows the dialog that names which permissions were refused, and opens the system
 * details page for this app. The message lists each distinct friendly name from both lists, joined
 * with "、", and the dialog's buttons go straight to the caller's listener.
 */
package com.gardenor.raccoon.common.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.DialogManager;
import com.gardenor.raccoon.common.permission.config.PermissionNames;

import java.util.ArrayList;
import java.util.List;

import textutils.TextHelper;

/**
 * 权限弹窗帮助类
 * 专门处理权限被拒绝时的引导弹窗和系统设置跳转
 */
public class PermissionDialogHelper {


    /**
     * 显示权限被拒绝提示弹窗
     *
     * @param activity         Activity实例
     * @param deniedPermissions 被拒绝的权限
     * @param noReminderPerms  禁止提醒的权限
     */
    public static void showDeniedDialog(Activity activity, List<String> deniedPermissions, List<String> noReminderPerms, final BaseDialog.LeftRightListener listener) {
        // A null activity shows nothing, and the listener is never called.
        if (activity == null) {
            return;
        }

        String message = buildDeniedMessage(deniedPermissions, noReminderPerms);

        DialogManager.getInstance().showTwoButtonPrompt(activity, TextHelper.getLocalizedText("common_pb_permission_denied"),
                message,
                TextHelper.getLocalizedText("common_cancel"),
                TextHelper.getLocalizedText("common_sure"),
                listener
        );
    }

    /**
     * 构建权限拒绝的提示消息
     */
    private static String buildDeniedMessage(List<String> deniedPermissions, List<String> noReminderPerms) {
        // Names are merged in order, denied first, and a name already present is skipped, so two
        // permissions sharing one friendly name appear once.
        List<String> categoriesToShow = new ArrayList<>();
        if (deniedPermissions != null) {
            for (String category : deniedPermissions) {
                String friendlyName = PermissionNames.getPermissionName(category);
                if (!categoriesToShow.contains(friendlyName)) {
                    categoriesToShow.add(friendlyName);
                }
            }
        }
        if (noReminderPerms != null) {
            for (String category : noReminderPerms) {
                String friendlyName = PermissionNames.getPermissionName(category);
                if (!categoriesToShow.contains(friendlyName)) {
                    categoriesToShow.add(friendlyName);
                }
            }
        }

        StringBuilder infoBuilder = new StringBuilder();
        for (String name : categoriesToShow) {
            infoBuilder.append(PermissionNames.getPermissionName(name)).append("、");
        }
        // Drops the "、" left after the last name; with no names at all, the list part of the
        // message is empty.
        if (infoBuilder.length() > 0) {
            infoBuilder.setLength(infoBuilder.length() - 1);
        }

        return "请到\"设置-应用-" + TextHelper.getLocalizedText("app_name") + "\"中打开" + infoBuilder + "权限";
    }

    /**
     * 跳转到系统应用设置页面
     * @param activity   Activity实例
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) return;

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's own package.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}

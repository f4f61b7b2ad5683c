/*
 * Shows the dialog explaining why permissions are needed before they are requested, and reports
 * the user's choice through RationaleCallback. Permissions are grouped by
 * PermissionNames.getPermissionName so each category shows once. A single category gets its own
 * title and reason as plain text, while several get a generic title and a bulleted list built as
 * styled text.
 */
package com.gardenor.raccoon.common.permission;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;

import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.dialog.NewAddressDialog;
import com.gardenor.raccoon.common.permission.config.PermissionNames;

import java.util.ArrayList;
import java.util.List;

import textutils.TextHelper;

/**
 * 权限说明展示逻辑
 * <p>
 * 负责在请求权限前，根据需要向用户展示权限用途说明
 */
public class PermissionRationale {

    /**
     * 权限说明弹窗回调
     */
    public interface RationaleCallback {
        /**
         * 说明弹窗 - 不允许
         */
        void onRefuse();

        /**
         * 说明弹窗 - 同意并授权
         */
        void onAllow();
    }

    /**
     * 显示权限说明弹窗
     *
     * @param activity               Activity
     * @param rationalePermissions 需要展示的权限
     */
    public void showRationale(Activity activity, String[] rationalePermissions, final RationaleCallback callback) {
        // The loop keeps first-seen order, and the input array must be non-null because it is
        // iterated directly.
        List<String> rationaleCategories = new ArrayList<>();
        // 解析需要展示的权限
        for (String permission : rationalePermissions) {
            String category = PermissionNames.getPermissionName(permission);
            if (!rationaleCategories.contains(category)) {
                rationaleCategories.add(category);
            }
        }

        String title;
        String message = "";
        SpannableStringBuilder spannableString = null;
        String appName = ResourceUtil.getLocalizedString("app_name");
        // The test counts categories, not permissions, so two permissions in one category still
        // take this branch, with title and reason taken from rationalePermissions[0] alone.
        if (rationaleCategories.size() == 1) {
            // 只有一个权限需要说明
            String permission = rationalePermissions[0];
            // 如果只有一个权限，直接弹出单个权限的reason
            title = PermissionNames.getPermissionTitle(permission);
            String reason = PermissionNames.getPermissionReason(permission);
            message = "\"" + appName + "\"" + reason;
        } else {
            // 申请多个权限时，向用户说明
            title = TextHelper.getLocalizedText("common_pb_permission_grant");
            // In this branch message stays "", and the visible text is built in spannableString
            // instead.
            String prefix = TextHelper.getLocalizedText("common_pb_for_better_experience") + "\"" + appName + TextHelper.getLocalizedText("common_pb_will");
            spannableString = new SpannableStringBuilder(prefix);
            for (String category : rationaleCategories) {
                spannableString.append("\n");
                // start is read after the newline, so the bold span covers only the bullet from
                // start to start + 1; with SPAN_INCLUSIVE_EXCLUSIVE, the text appended after it
                // stays regular.
                int start = spannableString.length();
                spannableString.append("•");
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.append(" " + TextHelper.getLocalizedText("common_pb_visit") + category + TextHelper.getLocalizedText("common_pb_permission"));
            }
        }

        showRationaleDialog(activity, title, message, spannableString, callback);
    }

    /**
     * 显示权限说明弹窗
     *
     * @param activity Activity
     * @param title    标题
     * @param message  消息内容
     * @param callback 回调
     */
    private void showRationaleDialog(Activity activity, String title, String message, SpannableStringBuilder spannableMessage, final RationaleCallback callback) {
        // The right button is Allow and calls onAllow, and the left is Refuse and calls onRefuse;
        // with a null callback, neither button does anything here.
        NewAddressDialog dialog = new NewAddressDialog(activity,
                title,
                message,
                TextHelper.getLocalizedText("common_refuse"),
                TextHelper.getLocalizedText("common_allow"),
                new BaseDialog.LeftRightListener() {
                    @Override
                    public void onRight() {
                        if (callback != null) {
                            callback.onAllow();
                        }
                    }

                    @Override
                    public void onLeft() {
                        if (callback != null) {
                            callback.onRefuse();
                        }
                    }
                }
        );
        dialog.configure(false, false);
        dialog.setMessageGravity(Gravity.START);
        // The styled message is applied only when one was built, that is, when there are several
        // categories.
        if (spannableMessage != null) {
            dialog.setSpannableMessage(spannableMessage);
        }
        dialog.show();
    }
}

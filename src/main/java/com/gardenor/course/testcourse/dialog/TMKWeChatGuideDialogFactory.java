/*
 * Decides whether a guide dialog should exist for a placement and builds it; the caller must still
 * show it. It returns null when the bean or its position is missing, when the network is down,
 * when the placement's URL is empty, when GlobalParams.lastPage is non-empty, or when a once-only
 * placement was already shown. TYPE_BESPOKE and TYPE_HOME_INIT are once-only: their SpUtil flag is
 * written when the dialog is actually shown. TYPE_HOME_BOTTOM and TYPE_HOME_EXP have no flag and
 * may appear repeatedly.
 */
package com.gardenor.course.testcourse.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.gardenor.appstub.course.bean.TMKWeChatBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.util.ResourceUtil;

public class TMKWeChatGuideDialogFactory {
    private Activity activity;
    private TMKWeChatBean bean;

    public TMKWeChatGuideDialogFactory(Activity activity, TMKWeChatBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    /**
     * Each type picks its own URL and page id from bean.position; for example TYPE_HOME_EXP uses
     * reserveBtnUrl and reserveBtnPageId and never reads a stored flag.
     */
    public TMKWeChatGuideDialog createDialog(TMKWeChatGuideDialog.TMKWeChatGuideDialogType type) {
        TMKWeChatGuideDialog dialog = null;
        String sharedPrefsKey = null;
        boolean isPageDisplayed = false;
        String url = "";
        String pageId = null;

        if (bean == null || bean.position == null) {
            return null;
        }

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            // Only the bottom and exp placements tell the user about the missing network; the
            // others return null silently.
            if (type == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM
                    || type == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP) {
                PromptManager.showToast(activity, ResourceUtil.getLocalizedString("net_error_click_again"));
            }
            return null;
        }

        if (type == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_BESPOKE) {
            sharedPrefsKey = "hasShowTMKBesPoke";
            isPageDisplayed = SpUtil.getBoolean(sharedPrefsKey);
            url = bean.position.reserveUrl;
            pageId = bean.position.reservePageId;
        } else if (type == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_BOTTOM) {
            url = bean.position.bottomUrl;
            pageId = bean.position.bottomPageId;
        } else if (type == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_EXP) {
            url = bean.position.reserveBtnUrl;
            pageId = bean.position.reserveBtnPageId;
        } else if (type == TMKWeChatGuideDialog.TMKWeChatGuideDialogType.TYPE_HOME_INIT) {
            url = bean.position.indexUrl;
            pageId = bean.position.indexPageId;
            sharedPrefsKey = "hasShowTMKHome";
            isPageDisplayed = SpUtil.getBoolean(sharedPrefsKey);
        }

        // All three conditions must hold; an empty or null URL gives no dialog even when nothing
        // was shown before.
        if (!isPageDisplayed && TextUtils.isEmpty(GlobalParams.lastPage) && !TextUtils.isEmpty(url)) {
            dialog = new TMKWeChatGuideDialog(activity, url, bean, pageId, type);
            final String key = sharedPrefsKey;
            // The flag is set on show rather than on creation, so a dialog that is built but never
            // shown does not use up the once-only display.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // The key stays null for the bottom and exp types, so nothing is stored for
                    // them.
                    if (!TextUtils.isEmpty(key)) {
                        SpUtil.put(key, Boolean.TRUE);
                    }
                }
            });
        }

        return dialog;
    }
}

/*
 * Static entry points that start account-related screens. Each one builds an Intent or parameter
 * object from its arguments and hands it to the platform or to PageRouterUtil. No state is kept
 * between calls, and every method works from the given Context or Activity alone.
 */
package com.gardenor.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.gardenor.account.download.ui.DownloadActivity;
import com.gardenor.account.download.ui.DownloadTaskDetailActivity;
import com.gardenor.account.giftbag.GiftBagActivity;
import com.gardenor.account.cyvenix.main.CyveNixActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;

public class AccountRouter {
    /**
     * 二级页面跳转H5
     * @param act
     * @param url
     */
    public static void openWebPage(Activity act, String url){
        // An empty or null url is ignored silently, so no page opens and no error is reported.
        if (!TextUtils.isEmpty(url)){
            H5Params h5Params = new H5Params();
            h5Params.url = url;
            h5Params.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(act,h5Params);
        }
    }

    /**
     * 进入下载中心
     *
     * @param context
     */
    public static void openDownloadPage(Context context) {
        Intent intent = new Intent(context, DownloadActivity.class);
        // The extra keyed userId is filled from GlobalParams.lastMessage as it stands at the
        // moment this runs.
        intent.putExtra("userId", GlobalParams.lastMessage);
        context.startActivity(intent);
    }

    /**
     * 进入下载管理详情
     *
     * @param path
     * @param coverUrl
     * @param title
     * @param giftId
     * @param context
     */
    public static void openDownloadDetail(String path, String coverUrl, String title, String giftId, Context context) {
        Intent intent = new Intent(context, DownloadTaskDetailActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("coverUrl", coverUrl);
        intent.putExtra("title", title);
        // The key is lower-case giftid, unlike the parameter name, so the receiving screen must
        // read that exact key.
        intent.putExtra("giftid", giftId);
        context.startActivity(intent);
    }

    /**
     * 进入礼包列表
     *
     * @param context
     */
    public static void openGiftBag(Context context) {
        context.startActivity(new Intent(context, GiftBagActivity.class));
    }

    /**
     * 打开礼品包页面
     *
     * @param context
     * @param pkgTitle
     */
    public static void openCyveNix(Context context, String pkgTitle) {
        Intent intent = new Intent(context, CyveNixActivity.class);
        // The package title travels under the key title, the same key openDownloadDetail uses for
        // its title.
        intent.putExtra("title", pkgTitle);
        context.startActivity(intent);
    }

}

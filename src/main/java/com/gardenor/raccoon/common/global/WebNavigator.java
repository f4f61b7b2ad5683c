/*
 * Opens web and native screens. Most methods route through ARouter by path and pass any H5Params
 * under the key_params extra. openGame instead builds a game address with user, token, scoring and
 * position query parameters, then starts WebGamesActivity directly with an Intent under the same
 * key. openUrl wraps a bare address in H5Params for openBaseWebView.
 */
package com.gardenor.raccoon.common.global;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.raccoon.common.bean.GameBean;
import com.gardenor.raccoon.common.bean.GlobalConfigBean;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.UrlBuilder;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.coursedetail.ui.webgames.WebGamesActivity;

import config.ConfigManager;
import readmode.ReadModeConfig;

/**
 * Web 页面跳转
 */
public class WebNavigator {

    /**
     * 打开 WebGame 页面
     */
    public static void openWebGame(Context context, H5Params params) {
        ARouter.getInstance()
                .build("/common/WebGameActivity")
                .withSerializable("key_params", params)
                .navigation(context);
    }

    public static void openEntrance(){
        ARouter.getInstance()
                .build("/expand/entrance/activity")
                .navigation();
    }

    public static void openMyWorks(){
        ARouter.getInstance()
                .build("/my/myWorks")
                .navigation();
    }

    /**
     * 游戏跳转
     */
    public static void openGame(Context context, GameBean game) {
        // A null game is ignored without any message.
        if(game == null)
            return;
        GlobalConfigBean config = ConfigManager.getGlobalConfig();
        // Default score band. If the reading rules have maxScore values 59 and 89, score_min
        // becomes 59 and score_max 89; with fewer than two rules these defaults stay.
        int score_min = 20;
        int score_max = 79;
        if(config.evaluateRules!=null && config.evaluateRules.reading != null && config.evaluateRules.reading.size()>1){
            score_min = config.evaluateRules.reading.get(0).maxScore;
            score_max = config.evaluateRules.reading.get(1).maxScore;
        }
        H5Params h5Params = new H5Params();
        String showModel;
        String showMode = ReadModeConfig.getInstance().getEvaluateMode();
        // Only the exact string STAR maps to mode 2; any other value, including null, maps to 1.
        if (TextUtils.equals(showMode, "STAR")) {
            // STAR -> "2"
            showModel = "2";
        } else {
            // 其他 -> "1"
            showModel = "1";
        }
        RaccoonLog.warnTagged("webview","评分模式showModel:::" +showModel);

        UrlBuilder urlBuilder = new UrlBuilder(game.gameUrl);
        urlBuilder.addParam("appkey", AppGlobals.appKey);
        urlBuilder.addParam("phoneType", AppGlobals.getPlatformKey());
        urlBuilder.addParam("version", AppGlobals.getVersionName());
        // Token, user id and version are read at launch, so the page receives the values current
        // at that moment.
        urlBuilder.addParam("talk_token", AppGlobals.getTalkToken());
        urlBuilder.addParam("user_id", AppGlobals.getUserId());
        urlBuilder.addParam("course_package_id", game.packageId);
        urlBuilder.addParam("game_id", game.gameId);
        urlBuilder.addParam("showMode", showModel);
        urlBuilder.addParam("score_min",""+score_min);
        urlBuilder.addParam("score_max",""+score_max);
        urlBuilder.addParam("item_position", game.positionId);
        urlBuilder.addParam("level_id", game.levelId);
        String url = urlBuilder.build();

        h5Params.url = url;
        // Among these methods, initAI is set only here; openUrl and the routed pages leave it at
        // its default.
        h5Params.initAI = true;
        // Started by explicit Intent rather than ARouter, but under the same key_params extra name
        // that the routed screens use.
        Intent webGameIntent = new Intent(context, WebGamesActivity.class);
        webGameIntent.putExtra("key_params", h5Params);
        context.startActivity(webGameIntent);
    }

    /**
     * 打开基础 WebView
     */
    public static void openBaseWebView(Context context, H5Params params) {
        ARouter.getInstance()
                .build("/common/BaseWebView")
                .withSerializable("key_params", params)
                .navigation(context);
    }

    public static void openUrl(Context context, String url){
        // Only url is set; every other H5Params field keeps its default.
        H5Params params = new H5Params();
        params.url = url;
        openBaseWebView(context,params);
    }
}

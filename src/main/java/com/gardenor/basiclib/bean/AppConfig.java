/*
 * Keeps app-level switches in two places. Class-setting toggles are read and written straight
 * through SpUtil under fixed keys. create builds a single static AppConfig from a server config
 * object, holding the rotation mode and the Google Play link. Until create succeeds,
 * getGooglePlayMarket returns the built-in link.
 */
package com.gardenor.basiclib.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtil;

import org.json.JSONObject;

/**
 * *
 * 应用配置，用来存读取控制前台是否横竖屏的字段
 */
public class AppConfig {
    private final static String KEY_CLASS_CONFIG_AUTO_ROTATION_CAMERA_SWITCH = "auto_rotation_camera_switch";
    // Google Play应用市场的key
    private final static String KEY_GOOGLE_PLAY_MARKET = "google_play_market";

    public static final String KEY_APP_CONFIG = "AppConfig";

    /**
     * Set only by create; it stays null until a config with an AppConfig object arrives and is
     * replaced on each such call.
     */
    private static AppConfig mAppConfig;
    public static final String KEY_CLASS_SETTING_SWITCH = "KEY_CLASS_SETTING_SWITCH"; // 课堂视频显示打开状态
    public static final String KEY_CLASS_SETTING_CAMERA_SWITCH = "KEY_CLASS_SETTING_CAMERA_SWITCH";
    public static final String KEY_CLASS_SETTING_H5_AUDIO_SWITCH = "KEY_CLASS_SETTING_H5_AUDIO_SWITCH";
    public static boolean getClassSettingSwitch() {
        return SpUtil.getBoolean(KEY_CLASS_SETTING_SWITCH);
    }
    public static void setClassSettingSwitch(boolean state) {
        SpUtil.putBoolean(KEY_CLASS_SETTING_SWITCH, state);
    }

    public static boolean getAutoRotationCameraSwitch() {
        return true;
    }
    public static void setAutoRotationCameraSwitch(boolean state) {
        SpUtil.putBoolean(KEY_CLASS_SETTING_CAMERA_SWITCH, state);
    }
    public static boolean getH5AudioSwitch() {
        return SpUtil.getBoolean(KEY_CLASS_SETTING_H5_AUDIO_SWITCH);
    }
    public static void setH5AudioSwitch(boolean state) {
        SpUtil.putBoolean(KEY_CLASS_SETTING_H5_AUDIO_SWITCH, state);
    }


    // 默认前台自适应屏幕 0:自适应 1:强制旋转 当前先默认自适应
    private int mAutoRotationCameraSwitch = 0;
    public static final int MSG_VIDEO_ROTATION_TIME = 60 * 1000;

    /**
     * 屏幕旋转的角度
     */
    public static final int SCREEN_ORIENTATION_LANDSCAPE = 4113; // 横屏
    public static final int SCREEN_ORIENTATION_PORTRAIT = 4112;  // 竖屏

    // 默认Google Play应用市场地址
    private static final String GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=com.gardenor.international";
    private String mGooglePlayMarket = GOOGLE_PLAY;

    public static String getGooglePlayMarket() {
        // Falls back to GOOGLE_PLAY when no config has been parsed, or when the server sent an
        // empty google_play_market value.
        if (mAppConfig != null && !TextUtils.isEmpty(mAppConfig.mGooglePlayMarket)) return mAppConfig.mGooglePlayMarket;
        return GOOGLE_PLAY;
    }

    /**
     * A null argument throws NullPointerException. When the AppConfig key is missing or not an
     * object, create returns null and leaves any earlier mAppConfig in place.
     */
    public static AppConfig create(JSONObject mConfigJsonObject) {
        JSONObject json = mConfigJsonObject.optJSONObject(KEY_APP_CONFIG);
        if (json == null) return null;
        try {
            // The new instance replaces the static one before its fields are read; a missing
            // rotation key gives 0.
            mAppConfig = new AppConfig();
            mAppConfig.mAutoRotationCameraSwitch = json.optInt(KEY_CLASS_CONFIG_AUTO_ROTATION_CAMERA_SWITCH, 0);
            // 获取Google Play应用市场地址
            mAppConfig.mGooglePlayMarket = json.optString(KEY_GOOGLE_PLAY_MARKET, GOOGLE_PLAY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAppConfig;
    }
}

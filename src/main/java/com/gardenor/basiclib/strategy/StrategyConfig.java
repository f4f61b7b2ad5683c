/*
 * Keeps a process-wide store of server strategy values fetched from the config endpoint.
 * fetchConfig sends the request, and its success callback hands the body to parseConfig.
 * parseConfig copies selected parts of the config object into a synchronized string map and builds
 * the typed VoiceScore, WeakNetPrompt and KeyFilter objects. Readers such as getStrategyValue,
 * isShowStuVideo and getHandsUpTimeout query that map, and until a response has been parsed they
 * see null or their fallback values. The type code list is built lazily by getTypeBytes and
 * emptied by refreshAgoraUsable, which must run first for the Agora decision to show in the list.
 */
package com.gardenor.basiclib.strategy;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.network.HttpClientManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.callback.StringCallback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class StrategyConfig {
    private static final String TAG = "GKQE";
    /**
     * Lazily filled by getTypeBytes and emptied by refreshAgoraUsable so that the next call
     * rebuilds it.
     */
    private final List<Byte> typeCodes = new ArrayList<>();
    /**
     * String values keyed by the KEY_ constants, written by parseConfig, refreshAgoraUsable and
     * putStrategy; keys absent from a response keep whatever an earlier parse or put left.
     */
    private final Map<String, String> cache = Collections.synchronizedMap(new HashMap<>());
    static final String KEY_APP_INTELLIGENT = "app_intelligent";
    private static final String CONFIG_PATH = "/User/getGKConfig";
    public static final String KEY_IS_DEVICE_SUPPORT_H5_CLASS = "isDeviceSupportH5Class";

    public static final String KEY_SUBSTITUTE_SWITCH = "substitute_switch";

    public static final String KEY_SUBSTITUTE_TIMEOUT = "substitute_timeout";

    public static final String KEY_SUBSTITUTE_ALLOW_DEFAULT = "substitute_allow_default";

    private VoiceScoreConfig voiceScore;
    private WeakNetPromptConfig weakNetPrompt;
    private KeyFilterConfig keyFilter;
    // 是否展示学生视频功能
    private static final String KEY_IS_SHOW_STU_VIDEO = "is_show_stu_video";

    // 举手超时时间
    private static final String KEY_HANDS_UP_TIMEOUT = "hands_up_timeout";

    private static final String KEY_AGORA_CONFIG = "AGORA_CONFIG";
    private static final String KEY_CAN_USE_AGORA = "CAN_USE_AGORA";

    private StrategyConfig() {

    }

    public static StrategyConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static final StrategyConfig INSTANCE = new StrategyConfig();

        static StrategyConfig getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Accepts only responses whose code is 1 and that contain res.config; anything else is
     * ignored, and a JSON error is logged rather than thrown, leaving earlier values in place.
     */
    private void parseConfig(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            int code = jsonObject.optInt("code", -1);
            if (code == 1) {
                JSONObject resJsonObject = jsonObject.optJSONObject("res");
                if (resJsonObject != null) {
                    JSONObject configJsonObject = resJsonObject.optJSONObject("config");
                    if (configJsonObject != null) {
                        JSONObject intelligentJsonObject = configJsonObject.optJSONObject(KEY_APP_INTELLIGENT);
                        if (intelligentJsonObject != null) {
                            String intelligentStr = intelligentJsonObject.toString();
                            cache.put(KEY_APP_INTELLIGENT, intelligentStr);
                        }
                        // 是否支持我们的h5课堂
                        String supportH5Class = configJsonObject.optString(KEY_IS_DEVICE_SUPPORT_H5_CLASS, "0");
                        if (TextUtils.isEmpty(supportH5Class)) {
                            supportH5Class = "0";
                        }
                        cache.put(KEY_IS_DEVICE_SUPPORT_H5_CLASS, supportH5Class);

                        // 获取补位开关
                        JSONObject substituteObject = configJsonObject.optJSONObject("substitute");
                        // These defaults apply per field only when the substitute object exists:
                        // switch 1, timeout 60, allowDefault 0.
                        if (substituteObject != null) {
                            cache.put(KEY_SUBSTITUTE_SWITCH, substituteObject.optString("switch", "1"));
                            cache.put(KEY_SUBSTITUTE_TIMEOUT, substituteObject.optString("timeout", "60"));
                            cache.put(KEY_SUBSTITUTE_ALLOW_DEFAULT, substituteObject.optString("allowDefault", "0"));
                        }

                        // 声网配置
                        String agoraConfig = configJsonObject.optString("AgoraConfig");
                        if (!TextUtils.isEmpty(agoraConfig)) {
                            cache.put(KEY_AGORA_CONFIG, agoraConfig);
                        }

                        // 学生视频配置
                        JSONObject largerClassObject = configJsonObject.optJSONObject("LargerClass");
                        if (largerClassObject != null) {
                            // A missing is_show_stu_video is stored as an empty string, which
                            // isShowStuVideo reads as false.
                            cache.put(KEY_IS_SHOW_STU_VIDEO, largerClassObject.optString(KEY_IS_SHOW_STU_VIDEO));
                            cache.put(KEY_HANDS_UP_TIMEOUT, largerClassObject.optString(KEY_HANDS_UP_TIMEOUT, "10"));
                        }

                        // Each fromJson returns defaults for a missing or empty section, so these
                        // fields are non-null after any parse that reaches here.
                        AppConfig.create(configJsonObject);
                        voiceScore = VoiceScoreConfig.fromJson(configJsonObject.optJSONObject("app_voicescore_config_android"));
                        weakNetPrompt = WeakNetPromptConfig.fromJson(configJsonObject.optJSONObject("WeakNetPrompt"));
                        keyFilter = KeyFilterConfig.fromJson(configJsonObject.optJSONObject("KeyFilter_For_Common"));

                    }
                }
            }
        } catch (Exception e) {
            LogUtil.log(TAG, "response json error " + e.getMessage());
        }
    }

    public boolean isShowStuVideo() {
        return TextUtils.equals(cache.get(KEY_IS_SHOW_STU_VIDEO), "1");
    }

    /**
     * Debuggable builds may replace the list with DebugConfig.parseSdkIds when it yields at least
     * one id. Otherwise the cached list is built once: [12, 8] when canUseAgora is true, else [8].
     */
    public byte[] getTypeBytes() {
        boolean isDebug = AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext());
        if (isDebug) {
            List<Byte> customTypes = DebugConfig.parseSdkIds();
            if (customTypes != null && customTypes.size() > 0) {
                return CollectionUtils.toByteArray(customTypes);
            }
        }
        // The Agora flag is read only while the list is empty, so a later change to the flag needs
        // refreshAgoraUsable to clear the list.
        if (typeCodes.size() <= 0) {
            if (this.canUseAgora()) {
                typeCodes.add((byte) 12);
            }
            // 默认类型
            typeCodes.add((byte) 8);
        }
        return CollectionUtils.toByteArray(typeCodes);
    }

    public boolean canUseAgora() {
        return TextUtils.equals(cache.get(KEY_CAN_USE_AGORA), "1");
    }

    public KeyFilterConfig getKeyFilter() {
        return keyFilter;
    }

    /**
     * Returns "" for an empty name and null for a name never stored.
     */
    @Nullable
    public String getStrategyValue(@NotNull String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return cache.get(name);
    }

    public VoiceScoreConfig getVoiceScore() {
        return voiceScore;
    }

    public WeakNetPromptConfig getWeakNetPrompt() {
        return weakNetPrompt;
    }

    /**
     * Falls back to 10 when the value is absent or empty; otherwise parses it as a decimal int.
     */
    public int getHandsUpTimeout() {
        String timeoutStr = cache.get(KEY_HANDS_UP_TIMEOUT);
        return timeoutStr != null && !timeoutStr.isEmpty() ? Integer.parseInt(timeoutStr) : 10;
    }

    /**
     * Does nothing unless GlobalParams.isSyncing is true. The request is asynchronous, so values
     * reach the cache only after onSuccessBiz runs.
     */
    public void fetchConfig() {
        if (!GlobalParams.isSyncing) {
            return;
        }
        // Builds the config_keys value "AgoraConfig,LargerClass,WeakNetPrompt,AppConfig";
        // parseConfig reads these sections plus the strategy keys app_voicescore_config_android
        // and KeyFilter_For_Common.
        StringBuilder sb = new StringBuilder();
        sb.append("AgoraConfig,");
        sb.append("LargerClass,");
        sb.append("WeakNetPrompt");
        sb.append(",").append("AppConfig");

        HttpClientManager.newParamRequest(ApiConfig.baseUrl + CONFIG_PATH)
                .param("config_keys", sb.toString())
                .param("userId", GlobalParams.lastMessage)
                .param("strategyKeys", "app_voicescore_config_android,KeyFilter_For_Common")
                .param("relId", GlobalParams.lastMessage)
                .param("is_buy", UserPrefs.isBuy() ? "1" : "0")
                // 用户职业：学生
                .param("user_occup", "2")
                .param("buildver", AppDeviceInfo.versionName)
                .param("type", "stu")
                .param("os", "Android")
                .param("region", "CN")
                .param("lang", "cN")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccessBiz(String resp) {
                        parseConfig(resp);
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        LogUtil.log(TAG, "GKQE 错误 resp:\n " + msg);

                    }
                });
    }

    /**
     * Stores the Agora decision for the class type as "1" or "0" and empties typeCodes, so the
     * next getTypeBytes call includes or drops code 12.
     */
    public void refreshAgoraUsable(int classTypeId) {
        String agoraConfigString = cache.get(KEY_AGORA_CONFIG);
        boolean canUseAgora = HybridRequestParams.isAgoraUsable(classTypeId, agoraConfigString);
        typeCodes.clear();

        if (canUseAgora) {
            cache.put(KEY_CAN_USE_AGORA, "1");
        } else {
            cache.put(KEY_CAN_USE_AGORA, "0");
        }
    }
    /**
     * Writes a value into the same cache that parseConfig fills; a later parse overwrites it for
     * the keys that parse handles.
     */
    public void putStrategy(@NotNull String stragegy, String value) {
        cache.put(stragegy, value);
    }

}

package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gardenor.raccoon.common.bean.GlobalConfigBean;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.JsonUtils;

/**
 * Keeps the picture books' global config (the JSON of GlobalConfigBean) in the app's preferences, so pages opened
 * later read the last config the server sent.
 */
public class ConfigManager {

    private static final String PRE = "global_config";
    private static final String KEY = "global_config_json";

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppGlobals.getContext().getSharedPreferences(PRE, Context.MODE_PRIVATE);
    }

    public void saveGlobalConfig(String json) {
        prefs().edit().putString(KEY, json).apply();
    }

    /** The last saved config, or null when none was saved. */
    public static GlobalConfigBean getGlobalConfig() {
        String json = prefs().getString(KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.getInstance().fromJsonClass(json, GlobalConfigBean.class);
    }
}

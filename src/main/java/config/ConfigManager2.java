package config;

import android.text.TextUtils;

import com.gardenor.raccoon.common.bean.GlobalConfigBean;
import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.JsonUtils;

/**
 * Keeps the picture books' global config (the JSON of GlobalConfigBean) in MMKV, so pages opened
 * later read the last config the server sent.
 */
public class ConfigManager2 {

    private static final String PRE = "global_config";
    private static final String KEY = "global_config_json";

    private static final ConfigManager2 INSTANCE = new ConfigManager2();

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public void saveGlobalConfig(String json) {
        MmkvHelper.putString2(PRE, KEY, json);
    }

    /** The last saved config, or null when none was saved. */
    public static GlobalConfigBean getGlobalConfig() {
        String json = MmkvHelper.getString2(PRE, KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JsonUtils.getInstance().fromJsonClass(json, GlobalConfigBean.class);
    }
}

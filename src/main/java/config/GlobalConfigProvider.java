package config;

import com.gardenor.raccoon.common.bean.GlobalConfigBean;

/**
 * The picture books' global config as pages read it: the last one the server sent
 * (ConfigManager), or an empty one before any came.
 */
public class GlobalConfigProvider {

    public static GlobalConfigBean getConfig() {
        GlobalConfigBean bean = ConfigManager.getGlobalConfig();
        return bean != null ? bean : new GlobalConfigBean();
    }
}

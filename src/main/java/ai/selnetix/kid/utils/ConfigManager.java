/*
 * Holds the app's runtime Config: a hard-coded fallback built when the class loads, and a cached
 * Observable that fetches the server config. That fetch starts on the first network signal other
 * than NO_NET and sends the app version name, the logged-in user's gkidno (0 when no login
 * response is held) and the build flavor. The first server result overwrites defaultConfig, so
 * code reading that field sees the fallback values until configSignal has been subscribed and has
 * emitted.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.Config;
import ai.selnetix.kid.data.LoginRsp;

import com.google.gson.Gson;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LogUtil;

import io.reactivex.Observable;

public class ConfigManager {
    private static String TAG = "ConfigManager";

    /**
     * Assigned before configSignal is built and reassigned by it later, so readers get whichever
     * value is current at the time they read it.
     */
    public static transient Config defaultConfig = getDefaultConfig();
    // Fetches the server config once a network is available, replaces the default config and caches the result
    public static transient Observable<Config> configSignal = NetworkChangeReceiver.networkSignal.filter(networkType -> {
        LogUtil.logFileOnly(TAG, "1");
        return networkType != NetworkChangeReceiver.NO_NET;
    }).flatMap(networkType -> {
        // getPackageInfo can throw a checked exception; RxJava lambdas may throw, so it would
        // arrive as onError, which cache() replays to every subscriber.
        String versionName = AppDeviceInfo.getAppContext().getPackageManager().getPackageInfo(AppDeviceInfo.getAppContext().getPackageName(), 0).versionName;
        LogUtil.logFileOnly(TAG, "2,"+versionName);
        LogUtil.logFileOnly(TAG, new Gson().toJson(networkType));
        LoginRsp loginData = NetworkApi.getInstance().getLoginRsp();
        return NetworkApi.getInstance().getConfig(versionName, loginData != null ? loginData.getUser().getGkidno() : 0, BuildConfigHelper.FLAVOR);
    }).take(1L).map(config -> {
        ConfigManager.defaultConfig = config;
        LogUtil.logFileOnly(TAG, "server config:" + new Gson().toJson(config));
        return config;
    }).cache();

    static Config getDefaultConfig() {
        Config config = new Config();
        Config.EvalConfigBean evalConfig = new Config.EvalConfigBean();
        config.eval_config = evalConfig;
        config.merge_your_talk = false;
        config.need_to_upgrade = false;
        evalConfig.norm_factor = 0.6;
        evalConfig.threshold_3 = 0.3;
        evalConfig.threshold_2 = 0.15;
        evalConfig.threshold_1 = 0.00001;
        evalConfig.use_norm = false;
        evalConfig.use_tune = false;
        evalConfig.vad_mode = 3;
        config.suggest_upgrade = false;
        config.link = "";
        LogUtil.logFileOnly(TAG, "default config:" + new Gson().toJson(config));
        return config;
    }
}

/*
 * Produces a SenseStrategy from one of two sources: the app_intelligent JSON cached by
 * StrategyConfig, or values saved with SenseStrategy.save. loadStrategy picks the source, and only
 * a debuggable build with a saved enable of 1 uses the saved values; every other case parses the
 * cached config. The cached config exists only after StrategyConfig has parsed a server response,
 * so calling earlier yields an all-zero strategy. Both paths scale device times below 1000 by
 * 1000.
 */
package com.gardenor.basiclib.strategy;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.json.JSONObject;

public class SenseStrategyLoader {

    /**
     * These strings are JSON field names in the app_intelligent object and also preference keys
     * used by SenseStrategy.save, so both uses rely on the exact spelling.
     */
    public static final String KEY_ENABLE = "enable";
    public static final String KEY_GET_DEVICE_COUNT = "getdervicecount";
    public static final String KEY_GET_DEVICE_TIME = "getdervicetime";
    public static final String KEY_SPEAK_WARNING = "speakwarning";
    public static final String KEY_MIC_WARNING = "micwarning";
    public static final String KEY_UPLOAD_LOSS_WARNING_RATE = "uploadpacketlosswarningrate";
    public static final String KEY_UPLOAD_LOSS_WARNING_TIMES = "uploadpacketlosswarningtimes";

    public static final String KEY_UPLOAD_NO_CONNECT_VALUE = "uploadpacketnoconnectvalue";// 上行无连接丢包数

    public static final String KEY_UPLOAD_NO_CONNECT_TIMES = "uploadpacketnoconnecttimes";// 上行无连接持续次数

    public static final String KEY_DOWNLOAD_LOSS_WARNING_RATE = "downloadpacketlosswarningrate";//下行丢包警告率
    public static final String KEY_DOWNLOAD_LOSS_WARNING_TIMES = "downloadpacketlosswarningtimes";// 下行丢包持续次数

    public static final String KEY_DOWNLOAD_NO_CONNECT_VALUE = "downloadpacketnoconnectvalue";// 下行无连接丢包数

    public static final String KEY_DOWNLOAD_NO_CONNECT_TIMES = "downloadpacketnoconnecttimes";// 下行无连接持续次数

    public static final String KEY_P2S_DELAY = "p2sdelay";// p2s 延迟
    public static final String KEY_P2S_DELAY_WARNING_TIMES = "p2sdelaywarningtimes";// p2s 延迟持续次数


    /**
     * Parses the cached app_intelligent JSON into a new strategy; missing keys read as 0 because
     * optInt is called without a default here.
     */
    public static SenseStrategy parseFromConfig() {
        SenseStrategy strategy = new SenseStrategy();
        // Any exception, such as no config cached yet or malformed JSON, is swallowed; fields
        // assigned before the failure keep their values and the rest stay 0.
        try {
            String config = StrategyConfig.getInstance().getStrategyValue(StrategyConfig.KEY_APP_INTELLIGENT);

            JSONObject object = new JSONObject(config);
            strategy.enable = object.optInt(SenseStrategyLoader.KEY_ENABLE);
            strategy.deviceCount = object.optInt(SenseStrategyLoader.KEY_GET_DEVICE_COUNT);
            strategy.deviceTime = object.optInt(SenseStrategyLoader.KEY_GET_DEVICE_TIME);
            // Values under 1000 are treated as seconds: 5 becomes 5000 ms, while 1500 stays 1500
            // ms. Zero stays 0.
            if (strategy.deviceTime < 1000) {
                strategy.deviceTime = strategy.deviceTime * 1000;
            }
            strategy.uploadLossRate = object.optInt(SenseStrategyLoader.KEY_UPLOAD_LOSS_WARNING_RATE);
            strategy.uploadLossTimes = object.optInt(SenseStrategyLoader.KEY_UPLOAD_LOSS_WARNING_TIMES);
            strategy.uploadNoConnectValue = object.optInt(SenseStrategyLoader.KEY_UPLOAD_NO_CONNECT_VALUE);
            strategy.uploadNoConnectTimes = object.optInt(SenseStrategyLoader.KEY_UPLOAD_NO_CONNECT_TIMES);
            strategy.downloadLossRate = object.optInt(SenseStrategyLoader.KEY_DOWNLOAD_LOSS_WARNING_RATE);
            strategy.downloadLossTimes = object.optInt(SenseStrategyLoader.KEY_DOWNLOAD_LOSS_WARNING_TIMES);
            strategy.downloadNoConnectValue = object.optInt(SenseStrategyLoader.KEY_DOWNLOAD_NO_CONNECT_VALUE);
            strategy.downloadNoConnectTimes = object.optInt(SenseStrategyLoader.KEY_DOWNLOAD_NO_CONNECT_TIMES);
            strategy.p2sDelay = object.optInt(SenseStrategyLoader.KEY_P2S_DELAY);
            strategy.p2sDelayWarningTimes = object.optInt(SenseStrategyLoader.KEY_P2S_DELAY_WARNING_TIMES);
        } catch (Exception e) {
        }
        return strategy;
    }

    /**
     * Returns a fresh strategy on each call; nothing is cached, so values saved via
     * SenseStrategy.save or newly fetched config take effect on the next call.
     */
    public static SenseStrategy loadStrategy() {
        SenseStrategy strategy;
        if (AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext())) {
            strategy = new SenseStrategy();
            // Saved values override the server config only when the saved enable flag is 1; each
            // readInt default applies to a key that was never saved.
            if (SenseStrategy.readInt(SenseStrategyLoader.KEY_ENABLE, 0) == 1) {
                strategy.enable = SenseStrategy.readInt(SenseStrategyLoader.KEY_ENABLE, 0);
                strategy.deviceCount = SenseStrategy.readInt(SenseStrategyLoader.KEY_GET_DEVICE_COUNT, 6);
                strategy.deviceTime = SenseStrategy.readInt(SenseStrategyLoader.KEY_GET_DEVICE_TIME, 5000);
                // The check runs before scaling, so an interval of 0 or below always yields enable
                // 0.
                if (strategy.deviceTime <= 0) {
                    strategy.enable = 0;
                }
                if (strategy.deviceTime < 1000) {
                    strategy.deviceTime = strategy.deviceTime * 1000;
                }
                strategy.uploadLossRate = SenseStrategy.readInt(SenseStrategyLoader.KEY_UPLOAD_LOSS_WARNING_RATE, 30);
                strategy.uploadLossTimes = SenseStrategy.readInt(SenseStrategyLoader.KEY_UPLOAD_LOSS_WARNING_TIMES, 4);
                strategy.uploadNoConnectValue = SenseStrategy.readInt(SenseStrategyLoader.KEY_UPLOAD_NO_CONNECT_VALUE, 80);
                strategy.uploadNoConnectTimes = SenseStrategy.readInt(SenseStrategyLoader.KEY_UPLOAD_NO_CONNECT_TIMES, 2);
                strategy.downloadLossRate = SenseStrategy.readInt(SenseStrategyLoader.KEY_DOWNLOAD_LOSS_WARNING_RATE, 30);
                strategy.downloadLossTimes = SenseStrategy.readInt(SenseStrategyLoader.KEY_DOWNLOAD_LOSS_WARNING_TIMES, 4);
                strategy.downloadNoConnectValue = SenseStrategy.readInt(SenseStrategyLoader.KEY_DOWNLOAD_NO_CONNECT_VALUE, 80);
                strategy.downloadNoConnectTimes = SenseStrategy.readInt(SenseStrategyLoader.KEY_DOWNLOAD_NO_CONNECT_TIMES, 2);
                strategy.p2sDelay = SenseStrategy.readInt(SenseStrategyLoader.KEY_P2S_DELAY, 800);
                strategy.p2sDelayWarningTimes = SenseStrategy.readInt(SenseStrategyLoader.KEY_P2S_DELAY_WARNING_TIMES, 3);

            } else {
                // Falls back to the server config when the saved enable is not 1; the parsed
                // object replaces the one created above.
                strategy = SenseStrategyLoader.parseFromConfig();
            }
            // SDK overrides are layered on either source, but only in debuggable builds with
            // sdk_enable saved as 1; other builds leave these four fields at 0.
            if (SenseStrategy.readInt(SenseStrategy.KEY_SDK_ENABLE, 0) == 1) {
                strategy.sdkEnable = SenseStrategy.readInt(SenseStrategy.KEY_SDK_ENABLE, 0);
                strategy.micUpLoss =SenseStrategy.readInt(SenseStrategy.KEY_MIC_UP_LOSS, 0);
                strategy.speakerDownLoss =SenseStrategy.readInt(SenseStrategy.KEY_SPEAKER_DOWN_LOSS, 0);
                strategy.speakerAudioDelay =SenseStrategy.readInt(SenseStrategy.KEY_SPEAKER_AUDIO_DELAY, 0);
            }
        } else {
            strategy = SenseStrategyLoader.parseFromConfig();
        }
        return strategy;
    }
}

/*
 * Holds the sense strategy thresholds as plain int fields and saves them to one preferences file
 * through SpUtil. The server-side fields are written under key names owned by SenseStrategyLoader,
 * and the four SDK fields use keys declared here. SenseStrategyLoader.loadStrategy reads both sets
 * back through readInt, so save and load must agree on the same key strings. No value is checked
 * here; range handling, such as turning seconds into milliseconds, happens in the loader.
 */
package com.gardenor.basiclib.strategy;

import com.gardenor.basiclib.common.utils.SpUtil;

public class SenseStrategy {

    /**
     * Name of the SpUtil preferences file shared by readInt and save; changing it leaves
     * previously saved values unreadable.
     */
    private static final String SENSE_STRATEGY_BEAN_FILE = "SenseStrategyBean";

    /**
     * 0:屏蔽，1：允许
     */
    public int enable;

    /**
     * 获取设备次数
     */
    public int deviceCount;

    /**
     * 获取设备间隔，小于1000时按秒换算为毫秒
     */
    public int deviceTime;

    /**
     * 上行丢包警告率
     */
    public int uploadLossRate;

    /**
     * 上行丢包持续次数
     */
    public int uploadLossTimes;

    // 上行无连接丢包数
    public int uploadNoConnectValue;

    // 上行无连接持续次数
    public int uploadNoConnectTimes;

    //下行丢包警告率
    public int downloadLossRate;

    // 下行丢包持续次数
    public int downloadLossTimes;

    // 下行无连接丢包数
    public int downloadNoConnectValue;

    // 下行无连接持续次数
    public int downloadNoConnectTimes;

    // p2s 延迟
    public int p2sDelay;

    // p2s 延迟持续次数
    public int p2sDelayWarningTimes;

    /**
     * Preference keys for the SDK-side values; loadStrategy reads the other three only when the
     * value under this key is 1.
     */
    public static final String KEY_SDK_ENABLE  = "sdk_enable";

    public static final String KEY_MIC_UP_LOSS = "mic_up_loss";

    public static final String KEY_SPEAKER_DOWN_LOSS = "speaker_down_loss";

    public static final String KEY_SPEAKER_AUDIO_DELAY = "speaker_audio_delay";

    /**
     * Copied from preferences only in debuggable builds when sdk_enable is saved as 1; otherwise
     * left at 0.
     */
    public int sdkEnable;

    public int micUpLoss;

    public int speakerDownLoss;

    public int speakerAudioDelay;


    /**
     * Reads one int from the strategy preferences file, passing defaultValue through to SpUtil.
     */
    public static int readInt(String key, int defaultValue) {
        return SpUtil.getInt(SENSE_STRATEGY_BEAN_FILE, key, defaultValue);
    }

    /**
     * Writes every field, including enable, under the keys loadStrategy reads, so in a debuggable
     * build a saved strategy with enable 1 replaces the server config on the next load.
     */
    public void save() {
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_ENABLE, enable);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_GET_DEVICE_COUNT, deviceCount);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_GET_DEVICE_TIME, deviceTime);

        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_UPLOAD_LOSS_WARNING_RATE, uploadLossRate);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_UPLOAD_LOSS_WARNING_TIMES, uploadLossTimes);

        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_UPLOAD_NO_CONNECT_VALUE, uploadNoConnectValue);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_UPLOAD_NO_CONNECT_TIMES, uploadNoConnectTimes);

        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_DOWNLOAD_LOSS_WARNING_RATE, downloadLossRate);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_DOWNLOAD_LOSS_WARNING_TIMES, downloadLossTimes);

        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_DOWNLOAD_NO_CONNECT_VALUE, downloadNoConnectValue);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_DOWNLOAD_NO_CONNECT_TIMES, downloadNoConnectTimes);

        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_P2S_DELAY, p2sDelay);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_P2S_DELAY_WARNING_TIMES, p2sDelayWarningTimes);

        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_P2S_DELAY, p2sDelay);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategyLoader.KEY_P2S_DELAY_WARNING_TIMES, p2sDelayWarningTimes);


        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategy.KEY_SDK_ENABLE, sdkEnable);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategy.KEY_MIC_UP_LOSS, micUpLoss);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategy.KEY_SPEAKER_DOWN_LOSS, speakerDownLoss);
        SpUtil.putInt(SENSE_STRATEGY_BEAN_FILE, SenseStrategy.KEY_SPEAKER_AUDIO_DELAY, speakerAudioDelay);
    }

    /**
     * Lists only the server-side fields; the four SDK fields are not included.
     */
    @Override
    public String toString() {
        return "SenseStrategyBean [" +
                "enable="
                + enable
                + ", getDerviceCount=" + deviceCount
                + ", getDerviceTime=" + deviceTime
                + ", uploadPacketLossWarninGrate=" + uploadLossRate
                + ", uploadPacketLossWarningTimes=" + uploadLossTimes
                + ", uploadPacketNoconnectValue=" + uploadNoConnectValue
                + ", uploadPacketNoconnectTimes=" + uploadNoConnectTimes
                + ", downloadPacketLossWarninGrate=" + downloadLossRate
                + ", downloadPacketLossWarningTimes=" + downloadLossTimes
                + ", downloadPacketNoconnectValue=" + downloadNoConnectValue
                + ", downloadPacketNoconnectTimes=" + downloadNoConnectTimes
                + ", p2sDelay=" + p2sDelay
                + ", p2sDelayWarningTimes=" + p2sDelayWarningTimes

                + "]";
    }

}

/*
 * Reads and writes app-wide reading, countdown, reminder, VIP and URL settings in the "common"
 * MMKV store through MmkvHelper, using one key per getter and setter pair. Each getter supplies
 * its own default for when the key is absent, so a getter and its setter must use the same key
 * string. Nothing is cached here: every call goes to MMKV. Several accessors also log the value
 * they read or write. The single instance is created lazily and shared process-wide.
 */
package app.settings;

import com.gardenor.raccoon.common.mmkv.MmkvHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;

/**
 * 注意加参数必须写getters、setters方法
 */
public class RaccoonSettings {
    /**
     * Declared volatile so the double-checked creation in getInstance cannot publish a partly
     * built instance to another thread.
     */
    private static volatile RaccoonSettings instance;


    //-----------常量---------
    //默认阅读时长=10000000 分钟
    public static int DEFAULT_READ_TIME_LIMIT = 10000000;

    /**
     * Not final, and read by getReadTime on each call as its fallback, so reassigning it changes
     * what an unset read time returns (0 initially).
     */
    public static int defaultReadTime = 0;

    /**
     * The outer check skips locking once the instance exists. The inner check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static RaccoonSettings getInstance() {
        if (instance == null) {
            synchronized (RaccoonSettings.class) {
                if (instance == null) {
                    instance = new RaccoonSettings();
                }
            }

        }
        return instance;
    }


    public void setUserVipLevel(int level) {
        // Writes common_user_vip_level_url, the same key getUserVipLevel reads with a default of
        // 0.
        MmkvHelper.putInt2("common", "common_user_vip_level_url", level);
    }


    public void setBookListenTranslation(boolean value) {
        // isBookListenTranslation reads this key with a default of true, so it stays true until
        // false is stored here.
        MmkvHelper.putBoolean2("common", "common_book_listen_translation", value);
    }

    public String getAdviserUrl() {
        // Falls back to the empty string passed as default when no adviser URL has been saved, so
        // callers get "" rather than null for a missing key.
        return MmkvHelper.getString2("common", "common_adviser_url", "");
    }

    public String getAdviserVipUrl() {
        return MmkvHelper.getString2("common", "common_adviser_vip_url", "");
    }

    public boolean isBookAudioTrickEnabled() {
        //默认值 true
        return MmkvHelper.getBoolean2("common", "common_book_audio_trick_can_use", true);
    }

    public boolean isBookUse5gDownload() {
        // 默认值false,移动网络不下载音频
        return MmkvHelper.getBoolean2("common", "common_book_use_5g_download", false);
    }

    public int getBookReadTimeLimit() {
        // Falls back to DEFAULT_READ_TIME_LIMIT, 10000000 minutes unless reassigned, when no limit
        // is stored, then logs the value returned.
        int limit_num = MmkvHelper.getInt2("common", "common_read_time_limit", DEFAULT_READ_TIME_LIMIT);
        RaccoonLog.warnTagged("RaccoonMmkvHelper", "getBookReadTimeLimit 阅读时长限制（分钟）=" + limit_num);
        return limit_num;
    }

    /**
     * 获取句子倒计时的倍速
     */
    public float getBookSentenceCountDownRate() {
        //默认是2
        float rate = MmkvHelper.getFloat2("common", "common_sentence_count_down_rat", 2.0f);
        RaccoonLog.warnTagged("RaccoonMmkvHelper", "getBookSentenceCountDownRate rate=" + rate);
        return rate;
    }


    /**
     * 获取词语倒计时的倍速
     */
    public float getBookWordCountDownRate() {
        //默认是2
        float rate = MmkvHelper.getFloat2("common", "common_word_count_down_rat", 2.0f);
        RaccoonLog.warnTagged("RaccoonMmkvHelper", "getBookSentenceCountDownRate rate=" + rate);
        return rate;
    }

    /**
     * 获取提示限制
     */
    public int getBreakReminderViewShowLimit() {
        //默认是3
        int rate = MmkvHelper.getInt2("common", "common_break_reminder_view_show_limit", 3);
        return rate;
    }


    /**
     * 获取阅读时间
     */
    public int getReadTime() {
        int readTime = MmkvHelper.getInt2("common", "common_read_time", defaultReadTime);
        return readTime;
    }

    /**
     * 获取会员等级信息
     */
    public int getUserVipLevel() {
        int level = MmkvHelper.getInt2("common", "common_user_vip_level_url", 0);
        return level;
    }


    /**
     * 最后一次保存的标红门槛值
     */
    public int getCorrectionThresholdValue() {
        //默认是60
        int thresholdValue = MmkvHelper.getInt2("common", "common_correction_threshold_value", 60);
        RaccoonLog.warnTagged("RaccoonMmkvHelper", "getCorrectionThresholdValue 标红门槛=" + thresholdValue);
        return thresholdValue;
    }

    public boolean isBookListenTranslation() {
        boolean thresholdValue = MmkvHelper.getBoolean2("common", "common_book_listen_translation", true);
        return thresholdValue;
    }


    public String getBookMoneyBoxUrl() {
        return MmkvHelper.getString2("common", "common_book_money_box_url", "");
    }

    public String getBookPayUrl() {
        return MmkvHelper.getString2("common", "common_book_pay_url", "");
    }


    /**
     * 设置阅读提示的弹出次数
     */
    public void setBreakReminderViewShowLimit(int num) {
        MmkvHelper.putInt2("common", "common_break_reminder_view_show_limit", num);
    }


    public void setBookUse5gDownload(boolean v) {
        MmkvHelper.putBoolean2("common", "common_book_use_5g_download", v);
    }


    /**
     * 设置阅读时长限制（分钟）
     */
    public void setBookReadTimeLimit(int v) {
        RaccoonLog.warnTagged("RaccoonMmkvHelper", "putBookReadTimeLimit 阅读时长限制（分钟）=" + v);
        MmkvHelper.putInt2("common", "common_read_time_limit", v);
    }

    /**
     * 设置句子和词语倒计时的倍速
     */
    public void setBookCountDownRate(float sentenceRate, float wordRate) {
        RaccoonLog.warnTagged("RaccoonMmkvHelper", "putBookCountDownRate sentenceRate=" + sentenceRate + ",wordRate=" + wordRate);
        // Both rates are written on every call, so to change only one, pass the other's current
        // value, for example from getBookWordCountDownRate.
        MmkvHelper.putFloat2("common", "common_sentence_count_down_rat", sentenceRate);
        MmkvHelper.putFloat2("common", "common_word_count_down_rat", wordRate);
    }


    public void setCorrectionThresholdValue(int value) {
        RaccoonLog.warnTagged("RaccoonMmkvHelper", "putCorrectionThresholdValue 标红门槛=" + value);
        MmkvHelper.putInt2("common", "common_correction_threshold_value", value);
    }


    public void setBookPayUrl(String v) {
        MmkvHelper.putString2("common", "common_book_pay_url", v);
    }


    public void setBookMoneyBoxUrl(String v) {
        MmkvHelper.putString2("common", "common_book_money_box_url", v);

    }


    public void setAdviserUrl(String v) {
        MmkvHelper.putString2("common", "common_adviser_url", v);
    }

    public void setAdviserVipUrl(String v) {
        MmkvHelper.putString2("common", "common_adviser_vip_url", v);
    }


    public void setBookAudioTrickEnabled(boolean v) {
        MmkvHelper.putBoolean2("common", "common_book_audio_trick_can_use", v);
    }


    public void setReadTime(int v) {
        // Read back by getReadTime, which uses defaultReadTime when this key was never written.
        MmkvHelper.putInt2("common", "common_read_time", v);
    }


}

/*
 * Keeps app-wide feature switches and log-upload flags that come from server config beans.
 * applyLogConfig copies three int fields of an AppConfigBean into static booleans, which other
 * code reads directly. saveSwitches writes one boolean per key of an AppEnterSwitch through
 * SpUtil, and getSwitch reads them back. In both paths only the value 1 counts as on. isPortrait
 * is a separate helper that reads the current orientation from the application context.
 */
package com.gardenor.basiclib.util;

import android.content.res.Configuration;

import com.gardenor.basiclib.bean.config.AppConfigBean;
import com.gardenor.basiclib.bean.config.AppEnterSwitch;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;

public class AppSwitchUtils {

    /**
     * Reads the application context's current Configuration, so the answer reflects the
     * orientation at the moment of the call; landscape and undefined both give false.
     */
    public static boolean isPortrait() {
        return AppDeviceInfo.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

   /**
    * These three flags stay false until applyLogConfig runs with a non-null bean; they are plain
    * static fields with no synchronization.
    */
   public static boolean translateLogEnabled;
   public static boolean networkLogEnabled;
   public static boolean logcatEnabled;

    /**
     * A null bean leaves all three flags as they were rather than resetting them. Each flag is
     * true only for exactly 1, so 0, 2 or -1 all turn it off.
     */
    public static void applyLogConfig(AppConfigBean appConfigBean) {
        if (appConfigBean == null) {
            return;
        }

        translateLogEnabled = appConfigBean.uploadTranslateKey == 1;
        networkLogEnabled = appConfigBean.uploadNetworkLog == 1;
        logcatEnabled = appConfigBean.uploadLogcat == 1;
    }

    /**
     * Name of the preferences file that holds every switch key below; the string equals
     * ChooseTimeTipUtils.SP_FILE_NAME.
     */
    public static final String SP_FILE_NAME = "sp_choose_time_tip";
    public static final int SWITCH_VERSION = 1;

    public static final String VIDEO_SHARE = "video_share";
    public static final String MESSAGE_BOX = "message_box";
    public static final String SERVICE_RECORD = "service_record";
    public static final String ATTEND_RECORD = "attend_record";
    public static final String WORD_BOOK = "word_book";
    public static final String TEA_COMMENTS = "tea_comments";
    public static final String COLLECTION_TEA = "collection_tea";
    public static final String SERVICE_NUM = "service_num";
    public static final String PREVIEW_CHINESE_SHOW = "preview_chinese_show";
    public static final String TEA_SHARE = "tea_share";
    public static final String TEA_COMMENT_NUM = "tea_comment_num";
    public static final String TEA_MORE = "tea_more";
    public static final String APPOINT_NUM = "appoint_num";
    public static final String MY_ORDER = "my_order";
    public static final String UNIT_KNOWLEDGE = "unit_knowledge";
    public static final String OPEN_CLASS_SHARE = "open_class_share";

    /**
     * A key that has never been written, for example before the first saveSwitches call, reads as
     * false.
     */
    public static boolean getSwitch(String key) {
        return SpUtil.getBoolean(SP_FILE_NAME, key, false);
    }

    /**
     * Each int field becomes true for its key only when it equals 1. Keys are written one at a
     * time, so an exception part-way leaves earlier keys updated and later ones at their old
     * values; the exception is only printed.
     */
    public static void saveSwitches(AppEnterSwitch switchBean) {
        try {
            if (switchBean == null) {
                SpUtil.remove(SP_FILE_NAME);
                return;
            }
            SpUtil.putBoolean(SP_FILE_NAME, VIDEO_SHARE, switchBean.videoShare == 1);
            SpUtil.putBoolean(SP_FILE_NAME, MESSAGE_BOX, switchBean.messageBox == 1);
            SpUtil.putBoolean(SP_FILE_NAME, SERVICE_RECORD, switchBean.serviceRecord == 1);
            SpUtil.putBoolean(SP_FILE_NAME, ATTEND_RECORD, switchBean.attendRecord == 1);
            SpUtil.putBoolean(SP_FILE_NAME, WORD_BOOK, switchBean.wordBook == 1);
            SpUtil.putBoolean(SP_FILE_NAME, TEA_COMMENTS, switchBean.teaComments == 1);
            SpUtil.putBoolean(SP_FILE_NAME, COLLECTION_TEA, switchBean.collectionTea == 1);
            SpUtil.putBoolean(SP_FILE_NAME, SERVICE_NUM, switchBean.serviceNum == 1);
            SpUtil.putBoolean(SP_FILE_NAME, PREVIEW_CHINESE_SHOW, switchBean.previewChineseShow == 1);
            SpUtil.putBoolean(SP_FILE_NAME, TEA_SHARE, switchBean.teaShare == 1);
            SpUtil.putBoolean(SP_FILE_NAME, TEA_COMMENT_NUM, switchBean.teaCommentNum == 1);
            SpUtil.putBoolean(SP_FILE_NAME, TEA_MORE, switchBean.teaMore == 1);
            SpUtil.putBoolean(SP_FILE_NAME, APPOINT_NUM, switchBean.appointNum == 1);
            SpUtil.putBoolean(SP_FILE_NAME, MY_ORDER, switchBean.myOrder == 1);
            SpUtil.putBoolean(SP_FILE_NAME, UNIT_KNOWLEDGE, switchBean.unitKnowledge == 1);
            SpUtil.putBoolean(SP_FILE_NAME, OPEN_CLASS_SHARE, switchBean.openClassShare == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

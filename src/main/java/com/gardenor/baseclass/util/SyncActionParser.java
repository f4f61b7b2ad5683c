/*
 * Reads fields from a synced-action message in fastjson form, always following
 * data[0].value.syncAction and, in five of the methods, its otherInfor child. Each method guards
 * only against a null message, so a missing key, an empty data array or an absent syncAction along
 * that path throws at run time, and callers must pass a message of that shape. Results use -1,
 * false or "" to mean there was nothing to read.
 */
package com.gardenor.baseclass.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.log.AppLog;

public class SyncActionParser {

    /**
     * Returns true only when syncName equals "personClick"; a null syncName gives false.
     */
    public static boolean isPersonClick(JSONObject object) {
        if (object == null) return false;
        JSONObject syncActionObject = object.getJSONArray("data").getJSONObject(0)
                .getJSONObject("value").getJSONObject("syncAction");
        String syncName = syncActionObject.getString("syncName");
        AppLog.info("syncActionObject" + syncActionObject + ", syncName=" + syncName);
        return TextUtils.equals("personClick", syncName);
    }

    /**
     * Can return null when syncName is absent, unlike the "" returned for a null message.
     */
    public static String getSyncName(JSONObject object) {
        if (object == null) return "";
        String syncName = object.getJSONArray("data").getJSONObject(0).getJSONObject("value")
                .getJSONObject("syncAction").getString("syncName");
        AppLog.info("getSyncAction syncName=" + syncName);
        return syncName;
    }

    /**
     * 获取拖拽习题的对错状态
     *
     * @return 1：正确，0：错误，-1：无数据该解析
     */
    public static int getDragWrongFlag(JSONObject object) {
        // isWrong true maps to 0 and false to 1; a missing otherInfor or a missing isWrong key
        // gives -1.
        if (object == null) return -1;
        JSONObject otherInforObject = object.getJSONArray("data").getJSONObject(0).getJSONObject("value")
                .getJSONObject("syncAction").getJSONObject("otherInfor");
        if (otherInforObject == null) return -1;
        Boolean isWrong = otherInforObject.getBoolean("isWrong");
        if (isWrong == null) return -1;
        AppLog.info("getTrainDragWrong isWrong=" + isWrong);
        return isWrong ? 0 : 1;
    }

    /**
     * 判断拖拽消除类习题是否结束
     */
    public static boolean isGameOver(JSONObject object) {
        if (object == null) return false;
        JSONObject otherInforObject = object.getJSONArray("data").getJSONObject(0).getJSONObject("value")
                .getJSONObject("syncAction").getJSONObject("otherInfor");
        if (otherInforObject == null) return false;
        // getBoolean yields null for an absent key, and the next line turns that into false.
        Boolean gameover = otherInforObject.getBoolean("gameover");
        if (gameover == null) return false;
        AppLog.info("getGameOver gameover=" + gameover);
        return gameover;
    }

    /**
     * 结束拖拽之后，获取最终的结果
     */
    public static int getLastRight(JSONObject object) {
        if (object == null) return -1;
        JSONObject syncActionObject = object.getJSONArray("data").getJSONObject(0)
                .getJSONObject("value").getJSONObject("syncAction");
        JSONObject otherInforObject = syncActionObject.getJSONObject("otherInfor");
        String syncName = syncActionObject.getString("syncName");
        // Only a syncDragEnd action yields a value, and otherInfor must exist in that case; a
        // missing lastRight reads as 0, so 0 does not prove the key was present.
        if (TextUtils.equals("syncDragEnd", syncName)) {
            int lastRight = otherInforObject.getIntValue("lastRight");
            AppLog.info("getLastRightValue lastRight=" + lastRight);
            return lastRight;
        }
        return -1;
    }

    /**
     * 获取拖拽完成之后的结果的对错，当拖拽完成时是正确的值
     */
    public static boolean isCorrect(JSONObject object) {
        if (object == null) return false;
        JSONObject syncActionObject = object.getJSONArray("data").getJSONObject(0)
                .getJSONObject("value").getJSONObject("syncAction");
        syncActionObject.getString("syncName");
        JSONObject otherInforObject = syncActionObject.getJSONObject("otherInfor");
        // Returns false when otherInfor is absent or the correct key is missing.
        boolean correct = otherInforObject != null && otherInforObject.getBooleanValue("correct");
        AppLog.info("getCorrectValue correct=" + correct);
        return correct;
    }

    /**
     * 判断全部拖完之后的状态
     */
    public static int getGameOverValue(JSONObject object) {
        if (object == null) return -1;
        JSONObject syncActionObject = object.getJSONArray("data").getJSONObject(0)
                .getJSONObject("value").getJSONObject("syncAction");
        String syncName = syncActionObject.getString("syncName");
        // Only a "clear" action is read; a missing gameover key reads as 0, while a missing
        // otherInfor gives -1.
        if (TextUtils.equals("clear", syncName)) {
            JSONObject otherInforObject = syncActionObject.getJSONObject("otherInfor");
            if (otherInforObject == null) return -1;
            int gameover = otherInforObject.getIntValue("gameover");
            AppLog.info("getGameOverValue gameover=" + gameover);
            return gameover;
        }
        return -1;
    }
}

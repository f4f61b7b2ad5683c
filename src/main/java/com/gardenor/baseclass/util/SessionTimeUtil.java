/*
 * Static helpers that compare a session timeout against server time, remove span lines from text,
 * and record a forced exit under a course id.
 */
package com.gardenor.baseclass.util;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;

import org.json.JSONObject;

public class SessionTimeUtil {
    /**
     * session_timeout is in seconds (multiplied by 1000 to get ms), and a value that cannot be
     * parsed counts as 0. The method returns true only when the timeout lies more than one hour
     * after the reference time: reference + 7200 s gives a diff of 7,200,000 > 3,600,000, so true,
     * while exactly one hour gives false.
     */
    public static boolean isSessionExpired(String session_timeout, long serviceMillis){

        long diff=0;
        long sessionMillis=ScoreUtils.parseLongOrDefault(session_timeout, 0L)*1000L;
        // A serviceMillis of zero means the current server time is used instead.
        if(serviceMillis!=0){
            diff=sessionMillis - TimeZoneUtils.serviceTimeToMillis(serviceMillis);
        }else{
            diff=sessionMillis-TimeZoneUtils.getServiceTimeMillis();
        }
           /*最小的时间差逻辑，默认给1小时*/
        if(diff > 60*60*1000){
           return true;
        }
        return false;
    }

    /**
     * Drops every line that begins with "<span", rejoins the rest with newlines and trims the
     * final one; for example, "a\n<span>x\nb" gives "a\nb". Trailing empty lines disappear because
     * split discards them, and null returns null.
     */
    public static String stripSpanLines(String spanText) {
        if (spanText == null) {
            return null;
        }
        String[] itList = spanText.split("\n");
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < itList.length; i++) {
            if (itList[i] != null && !itList[i].startsWith("<span")) {
                strBuilder.append(itList[i] + "\n");
            }
        }
        String textShown = strBuilder.toString();
        if (textShown.endsWith("\n")) {
            textShown = textShown.substring(0, textShown.length() - 1);
        }
        return textShown;
    }

    /**
     * Stores {exit_time, uid} as JSON under courseId in the "force_classes" store; any failure is
     * only printed.
     */
    public static void saveForceExit(String courseId) {
        try {
            JSONObject object = new JSONObject();
            object.put("exit_time", System.currentTimeMillis());
            object.put("uid", GlobalParams.lastMessage);
            SpUtil.putString("force_classes", courseId, object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

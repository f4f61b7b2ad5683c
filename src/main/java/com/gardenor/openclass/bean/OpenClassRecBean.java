/*
 * Parses a teacher's recommended classes into teacher details and a list of Item rows. Each
 * classList object goes through Item.parse, which picks a builder by lessonType: 0 yields an open
 * class row, 1 yields a row with fixed type codes, and any other value yields null, which is
 * dropped. Both builders turn second timestamps into a month-day label and an HH:mm-HH:mm span.
 */
package com.gardenor.openclass.bean;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.common.utils.DateTimeUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class OpenClassRecBean implements ResParser {
    public String teaId, teaName, teaPic, desc;
    public List<Item> courseList;
    public int totalPage;
    public String remindMsg;

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // Unlike the optional reads, a missing remindMsg throws JSONException before any other
        // field is set.
        remindMsg = json.getString("remindMsg");
        totalPage = json.optInt("totalPage");

        JSONObject item = json.optJSONObject("teaInfo");
        if (item != null) {
            teaId = item.optString("teaId");  // 教师ID
            teaName = item.optString("teaName");  // 教师姓名
            teaPic = item.optString("teaPic");  // 教师头像
            desc = item.optString("desc");
        }
        JSONArray arr = json.optJSONArray("classList");

        int len = arr == null ? 0 : arr.length();
        for (int i = 0; i < len; i++) {
            // courseList is only created once classList has an entry, so it stays null for an
            // absent or empty array.
            if (courseList == null) {
                courseList = new ArrayList<>();
            }

            JSONObject obj = arr.optJSONObject(i);
            if (obj == null) {
                continue;
            }

            Item finishedClass = Item.parse(obj);
            if (finishedClass != null) {
                courseList.add(finishedClass);
            }
        }
    }

    /**
     * These values match the lessonType cases that Item.parse switches on.
     */
    public static final int OPEN_CLASS = 0;
    public static final int TESE_BANKE = 1;

    /**
     * One course row; which fields get filled depends on the builder that Item.parse chose.
     */
    public static class Item {
        public String id;
        public String title;
        public String pic;
        public String tag;
        public String time;
        public String origin_price;

        public String teaName;
        public String teaPic;
        public String teaId;

        public int hongbao;
        public String shareUrl;
        public String partakeNum;    // 课程参与人数
        public String appointNum;    // 预约课程人数
        public long classTypeId;
        public String nowPriceUnit;
        public String nowPriceNum;

        public int is_charge;
        public boolean bbsIsVideo;
        public String now_price;
        public int appointFlag;
        public String end_time;

        public long startTimeStamp;   // 上课时间

        public int lessonType;
        public int classType;
        public String pdf;
        public String showOpenTime;


        /**
         * A missing lessonType counts as 0. For example, lessonType 1 goes to getTestBankeItem,
         * while 2 falls through the switch and returns null.
         */
        public static Item parse(JSONObject obj) {
            int lessonType = obj.optInt("lessonType", 0);
            Item item = null;
            switch (lessonType) {
                case 0:
                    item = getOpenClassItem(obj);
                    break;
                case 1:
                    item = getTestBankeItem(obj);
                    break;
            }

            return item;
        }


        /**
         * Builds the lessonType 1 row. It stores lessonType 5 and classTypeId 13 instead of the
         * input's values, reads startTime and endTime in seconds, and leaves prices, tag and
         * counts unset.
         */
        @NonNull
        private static Item getTestBankeItem(JSONObject item) {
            Item finishedClass = new Item();
            finishedClass.lessonType = 5;
            finishedClass.classTypeId = 13;

            finishedClass.id = item.optString("id");
            finishedClass.title = item.optString("title");
            finishedClass.pic = item.optString("pic");
            finishedClass.teaName = item.optString("teaName");
            finishedClass.teaId = item.optString("teaId");
            //time字段
            long sTime = item.optLong("startTime") * 1000;
            finishedClass.time = getTextForFutureClass(sTime);
            long eTime = item.optLong("endTime") * 1000;
            finishedClass.end_time = getTimeForFutureClass(sTime, eTime);
            return finishedClass;
        }

        /**
         * Builds the lessonType 0 row from the course, price, count and teacher fields. Since
         * Item.parse only calls it for lessonType 0, the stored lessonType is 0 when the key is
         * present and the default 6 when the key is missing.
         */
        @NonNull
        private static Item getOpenClassItem(JSONObject item) {
            Item finishedClass = new Item();

            finishedClass.id = item.optString("id");  // 课程ID
            finishedClass.title = item.optString("title");  // 课程名称
            finishedClass.lessonType = item.optInt("lessonType", 6);
            finishedClass.classType = item.optInt("classType");
            finishedClass.pic = item.optString("pic"); // 课程封面
            finishedClass.pdf = item.optString("pdf");
            finishedClass.tag = item.optString("tag"); // 课程推荐标签
            // Seconds become milliseconds for formatting, and startTimeStamp divides back: time
            // 1700 gives sTime 1700000 and startTimeStamp 1700.
            long sTime = item.optLong("time") * 1000;
            finishedClass.startTimeStamp = sTime / 1000;
            finishedClass.time = getTextForFutureClass(sTime);
            long eTime = item.optLong("end_time") * 1000;
            finishedClass.end_time = getTimeForFutureClass(sTime, eTime);
            // Missing keys take the defaults given here, for example appointFlag 0, is_charge 1,
            // classTypeId 1, partakeNum "0" and hongbao 0.
            finishedClass.appointFlag = item.optInt("appointFlag", 0);
            finishedClass.origin_price = item.optString("origin_price");
            finishedClass.now_price = item.optString("now_price");
            finishedClass.nowPriceNum = item.optString("nowPriceNum");
            finishedClass.nowPriceUnit = item.optString("nowPriceUnit");
            finishedClass.is_charge = item.optInt("is_charge", 1);
            // bbsIsVideo is true only when the value reads as "1"; a missing key gives "" and so
            // false.
            String bbs_Video = item.optString("bbsIsVideo", "");
            finishedClass.bbsIsVideo = bbs_Video.equals("1");
            finishedClass.classTypeId = item.optInt("classTypeId", 1);
            finishedClass.appointNum = item.optString("appointNum");
            finishedClass.partakeNum = item.optString("partakeNum", "0");
            finishedClass.shareUrl = item.optString("shareUrl");
            finishedClass.hongbao = item.optInt("hongbao", 0);

            finishedClass.teaName = item.optString("teaName");
            finishedClass.teaPic = item.optString("teaPic");
            finishedClass.teaId = item.optString("teaId");
            finishedClass.showOpenTime = item.optString("showOpenTime");
            return finishedClass;
        }

        /**
         * 获取课程时间段，格式为HH:mm-HH:mm
         */
        private static String getTimeForFutureClass(long startOpenTime, long endOpenTime) {
            // Any exception is swallowed. If the start formatting fails the result is "", and if
            // only the end fails it is the start time plus "-".
            String courseTime = "";

            try {
                courseTime += DateTimeUtils2.formatTimestamp(startOpenTime, "HH:mm");
                courseTime += "-";
                courseTime += DateTimeUtils2.formatTimestamp(endOpenTime, "HH:mm");
            } catch (Exception e) {
            }

            return courseTime;
        }

        /**
         * Formats the start millis as month and day with the pattern MM月dd日, returning "" if
         * formatting throws.
         */
        private static String getTextForFutureClass(long startOpenTime) {
            String dateString = "";
            try {
                dateString = DateTimeUtils2.formatTimestamp(startOpenTime, "MM月dd日");
            } catch (Exception e) {
            }

            return dateString;
        }

    }

}

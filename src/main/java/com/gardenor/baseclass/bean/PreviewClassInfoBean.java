/*
 * Builds the state of a preview class: the student roster, the question options and a timeline of
 * teacher video slices. parseRes reads the server time, the students and the aiSource video lists,
 * and gives each slice a start offset counted from zero. buildTimeStamp copies the class window
 * from a CourseBean, and updateRealTime later shifts the slice starts by the real start time.
 * findCurrentPosition then maps a moment onto the slice playing at it, so it expects the starts to
 * be on the same clock as its argument.
 */
package com.gardenor.baseclass.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.talkcore.bean.Student;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class PreviewClassInfoBean implements ResParser {
    public static class QuestionBean {
        /**
         * 题目id
         */
        @JSONField(name = "id")
        public int id;

        /**
         * 题目描述
         */
        @JSONField(name = "text")
        public String tagText;

        /**
         * 题目类型
         */
        @JSONField(name = "type")
        public String type;

        @NonNull
        @Override
        public String toString() {
            return " type == " + type + " tagText == " + tagText;
        }
    }

    public Student mSelf;
    public List<QuestionBean> questionBeans;
    public long serverTimeStamp;
    public int studentSize;
    public HashMap<String, Student> students;
    public List<PreviewVideoItemBean> teaVideos;
    /**
     * Running sum of kept slice durations in milliseconds; it becomes the next slice's start
     * offset.
     */
    private long totalVideoDuration;
    public String scriptUrl;
    public long offsetDuration;
    public long startTimestamp;
    public long realStartTimestamp; //绑定立场产生的真实时长
    public long endTimestamp;

    public void buildTimeStamp(CourseBean course) {
        // realStartTimestamp equals the course start until updateRealTime replaces it.
        startTimestamp = realStartTimestamp = course.startTimestamp;
        endTimestamp = course.endTimestamp;
    }
    @Override
    public void parseRes(JSONObject json) throws JSONException {
        serverTimeStamp =
                json.optLong("serviceTime",System.currentTimeMillis()/1000);
        // serviceTime is in seconds and defaults to the device clock; scaling gives milliseconds,
        // so 100 becomes 100000.
        serverTimeStamp = serverTimeStamp * 1000;

        JSONArray questionArray = json.optJSONArray("questionOptions");
        if (questionArray != null && questionArray.length() > 0) {
            questionBeans = JSON.parseArray(questionArray.toString(), QuestionBean.class);

        }
        JSONArray studentsArray = json.optJSONArray("stuList");
        int length = studentsArray == null ? 0 : studentsArray.length();
        studentSize = length;
        // LinkedHashMap keeps roster order; a repeated userId replaces the earlier entry, while
        // studentSize still counts every array slot.
        students = new LinkedHashMap<>(length);
        for (int pos = 0; pos < length; pos++) {
            Student one = null;
            JSONObject jsonObject = studentsArray.optJSONObject(pos);
            if (jsonObject != null) {
                 one = new Student();
                one.uid = jsonObject.optString("uid");
                one.userId = jsonObject.optString("userId");
                one.role = jsonObject.optInt("role");
                one.name = jsonObject.optString("name");
                one.star = jsonObject.optInt("star");
                one.avatar = jsonObject.optString("avatar");

                // The current user is the entry whose userId equals GlobalParams.lastMessage.
                if (TextUtils.equals(GlobalParams.lastMessage, one.userId)) {
                    mSelf = one;
                }
                students.put(one.userId, one);
            }
        }

        // After this block, mSelf is never null and is always in students.
        if (mSelf == null) {
            // 学生列表中没有自己时, 构造自己的信息
            mSelf = buildSelfInfo();
            students.put(mSelf.userId, mSelf);
        }

        JSONObject sourceObject = json.optJSONObject("aiSource");
        // Without aiSource, offsetDuration, scriptUrl and teaVideos keep their previous values.
        if (sourceObject == null) return;

        String offsetJson = sourceObject.optString("offsetDuration", "0");
        offsetDuration = ScoreUtils.parseLongOrDefault(offsetJson, 0);
        scriptUrl = sourceObject.optString("videoDotUrl");
        String videoBaseUrl = sourceObject.optString("videoBaseUrl");
        JSONArray videoArray = sourceObject.optJSONArray("teacherVideoList");
        JSONArray durationArray = sourceObject.optJSONArray("videoDuration");

        // 老师视频和video duration个数不一样时, 只取两者中较少的个数
        int videoLength = videoArray == null ? 0 : videoArray.length();
        int durationLength = durationArray == null ? 0 : durationArray.length();

        int minData = Math.min(durationLength, videoLength);
        for (int pos = 0; pos < minData; pos += 1) {
            String server = null;
            server = videoArray.optString(pos);

            double sliceTime = durationArray.optDouble(pos);

            // A skipped entry adds nothing to the total, but later items keep their array index as
            // position.
            if (TextUtils.isEmpty(server)
                    || sliceTime <= 0) {
                continue;
            } else {
                if (teaVideos == null) {
                    teaVideos = new ArrayList<>(minData);
                }
                PreviewVideoItemBean itemBean = new PreviewVideoItemBean();
                itemBean.position = pos;
                // Durations arrive in seconds, so 2.5 becomes 2500 ms; with durations 5 and 4, the
                // starts are 0 and 5000.
                itemBean.sliceDuration = Math.round(sliceTime*1000);

                itemBean.sliceStartTime = this.totalVideoDuration;
                this.totalVideoDuration = this.totalVideoDuration + itemBean.sliceDuration;

                SchemeUrlParser parser = new SchemeUrlParser(server);
                String host = parser.getHost();
                // When the parser finds no host, the entry is treated as a path and prefixed with
                // videoBaseUrl.
                if (TextUtils.isEmpty(host)) {
                    itemBean.sliceUrl = videoBaseUrl + server;
                } else {
                    itemBean.sliceUrl = server;
                }

                // build needs sliceUrl and position set first, since both feed the local file
                // name.
                itemBean.build();

                teaVideos.add(itemBean);
            }
        }
    }

    /**
     * Fills the current user from GlobalParams fields, with role and star set to 0.
     */
    private Student buildSelfInfo() {
        // 自己的信息需要构造

        Student student = new Student();
        student.uid = GlobalParams.lastMessage;
        student.userId = GlobalParams.lastMessage;
        student.role = 0;
        student.name = GlobalParams.userRole;
        student.avatar = GlobalParams.cookieValue;
        student.star = 0;

        return student;
    }

    /**
     * 根据当前的真实时间戳来查找视频播放的时刻
     *
     * @param realTime 这个时刻是一个很精确的值
     * @return 返回null则表示不存在视频
     */
    public PreviewVideoItemBean findCurrentPosition(long realTime) {
        // 这个时长极度精确
        if (realTime >= endTimestamp) {
            return null;
        }
        int pos = 0;
        int len = teaVideos == null ? 0 : teaVideos.size();
        PreviewVideoItemBean itemBean = null;
        // The first slice that starts after realTime means the previous slice is playing. With
        // starts 0, 5000 and 9000 and durations 5000, 4000 and 3000, realTime 6000 stops at 9000
        // and returns the 5000 slice with seek 1000. If the first slice already starts later,
        // index 0 is returned with seek 0.
        for (; pos < len; pos += 1) {
            itemBean = teaVideos.get(pos);
            if (itemBean == null) {
                continue;
            }
            if (itemBean.sliceStartTime > realTime) {
                // 说明是前一个视频
                itemBean = teaVideos.get(Math.max(pos - 1, 0));

                itemBean.seek = Math.max(0, realTime - itemBean.sliceStartTime);
                return itemBean;
            }
            // An exact start match returns the slice without touching seek, so seek keeps whatever
            // value it had.
            if (itemBean.sliceStartTime == realTime) {
                return itemBean;
            }
        }
        // After the last slice's start and before its end, realTime falls inside the last slice.
        // Null when no slice exists or the last slice has ended.
        if (itemBean != null && realTime > itemBean.sliceStartTime
                && realTime < itemBean.sliceStartTime + itemBean.sliceDuration) {
            // For example, realTime 10000 with the last start at 9000 and duration 3000 gives seek
            // 1000.
            itemBean.seek = realTime - itemBean.sliceStartTime;
            return itemBean;
        }
        return null;
    }

    /**
     * 当绑定立场的时候会触发
     *
     * @param realTime 真实的开始时间戳
     */
    public void updateRealTime(long realTime) {
        this.realStartTimestamp = realTime;
        int pos = 0;
        int length = teaVideos == null ? 0 : teaVideos.size();
        for (; pos < length; pos += 1) {
            PreviewVideoItemBean item = teaVideos.get(pos);
            if (item == null) {
                continue;
            }
            // Each call adds realTime again, so the starts move from offsets to absolute times
            // once per call.
            item.sliceStartTime = item.sliceStartTime + realTime;

            // Seek is how far serverTimeStamp is past the shifted start, floored at 0: a start of
            // 5000 plus realTime 1000000 against server time 1007000 gives 2000.
            item.seek = Math.max(serverTimeStamp - item.sliceStartTime, 0);
        }
    }


}

/*
 * Builds JSON messages for an H5 course page and routes each one through send. send delivers a
 * message on jsCallback, or caches its string form in pendingParams keyed by method name while no
 * channel is bound. Because the cache is a map, a second unbound send with the same method
 * replaces the first. sendBoardSetAndFlush is where cached messages go out: it sends boardSet and
 * the video permission, then, if jsCallback is set, delivers and clears the cache. When
 * GlobalParams.isSpeakerOn is set, every send is also posted on EventBus. Subclasses implement
 * dispatchMessage.
 */
package app.jsbridge;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.bean.AppConfig;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.talkcore.bean.Teacher;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import webbridge.JsMessageChannel;

/**
 * JS 课堂核心桥接
 */
public abstract class H5CourseBridge {

    /**
     * Channel to the H5 page; while it is null, send caches messages until sendBoardSetAndFlush
     * runs with it set.
     */
    public JsMessageChannel jsCallback;
    /**
     * Maps method name to serialized params for messages sent while unbound, keeping only the
     * latest entry per method.
     */
    private ArrayMap<String, String> pendingParams = new ArrayMap<>();

    public abstract void dispatchMessage(String action, JsonHelper params);

    public void sendCourse(long courseID, int courserole, int coursestyle, String language, int textType, boolean isAI,
                           int lessonType) {
        // 课程参数
        JsonHelper params = new JsonHelper();
        // Packs coursestyle into the bits from 56 up and courseID into the lower bits. For
        // example, coursestyle 9 and courseID 12345 give 648518346341363769. A courseID of 2^56 or
        // more would overlap the style bits.
        params.put("courseId", String.valueOf((((long) coursestyle) << 56) | courseID));
        params.put("cid", String.valueOf(courseID));
        params.put("courserole", courserole);
        params.put("coursestyle", coursestyle);
        params.put("language", language);
        params.put("textType", "" + textType);
        params.put("isAI", isAI);
        // Only lesson type 26 gets the speech grading flag; every other type omits the key.
        if (lessonType == 26) {
            params.put("supporth5speechgrading", "1");
        }

        // 设备信息
        params.put("device", "android");
        params.put("brand", AppDeviceInfo.deviceBrand);
        params.put("machineType", AppDeviceInfo.deviceModel);
        params.put("appVersion", AppDeviceInfo.versionName);
        params.put("appType", 1);
        // The flag is the inverse of the stored switch: switch on yields 0, switch off yields 1.
        boolean h5PlayAudio = !AppConfig.getH5AudioSwitch();
        AppLog.info("classSetting audioType=" + (h5PlayAudio ? 1 : 0));
        // Lesson type 1 takes the flag as h5PlayAudioType, which wins even when coursestyle is 9.
        // Types 30 and 23, or style 9, take it as SDKPlayAudioType. Any other combination sends
        // neither key.
        if (lessonType == 1) {
            params.put("h5PlayAudioType", (h5PlayAudio ? 1 : 0));
        } else if (lessonType == 30
                || (lessonType == 23)
                || (coursestyle == 9)) {
            params.put("SDKPlayAudioType", (h5PlayAudio ? 1 : 0));
        }

        send("course", params);
    }

    public void sendBoardSetAndFlush() {
        // 白板参数
        JsonHelper paramsBoardSet = new JsonHelper();
        // The board message carries an empty object. If jsCallback is still null, this message and
        // the video permission below are cached instead, and the cache is left unflushed.
        paramsBoardSet.parseJsonString("{}");
        send("boardSet", paramsBoardSet);

        // 视频播放权限
        sendVideoPlayPermission();

        // 下发之前缓存的消息
        if (jsCallback != null) {
            // Cached messages go out after boardSet and the video permission, and ArrayMap
            // iteration need not follow the order they were first sent.
            for (Map.Entry<String, String> param : pendingParams.entrySet()) {
                jsCallback.sendToH5(param.getKey(), param.getValue());
            }

            pendingParams.clear();
        }
    }

    /**
     * H5课URL
     */
    public void sendH5CourseUrl(int countNum, String headUrl) {
        JsonHelper params = new JsonHelper();
        JsonHelper h5CoursePrams = new JsonHelper();
        h5CoursePrams.put("countNum", countNum);
        h5CoursePrams.put("headUrl", headUrl);

        // The URL fields are nested under the h5Course key rather than placed at the top level.
        params.put("h5Course", h5CoursePrams.json);

        send("url", params);
    }

    /**
     * 用户基本信息
     */
    public void sendUser(long uid, int userid, String userName, String userSex, int userrole, int usertype) {
        JsonHelper params = new JsonHelper();
        params.put("uid", uid);
        params.put("userid", userid);
        params.put("userName", userName);
        params.put("userSex", userSex);
        params.put("userrole", userrole);
        params.put("usertype", usertype);

        send("user", params);
    }

    /**
     * 用户基本信息
     *
     * @param userName nickName
     * @param realName real_name
     */
    public void sendUserAll(int userid, String userName, String realName, String userSex, int userrole, int usertype) {
        JsonHelper params = new JsonHelper();
        // Uses different key names than sendUser, and sends the int userid as uid.
        params.put("nickName", userName);
        params.put("real_name", realName);
        params.put("role", userrole);
        params.put("sex", userSex);
        params.put("uid", userid);
        params.put("smallimage", usertype);

        send("userAll", params);
    }

    /**
     * 下发视频播放权限
     */
    private void sendVideoPlayPermission() {
        JsonHelper params1 = new JsonHelper();
        params1.put("type", "self");
        send("cpp2js_isAllowPlayVideo", params1);
    }

    /**
     * 老师学生列表变更
     */
    public void sendAppointMemberList(HashMap<String, Student> map, Teacher tea) {
        // The teacher entry, if any, comes first; students follow in HashMap value order, which is
        // unspecified.
        JSONArray list = new JSONArray();
        if (tea != null) {
            JSONObject jo = new JSONObject();
            jo.put("name", tea.name);
            jo.put("role", "tea");
            jo.put("uid", tea.id);
            list.add(jo);
        }
        if (map != null) {
            Iterator<Student> iter = map.values().iterator();
            while (iter.hasNext()) {
                Student st = iter.next();
                JSONObject jo = new JSONObject();
                jo.put("userid", st.userId);
                jo.put("name", st.name);
                // Role 0 is listed as stu with uid equal to userId. Any other role is listed as
                // tea, and its uid gets bit 56 set: userId "42" yields 72057594037927978. 0 is
                // passed as the fallback when userId does not parse.
                if (st.role == 0) {
                    jo.put("role", "stu");
                    jo.put("uid", st.userId);
                } else {
                    jo.put("role", "tea");
                    jo.put("uid", "" + (ScoreUtils.parseLongOrDefault(st.userId, 0L) | 0x100000000000000L));
                }
                Group g = st.parent;
                // Students without a group get gid "-1" and an empty gName.
                jo.put("gid", (g == null) ? "-1" : g.groupId);
                jo.put("gName", (g == null) ? "" : g.groupName);
                list.add(jo);
            }
        }
        JsonHelper param = new JsonHelper();
        param.put("list", list);
        send("appointMemberList", param);
    }

    /**
     * 下发课程所有属性
     */
    public void sendCourseAll(String json, String controller, String courseH5Source) {
        JsonHelper params4 = new JsonHelper();
        params4.parseJsonString(json);
        // controller and courseH5Source are added only together and only when both are non-empty;
        // otherwise the parsed json is sent unchanged.
        if (!TextUtils.isEmpty(controller) && !TextUtils.isEmpty(courseH5Source)) {
            params4.put("controller", controller);
            params4.put("courseH5Source", courseH5Source);
        }
        send("courseAll", params4);
    }

    public void send(String method, JsonHelper params) {
        // 未绑定时先缓存，待 flush 时下发
        if (jsCallback == null) {
            // The string form fixes the content at the moment of sending, and a later unbound send
            // of the same method overwrites it.
            pendingParams.put(method, params.toString());
        } else {
            jsCallback.sendToH5(method, params.toString());
        }

        // While the speaker flag is on, every send, delivered or cached, is mirrored as
        // CommonEvent 30001 carrying the method and params.
        if (GlobalParams.isSpeakerOn) {
            EventBus.getDefault().post(new CommonEvent(30001, method,
                    params.toString()));
        }
    }
}

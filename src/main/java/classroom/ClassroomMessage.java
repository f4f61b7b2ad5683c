/*
 * Holds one classroom message (type, command and JSON payload) and can link to the next message
 * through a chain. onTeacherEntered records whether a teacher has entered and the earliest time of
 * entry. dispatchMemberChange turns teacher enter and leave messages into toast tips and EventBus
 * events. Only messages with msgType 1 and the memberChange command have any effect. Call
 * onTeacherEntered before dispatching so that the enter event carries the recorded time.
 */
package classroom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.mgr.ClassRoomCallback;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 课堂消息
 */
public class ClassroomMessage {
    /**
     * 消息类型，1 时才处理
     */
    public int msgType;
    /**
     * 命令，如 memberChange、starData、notifyData
     */
    public String command;
    /**
     * 命令详细参数（JSON）
     */
    public String payload;
    /**
     * 记录老师第一次进入的当前时间
     */
    public long firstEnterTime;
    /**
     * 老师是否进入教室
     */
    public boolean teacherEntered = false;
    /**
     * Links messages into a singly linked chain; hasNextMessage only checks this field for null.
     */
    public ClassroomMessage next;


    /**
     * 老师进入时记录进入状态和最早的进入时间
     *
     * @param currtime 当前时间
     */
    public void onTeacherEntered(long currtime) {
        JsonHelper json = new JsonHelper();
        json.parseJsonString(payload);
        if (msgType != 1) {
            return;
        }
        if (!TextUtils.equals(command, "memberChange")) {
            return;
        }
        String state = json.getString("state");
        String type = json.getString("type");
        if (TextUtils.equals("tea", type)
                && TextUtils.equals("enter", state)) {
            teacherEntered = true;
            // Zero means no time has been recorded yet. Example: entries at 5000, then 7000, then
            // 3000 leave firstEnterTime at 5000, then 5000, then 3000.
            firstEnterTime = firstEnterTime == 0 ? currtime : Math.min(firstEnterTime, currtime);
        }
    }

    /**
     * 分发消息，用于显示各种信息
     */
    public void dispatchMemberChange(ClassRoomCallback listener) {
        if (listener == null) {
            return;
        }
        JsonHelper json = new JsonHelper();
        json.parseJsonString(payload);
        if (msgType != 1) {
            return;
        }
        if (TextUtils.equals(command, "memberChange")) {
            String state = json.getString("state");
            final String type = json.getString("type");
            JSONArray datas = json.getJsonArray("data");

            // A null type or any type other than "tea" falls through to the non-teacher branch.
            if (TextUtils.equals("tea", type)) {
                //老师
                if (TextUtils.equals("enter", state)) {
                    //老师进入--显示tips
                    listener.showToastTips(ResourceUtil.getLocalizedString("class_ready_start"), 2 * 1000, 4);
                    // The event carries firstEnterTime, which stays 0 unless onTeacherEntered has
                    // recorded an entry on this same object.
                    TalkClassEvent talkClassEvent = new TalkClassEvent(20050, firstEnterTime);
                    EventBus.getDefault().post(talkClassEvent);
                } else if (TextUtils.equals("out", state)) {
                    //老师退出
                    listener.showToastTips(ResourceUtil.getLocalizedString("class_tch_leave"), 2 * 1000, 4);
                    //发送老师退出事件
                    TalkClassEvent teaLeaveEvent = new TalkClassEvent(20051);
                    EventBus.getDefault().post(teaLeaveEvent);
                }
            } else {
                //非老师成员进入或退出
                int count = (datas == null) ? 0 : datas.size();
                for (int index = 0; index < count; index++) {
                    JSONObject data = datas.getJSONObject(index);
                    JSONObject user = data.getJSONObject("user");
                    String uid = user.getString("uid");
                    if (TextUtils.equals("enter", state)) {

                    } else if (TextUtils.equals("out", state)) {

                    }
                }
            }
        } else if (TextUtils.equals(command, "starData")) {
        } else if (TextUtils.equals(command, "notifyData")) {
        }
    }

    public boolean hasNextMessage() {
        return next != null;
    }
}

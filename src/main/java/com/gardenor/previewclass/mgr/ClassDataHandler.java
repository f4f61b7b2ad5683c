/*
 * Bridges H5 courseware messages and the classroom. dispatchMessage handles events coming from the
 * page, namely answer syncs, whiteboard input and star awards, while send filters and records
 * outgoing events before passing them to H5CourseBridge.send. Answer syncs are echoed back and
 * checked against the current page's question data, which is built lazily from the ScriptPlayer
 * node payload and dropped on page changes or when classStatus stops being "2". A correct answer
 * raises the local user's star count, resends the cached notify data and posts a star magic event.
 * Whiteboard input is accepted only after a gSetData setting of openWbToolAuthority to "1".
 */
package com.gardenor.previewclass.mgr;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.previewclass.question.data.QuestionDataBase;
import com.gardenor.previewclass.script.ScriptPlayer;

import app.jsbridge.H5CourseBridge;

import org.greenrobot.eventbus.EventBus;

import questions.QuestionFactory;

import java.util.ArrayList;

/**
 * h5 课件交互
 *
 */

public final class ClassDataHandler extends H5CourseBridge {

    /**
     * Question data for one page, built on first use and reset to null by clearQuestionData.
     */
    private QuestionDataBase questionData;
    /**
     * The last starData event passed through send; addStarCount edits this same object in place
     * and resends it.
     */
    private JsonHelper starData;
    /**
     * The last notifyData event passed through send; sendStarNotifyData rewrites its receivers and
     * resends it.
     */
    private JsonHelper notifyData;
    /**
     * Set only by a gSetData openWbToolAuthority entry; wbAddData events are dropped while it is
     * false.
     */
    private boolean wbToolAuthorized = false;

    /**
     * Builds the question data once, from the ScriptPlayer node keyed by the page. Later calls
     * return the cached object whatever page they pass: after page "3" is built, a call with "4"
     * still gets page 3 data until a pageData send clears the cache.
     */
    private QuestionDataBase getQuestionData(String page) {
        if (questionData == null) {
            ScriptPlayer service = ScriptPlayer.getInstance();
            String jsonStr = service.findNodeByKey(page).payload;
            questionData = QuestionFactory.create(page, jsonStr);
        }
        return questionData;
    }

    private void clearQuestionData() {
        questionData = null;
    }

    private void sendStarNotifyData() {
        if (notifyData == null) {
            return;
        }
        // Sets both receivers and witnesses under notifyData.data.value to a one-element array
        // holding GlobalParams.lastMessage, then writes the object back at the same path.
        JSONObject notifyDataJo = notifyData.getJsonObject("notifyData", "data", "value");
        JSONArray receivers = new JSONArray();
        receivers.add(GlobalParams.lastMessage);
        notifyDataJo.put("receivers", receivers);
        JSONArray witnesses = new JSONArray();
        witnesses.add(GlobalParams.lastMessage);
        notifyDataJo.put("witnesses", witnesses);
        notifyData.putPath(notifyDataJo, "notifyData", "data", "value");
        // Calling super.send skips this class's notifyData branch, so the resend neither re-stores
        // the object nor posts another star magic event.
        super.send("notifyData", notifyData);
    }

    /**
     * Finds the first entry in value.data whose id equals GlobalParams.lastMessage and adds
     * starCount to its string count, where an unparseable count counts as 0. For example, a count
     * of "5" plus 2 becomes "7". If no entry matches, starData is still resent unchanged.
     */
    private void addStarCount(int starCount) {
        if (starData == null) {
            return;
        }
        JSONObject valueJo = starData.getJsonObject("value");
        JSONArray data = valueJo.getJSONArray("data");
        int count = (data == null) ? 0 : data.size();
        for (int i = 0; i < count; i++) {
            JSONObject starJo = data.getJSONObject(i);
            if (starJo == null) {
                continue;
            }
            String knownUserId = starJo.getString("id");
            String knownUserName = starJo.getString("name");
            String knownUserStarCount = starJo.getString("count");
            if (TextUtils.equals(knownUserId, GlobalParams.lastMessage)) {
                starJo.put("count", String.valueOf(ScoreUtils.parseLongOrDefault(knownUserStarCount, 0L) + starCount));
                break;
            }
        }
        super.send("starData", starData);
    }

    /**
     * Returns without posting when receivers is null or empty. Index 0 of the id array holds
     * senderId and the receivers follow in order, with unparseable ids becoming 0: sender 7 with
     * receivers ["12","34"] gives [7,12,34]. The result is posted as event 20013, the same code
     * PreViewClassMgr posts for magic messages arriving from the socket.
     */
    private void sendStarMagic(int starType, int starAdd, long senderId, ArrayList<String> receivers, int showHead) {
        int count = (receivers == null) ? 0 : receivers.size();
        if (count <= 0) {
            return;
        }
        long[] receiverlist = new long[count + 1];
		receiverlist[0] = senderId;
        SockMagicResponse.MagicResponseBean magicResponseBean = new SockMagicResponse.MagicResponseBean();
        magicResponseBean.classId = GlobalParams.packUserCode();
        magicResponseBean.type = 4;
        magicResponseBean.uid = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L);
        magicResponseBean.starType = starType;
        magicResponseBean.receiverIds = receiverlist;
        for(int i=1;i<receiverlist.length;i++){
            receiverlist[i]=ScoreUtils.parseLongOrDefault(receivers.get(i-1),0L);
        }
        JSONObject data = new JSONObject();
        data.put("num", starAdd);
        // showHead is 1 for page-originated stars and correct answers, and 0 for stars taken from
        // notifyData.
        data.put("report_star", showHead);
        magicResponseBean.content = data.toString();
        EventBus.getDefault().post(new TalkClassEvent(20013, magicResponseBean));
    }
    /**
     * 组装成员信息
     */
    private JSONObject buildMemberJson(JoinClassResponseBean.MemberInfo memberInfo) {
        // The member's name fills both nickName and real_name, nickname fills smallimage, and role
        // is "1" only for teachers.
        boolean isTeacher = JoinClassResponseBean.MemberInfo.isTeacher(memberInfo);
        JSONObject userJo = new JSONObject();
        userJo.put("uid", memberInfo.userId);
        userJo.put("nickName", memberInfo.name);
        userJo.put("real_name", memberInfo.name);
        userJo.put("smallimage", memberInfo.nickname);
        userJo.put("sex", "man");
        userJo.put("role", isTeacher ? "1" : "0");
        return userJo;
    }

    @Override
    public void dispatchMessage(String eventname, JsonHelper eventdata) {
        // Only entries with operate "1" and type "sync" are handled. Those keys are stripped, only
        // the first data element is kept without its byte fields, and svcID is set to 0. The
        // trimmed message is echoed as clBackData before the answer is checked.
        if (TextUtils.equals(eventname, "clAddData")) {
            long uid = eventdata.json.getLong("CID");
            String operator = eventdata.getString("operate");
            String type = eventdata.getString("type");
            String curPage = eventdata.getString("page");
            if (!TextUtils.equals(operator, "1") || !TextUtils.equals(type, "sync")) {
                return;
            }
            eventdata.remove("operate");
            eventdata.remove("type");
            JSONArray data = eventdata.getJsonArray("data");
            int count = (data == null) ? 0 : data.size();
			if (count <= 0) {
                return;
            }
            JSONObject messageJo = data.getJSONObject(0);
			messageJo.remove("byteData");
			messageJo.remove("byteDataLength");
            messageJo.put("svcID", 0);
            eventdata.put("data", messageJo);
            send("clBackData", eventdata);
            JsonHelper message = new JsonHelper(messageJo);
            String index = message.getString("value", "syncAction", "index");
            String name = message.getString("value", "syncAction", "syncName");
            // A result of 1 means the answer is correct.
            int re = getQuestionData(curPage).compareAnswer(index, name);
            // 1: 答对
            if (re == 1) {
                // The star count rises by the question's status, but the magic event shows at
                // least 1. With status 0, the count is unchanged while num is 1.
                addStarCount(getQuestionData(curPage).status);
                sendStarNotifyData();
                ArrayList<String> receivers = new ArrayList<>();
                receivers.add(GlobalParams.lastMessage);
                sendStarMagic(0, Math.max(getQuestionData(curPage).status, 1), 0, receivers, 1);
            }
            // Any result except -1 re-wraps the message in an array and goes through this class's
            // send. There, teaShowResult syncs and pages of 0 or less are dropped.
            if (re != -1) {
                JSONArray array = new JSONArray();
                array.add(message.json);
                eventdata.put("data", array);
                send("clData", eventdata);
            }
        } else if (TextUtils.equals(eventname, "wbAddData")) {
			// The whiteboard path strips and trims the message the same way as answer syncs and
			// echoes it as wbBackData. No answer check is done.
			if (!TextUtils.equals(eventdata.getString("operate"), "1") || !wbToolAuthorized) {
                return;
            }
            eventdata.remove("operate");
            JSONArray data = eventdata.getJsonArray("data");
            int count = (data == null) ? 0 : data.size();
			if (count <= 0) {
                return;
            }
            JSONObject messageJo = data.getJSONObject(0);
			messageJo.remove("byteData");
			messageJo.remove("byteDataLength");
            messageJo.put("svcID", 0);
            eventdata.put("data", messageJo);
            send("wbBackData", eventdata);
        } else if (TextUtils.equals(eventname, "starData")) {
            // A missing starAdd defaults to 0, so nothing is posted. A missing senderID defaults
            // to -1, and receivers come from value.receivers.
            int starAdd = eventdata.getInt(0, "value", "starAdd");
            if (starAdd <= 0) {
                return;
            }
            int starType = eventdata.getInt(0, "value", "starType");
            long senderId = eventdata.getLong(-1, "value", "senderID");
            String[] path = new String[] {"value", "receivers"};
            ArrayList<String> receiver = eventdata.getList(String.class, path);
            sendStarMagic(starType, starAdd, senderId, receiver, 1);
        }
    }

    private void logDebug(String msg) {
        AppLogger.logClass(msg);
    }

    @Override
    public void send(String eventname, JsonHelper eventdata) {
        if (TextUtils.equals(eventname, "pageData")) {
            // A curPage of 0 or less drops the event. Any other page clears the cached question
            // data before the event is forwarded.
            int fetchPage = eventdata.getInt(0, "curPage");
			if (fetchPage <= 0) {
                return;
            }
            clearQuestionData();
        } else if (TextUtils.equals(eventname, "gSetData")) {
            JSONArray data = eventdata.getJsonArray("data");
            int count = (data == null) ? 0 : data.size();
            for (int i = 0; i < count; i++) {
                JSONObject dataJo = data.getJSONObject(i);
				String key = dataJo.getString("key");
				String value = dataJo.getString("value");
                // A classStatus of "2" only logs. Any other value logs and clears the question
                // cache, so the next answer rebuilds it.
                if (TextUtils.equals(key, "classStatus")) {
					if (TextUtils.equals("2", value)) {
                        logDebug(ResUtils.getLocalizedString("previewclass_authorized_answer"));
                    } else {
                        logDebug(ResUtils.getLocalizedString("previewclass_authorized_answer_end"));
                        clearQuestionData();
                    }
                } else if (TextUtils.equals(key, "openWbToolAuthority")) {
					if (TextUtils.equals("1", value)) {
                        wbToolAuthorized = true;
                        logDebug(ResUtils.getLocalizedString("previewclass_authorized_brush"));
                    } else {
                        wbToolAuthorized = false;
                        logDebug(ResUtils.getLocalizedString("previewclass_authorized_brush_end"));
                    }
                }
            }
        } else if (TextUtils.equals(eventname, "wbData")) {
			"1".equals(eventdata.getString("operate"));
            // page defaults to 1 when missing; explicit values of 0 or less drop the event.
            int curPage = eventdata.getInt(1, "page");
			if (curPage <= 0) {
                return;
            }
        } else if (TextUtils.equals(eventname, "clData")) {
			// clData is suppressed when teaShowResult appears as the top-level syncName or in any
			// object of a data array.
			String name = eventdata.getString("value", "syncAction", "syncName");
			if (TextUtils.equals(name, "teaShowResult")) {
				return;
            }
            Object rawData = eventdata.json.get("data");
            if (rawData instanceof JSONArray) {
                JSONArray dataArray = (JSONArray) rawData;
                for (int i = 0; i < dataArray.size(); i++) {
                    Object item = dataArray.get(i);
                    if (item instanceof JSONObject && TextUtils.equals(new JsonHelper((JSONObject) item)
                            .getString("value", "syncAction", "syncName"), "teaShowResult")) {
                        return;
                    }
                }
            }
            int curPage = eventdata.getInt(1, "page");
			if (curPage <= 0) {
                return;
            }
        } else if (TextUtils.equals(eventname, "starData")) {
            // Cached so that addStarCount can update and resend it after a correct answer.
            starData = eventdata;
        } else if (TextUtils.equals(eventname, "notifyData")) {
            notifyData = eventdata;
            // A starData command inside notifyData posts star magic with showHead 0. Missing
            // numeric fields read as 0 through fastjson's getLongValue and getIntValue.
            String cmd = eventdata.getJsonObject("notifyData").getString("cmd");
            if (TextUtils.equals(cmd, "starData")) {
                JSONObject value = eventdata.getJsonObject("notifyData", "data", "value");
                long senderId = value.getLongValue("senderID");
                int starType = value.getIntValue("starType");
                int starAdd = value.getIntValue("starAdd");
                String[] path = new String[] {"notifyData", "data", "value", "receivers"};
                ArrayList<String> receiver = eventdata.getList(String.class, path);
                sendStarMagic(starType, starAdd, senderId, receiver, 0);
            }
        } else if (TextUtils.equals(eventname, "init")) {
            // handle by super.send
        } else if (TextUtils.equals(eventname, "scrollData")) {
            int curPage = eventdata.getInt(1, "page");
			if (curPage <= 0) {
                return;
            }
        }
        // Every event not returned from above is forwarded, including names with no branch such as
        // memberChange and toolsColorSet.
        super.send(eventname, eventdata);
    }

    /**
     * Sends memberChange with type "tea" or "stu", state "enter" or "out", and a one-element data
     * array holding {"user": member json}.
     */
    public void notifyMemberChange(JoinClassResponseBean.MemberInfo memberInfo, boolean isJoin) {
        boolean isTeacher = JoinClassResponseBean.MemberInfo.isTeacher(memberInfo);
        JsonHelper memberChange = new JsonHelper();
        memberChange.put("type", isTeacher ? "tea" : "stu");
        memberChange.put("state", isJoin ? "enter" : "out");
        JSONArray data = new JSONArray();
        // 真实数据
        JSONObject userJo = buildMemberJson(memberInfo);
        JSONObject realData = new JSONObject();
        realData.put("user", userJo);
        data.add(realData);
        memberChange.put("data", data);
        send("memberChange", memberChange);
    }

    public void sendToolsColor(String color) {
        JsonHelper toolsColor = new JsonHelper();
        // The color string is parsed as JSON, and its fields become the payload of toolsColorSet.
        toolsColor.parseJsonString(color);
        send("toolsColorSet", toolsColor);
    }
}

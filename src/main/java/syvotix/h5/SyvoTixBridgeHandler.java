/*
 * Turns actions from the answering H5 page into local work and builds the messages the app sends
 * back. dispatchMessage picks a handler by action name: getInfo answers with course, appointment
 * and user identifiers through send, addStar and closeTool post messages to the SocketManager2
 * handler, and transferData relays a payload through the socket client. setParams should run
 * before getInfo or transferData so that h5Type and studentId are filled; the Handler.Callback
 * passed in is only stored.
 */
package syvotix.h5;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;

import app.jsbridge.H5CourseBridge;

import java.util.ArrayList;
import java.util.List;

/**
 * JSBridge通信模块
 * 负责 ac 和本地通信
 *
 */
public final class SyvoTixBridgeHandler extends H5CourseBridge {
    private SocketManager2 socketClient;
    //教材id
    private String studentId;
    //课程类型
    private int h5Type;
    //消息回调
    private Handler.Callback callback;

    public SyvoTixBridgeHandler(Handler.Callback cb) {
        socketClient = SocketManager2.getInstance();
        this.callback = cb;
    }


    /**
     * 加星统计数据
     */

    private void handleAddStar(JsonHelper jsonObject) {
        // Non-positive counts end the method on the next line, so only positive star counts are
        // reported.
        int starCount = jsonObject.getInt(0, "num");    //加星
        if (starCount <= 0) return;
        String userId = jsonObject.getString("userId");
        if (userId == null || userId.isEmpty()) return;
        // Stars for anyone but the logged-in user are ignored; e.g. userId "42" while
        // GlobalParams.userId is "7" returns without sending.
        if (!TextUtils.equals(userId, GlobalParams.userId)) return;
        SockMagicResponse.MagicResponseBean magic = new SockMagicResponse.MagicResponseBean();
        magic.classId = GlobalParams.packUserCode();
        magic.type = 4;
        magic.uid = ScoreUtils.parseLongOrDefault(GlobalParams.userId, 0L);
        JSONObject json = new JSONObject();
        json.put("num", starCount);
        json.put("report_star", 1);
        json.put("is_from_syvotix_h5", true);//标识来自答题器h5
        // content carries the keys num, report_star and is_from_syvotix_h5 as one JSON string,
        // e.g. num 3 for three stars.
        magic.content = json.toString();
        Message msg = Message.obtain();
        msg.what = 1216;
        msg.obj = magic;
        // The message comes from the shared pool and is queued to the socket manager's handler,
        // which processes it later on its own looper.
        socketClient.getHandler().sendMessage(msg);
    }

    /**
     * 关闭答题器
     */
    private void handleCloseTool() {
        Message msg = Message.obtain();
        msg.what = 1308;
        socketClient.getHandler().sendMessage(msg);
    }

    /**
     * 请求更新数据
     */
    private void requestInfo() {
        JsonHelper data = new JsonHelper();
        data.put("courseId", GlobalParams.packUserCode());
        data.put("appointId", GlobalParams.appointId);
        // h5Type goes out as text, e.g. 2 becomes "2", and stays 0 until setParams runs.
        data.put("type", h5Type + "");
        data.put("userId", GlobalParams.userId);
        data.put("uid", GlobalParams.userId);
        send("getInfo", data);
    }

    /**
     * 传递h5的交互信息
     */

    private void handleTransferData(JsonHelper jsonObject) {
        // A null helper or one without parsed JSON is ignored.
        if (jsonObject == null || jsonObject.json == null) return;
        com.alibaba.fastjson.JSONObject dataArr = jsonObject.json;
        byte broadType = dataArr.getByteValue("BroadcastType");
        JSONArray targetUidArr = dataArr.getJSONArray("TargetUidVec");
        JSONArray transferTypeArr = dataArr.getJSONArray("TransferTypeVec");
        String stringData = dataArr.getString("StringData");

        List<Long> targetUidList = new ArrayList<>();
        // Both arrays are copied element by element into boxed lists, keeping the page's order.
        for (int i = 0, size = targetUidArr.size(); i < size; i++) {
            targetUidList.add(targetUidArr.getLongValue(i));
        }
        List<Short> transferTypeList = new ArrayList<>();
        for (int i = 0, size = transferTypeArr.size(); i < size; i++) {
            transferTypeList.add(transferTypeArr.getShortValue(i));
        }
        // The stored studentId is passed parsed to a long, alongside the broadcast type, targets,
        // transfer types and string data.
        socketClient.sendTransferData(broadType, targetUidList, transferTypeList, ScoreUtils.parseLongOrDefault(studentId, 0L), stringData);
    }

    @Override
    public void dispatchMessage(String action, JsonHelper data) {
        // Action names are matched exactly and case-sensitively; unknown names fall through with
        // no effect.
        if (TextUtils.equals("getInfo", action)) {
            requestInfo();
        } else if (TextUtils.equals("resetWebView", action)) {
            //currently do nothing
        } else if (TextUtils.equals("addStar", action)) {
            handleAddStar(data);
        } else if (TextUtils.equals("transferData", action)) {
            handleTransferData(data);
        } else if (TextUtils.equals("closeTool", action)) {
            handleCloseTool();
        }
    }

    public void sendInit() {
        // The init payload is fixed apart from the session code, which is sent as a string.
        JsonHelper data = new JsonHelper();
        data.put("clientType", "android");
        data.put("roleType", "0");//角色类型
        data.put("room_status", "0");
        data.put("subCId", GlobalParams.packSessionCode() + "");
        data.put("language", "zh");//h5 语言环境
        send("init", data);
    }

    public void setParams(String studentId, int h5Type) {
        this.studentId = studentId;
        this.h5Type = h5Type;
    }
}

/*
 * Decodes binary online-class packets for an H5 lesson and turns each into JSON or into Android
 * Messages posted to the manager's Handler (mMgr). handleOnlineClassPackets picks a decoder by
 * packet type, and types it does not match go to the superclass. Each decoder reads its fields in
 * a fixed order from the packet body, so the order of the get calls must match the wire layout.
 * Results go out as Handler messages 1225 (H5 commands, name in the Bundle key "type"), 1224
 * (storage notifications), 1229 (page change), 1216 and 1227, or as EventBus events. pageData and
 * wbOrClData also write the shared GlobalParams.loopIndex.
 */
package com.gardenor.baseclass.socket.core;

import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.baseclass.socket.push.SockPushResponse;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ByteStringUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;

import org.greenrobot.eventbus.EventBus;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * <p>
 * 描述说明：针对H5课程，从soket管道中获取数据，然后处理
 * </p>
 *
 */
public class SockRecvH5Runnable extends SockRecvRunnable {
    /**
     * Matched with TextUtils.equals, so the key must be exactly this string, unlike the
     * prefix-matched keys in the storage handlers.
     */
    private static final String H5_CHANGE_BOOK_DATA = "h5ChangebookData";

    @Override
    protected void handleOnlineClassPackets(ByteBuffer buffer, int packType) throws Exception {
        // Every case except 0x130170 passes the body from PacketUtil.getBody, so decoders start
        // reading at the first body field.
        switch (packType) {
            case 0x1300F1:
                notifyData(PacketUtil.getBody(buffer));
                break;
            case 0x1300F0:
                clNotifyData(PacketUtil.getBody(buffer));
                break;
            case 0x130155:// wb数据返回
                wbOrClData(PacketUtil.getBody(buffer), "wbData");
                break;
            case 0x130157:
                wbOrClAddData(PacketUtil.getBody(buffer), 0);
                break;
            case 0x130150:// cl数据返回
                wbOrClData(PacketUtil.getBody(buffer), "clData");
                break;
            case 0x130151:
                wbOrClAddData(PacketUtil.getBody(buffer), 1);
                break;
            case 0x13014F:
                scrollData(PacketUtil.getBody(buffer));
                break;
            case 0x13014D:
                pageData(PacketUtil.getBody(buffer));
                break;
            case 0x1300F8:
                notifyConsistentStorage(PacketUtil.getBody(buffer));
                break;
            case 0x1300F9:
                addConsistentStorage(PacketUtil.getBody(buffer));
                break;
            case 0x1300FA:
                delConsistentStorage(PacketUtil.getBody(buffer));
                break;
            // The push parser gets the whole buffer rather than the body; its Type field then
            // picks the branch in handSocketPush.
            case 0x130170:
                SockPushResponse response = new SockPushResponse();
                SockPushResponse.PushInfoBean msg = response.parse(buffer);
                AppLogger.release("收到教室推送消息协议:" + msg.Type);
                handSocketPush(msg);
                break;

            case 0x13015B:
                handlePenColor(PacketUtil.getBody(buffer));// 处理划线颜色
                break;

            // Unhandled types fall back to the base class, so new types only need a case here if
            // this class must treat them differently.
            default:
                super.handleOnlineClassPackets(buffer, packType);
                break;
        }
    }

    /**
     * 处理存储新增数据
     *
     */
    private void addConsistentStorage(ByteBuffer pk) {
        // Reads a leading int and discards it so that the position lands on the CID that follows.
        pk.getInt();
        long CID = pk.getLong();
        short arrLen = pk.getShort();
        JSONArray datas = new JSONArray();
        JSONObject obj;
        String commandKey;
        String commandValue;
        // arrLen is a signed short, so zero or a negative count skips the loop. Each entry is two
        // length-prefixed strings read with bbToString.
        for (short k = 0; k < arrLen; k++) {
            obj = new JSONObject();
            commandKey = bbToString(pk);
            commandValue = bbToString(pk);
            obj.put("key", commandKey);
            obj.put("value", commandValue);
            datas.add(obj);

            if (commandKey != null && commandKey.startsWith("penColor_")) {

            } else if (TextUtils.equals(commandKey, H5_CHANGE_BOOK_DATA)) {
            } else if (commandKey != null && commandKey.startsWith("handup_")) {// 举手

                long classStatus = ScoreUtils.parseLongOrDefault(commandValue, 0);
            }
        }
        JsonHelper jt = new JsonHelper();
        jt.put("CID", CID);
        jt.put("data", datas);
        jt.put("operate", 1);
    }

    /**
     * notifyData 数据返回
     */
    private void notifyData(ByteBuffer pk) {

        // Layout: CID long, owner uid long, then one string read by ByteStringUtils.readString.
        long CID = pk.getLong();
        long uid = pk.getLong();
        String notifyData = ByteStringUtils.readString(pk);
        JsonHelper it = new JsonHelper();
        it.put("CID", CID);
        it.put("ownerID", uid);
        // With isSpeakerOn set, H5 gets the notify text unchanged. Otherwise it is parsed, so H5
        // gets a nested JSON object instead of a string.
        if (GlobalParams.isSpeakerOn) {
            it.put("notifyData", notifyData);
        } else {
            it.put("notifyData", new JsonHelper().parseJsonString(notifyData).json);
        }
        // 星星动效
        JsonHelper test = new JsonHelper();
        try {
            // Any failure here, such as a missing field or bad JSON, is caught. The star steps are
            // then skipped, but toH5 below still runs.
            test.parseJsonString(it.getString("notifyData", "data"));
            addStarData(test);
            // Runs whenever addStarData returns normally, including its early return for starAdd
            // <= 0, so "starData" can reach H5 without a star Message.
            starData(CID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logging has its own try, so a failure while serializing the log text cannot stop the
        // toH5 call.
        try {
            final String tag = "notifyData";
            AppLogger.logTagged(tag, "0x001300F1 GlobalParams.inCocos=" + GlobalParams.isSpeakerOn + ", jt="
                    + JsonHelper.toJsonString(it));
        } catch (Exception e) {
            e.printStackTrace();
        }

        toH5("notifyData", it);
    }


    /**
     * 添加Notify里的星星数据
     */
    private void addStarData(JsonHelper jt) {

        // When value.starAdd is zero or negative, no Message 1216 is built.
        int starAdd = jt.getInt(0, "value", "starAdd");
        if (starAdd <= 0) {
            return;
        }
        int starType = jt.getInt(0, "value", "starType");

        long senderId = jt.getLong(-1, "value", "senderID");
        String[] listKeys = {"value", "receivers"};
        ArrayList<String> receivers = jt.getList(String.class, listKeys);

        // Slot 0 holds the sender and slots 1..n hold the receivers in list order. For example,
        // sender 9 with receivers ["5","7"] gives [9,5,7].
        final long[] receiver = new long[receivers.size() + 1];
        receiver[0] = senderId;
        SockMagicResponse.MagicResponseBean response = new SockMagicResponse.MagicResponseBean();
        response.classId = GlobalParams.packUserCode();
        response.type = 4;
        response.uid = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0);
        response.starType = starType;
        // The array is assigned before the loop fills it. Arrays are references, so the values
        // filled in below are what the response carries.
        response.receiverIds = receiver;
        for (int k = 1; k < receiver.length; k++) {
            receiver[k] = ScoreUtils.parseLongOrDefault(receivers.get(k - 1), 0);
        }
        // The star count goes into the content field as the JSON text {"num":starAdd}.
        JSONObject contentJson = new JSONObject();
        contentJson.put("num", starAdd);
        response.content = contentJson.toString();

        // Message.obtain takes a Message from the platform pool. what 1216 carries the bean in obj
        // to the manager's Handler.
        Message message = Message.obtain();
        message.what = 1216;
        message.obj = response;
        mMgr.getHandler().sendMessage(message);

    }


    /**
     * CL数据返回，只读取不转发
     */
    private void clNotifyData(ByteBuffer pk) {
        // The fields are read and dropped. Exceptions are caught here, so a malformed packet of
        // this type does not escape handleOnlineClassPackets.
        try {
            pk.getInt();
            pk.getLong();
            ByteStringUtils.readString(pk);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifyConsistentStorage(ByteBuffer pk) {

        // Layout: CID long, operate byte, short count, then for each entry a key string, a value
        // string and an owner uid long.
        long CID = pk.getLong();
        byte operate = pk.get();

        short arrLen = pk.getShort();
        JSONArray datas = new JSONArray();
        JSONObject obj;
        for (short k = 0; k < arrLen; k++) {
            obj = new JSONObject();
            obj.put("key", bbToString(pk));
            obj.put("value", bbToString(pk));
            // ownerUID is stored as a string. The later getLong("ownerUID") calls convert it back
            // to a number.
            obj.put("ownerUID", "" + pk.getLong());
            datas.add(obj);
        }
        JsonHelper jt = new JsonHelper();
        jt.put("CID", "" + CID);
        jt.put("operate", "" + operate);
        jt.put("data", datas);

        // The whole batch goes to H5 as "gSetData" before any key gets its own handling below.
        toH5("gSetData", jt);

        String json = jt.toString();
        // Checks the serialized text as a whole, so event 1322 is posted at most once per packet,
        // and only when both substrings appear anywhere in it. The per-key events 1320 and 1321
        // below are posted as well.
        if (!TextUtils.isEmpty(json) && json.contains("teacher_screen_sharing_") && json.contains("BigVideo_")) {
            TalkClassEvent event = new TalkClassEvent(1322);
            EventBus.getDefault().post(event);
        }

        // 处理教室状态
        String classStatus = null;
        JSONArray syvotixH5JsonArray = new JSONArray();
        // Second pass over the decoded entries. Prefixes are tested in this order, so the first
        // match decides the branch.
        for (int i = 0; i < datas.size(); i++) {

            JSONObject obj1 = datas.getJSONObject(i);
            classStatus = obj1.getString("key");

            if (TextUtils.isEmpty(classStatus)) continue;

            AppLog.info("SockRecvH5Runnable", "H5教室指令 >>>>>>>> classStatus " + classStatus);

            if (classStatus.startsWith("handup")) {// 举手
                // substring(7) drops "handup" plus one separator character. For example,
                // "handup_123" becomes "123", which parses to 123.
                long userId = ScoreUtils.parseLongOrDefault(classStatus.substring(7), 0);
                onConsistentStorageNotify(userId, 1303, "", operate);
            } else if (classStatus.startsWith("micDisabledByTeaFlag")) {// 收到H5推送老师闭麦的消息

                // The 20-letter prefix plus one separator is skipped. For example,
                // "micDisabledByTeaFlag_42" gives uid 42, and the int value is sent as a string.
                String valueStr = "" + obj1.getIntValue("value");
                long userId = ScoreUtils.parseLongOrDefault(classStatus.substring(21), 0);
                onConsistentStorageNotify(userId, 1304, valueStr,
                        operate);
            } else if (classStatus.startsWith("videoDisabledFlag_")) {
                // Skips the 18-character prefix "videoDisabledFlag_". For example,
                // "videoDisabledFlag_8" gives uid 8.
                long userId = ScoreUtils.parseLongOrDefault(classStatus.substring(18), 0);
                onConsistentStorageNotify(userId, 1305, "" + obj1.getIntValue("value"), operate);
            } else if (classStatus.startsWith("penColor_")) {
                String colorStr = obj1.getString("value");
                // The uid comes from the entry's ownerUID, not from the key suffix. The color text
                // is padded by correctColor.
                onConsistentStorageNotify(obj1.getLong("ownerUID"), 1308, correctColor(colorStr), operate);
            } else if (classStatus.startsWith("CloseCamera_")) {// 关闭摄像头的消息
                AppLog.info("SockRecvH5Runnable", "cc沙特控制教室关闭摄像头>>>>>>> ");
                String valueStr = obj1.getString("value");
                // The 12-character prefix is removed and the rest is kept as a string uid.
                // event.data is true when the value is exactly "0".
                String userId = classStatus.substring(12);
                TalkClassEvent event = new TalkClassEvent(1319);
                AppLog.info("SockRecvH5Runnable", "userId >>>>> " + userId + "close >>>>>" + valueStr);
                event.userId = userId;
                event.data = TextUtils.equals(valueStr, "0");
                EventBus.getDefault().post(event);
            } else if (classStatus.startsWith("teacher_screen_sharing_")) {// 屏幕共享
                // The user comes from ownerUID, and the raw value string becomes the event data.
                String value = obj1.getString("value");
                String userId = obj1.getString("ownerUID");
                TalkClassEvent event = new TalkClassEvent(1320);
                event.userId = userId;
                event.data = value;
                EventBus.getDefault().post(event);
            } else if (classStatus.startsWith("BigVideo_")) {// 学生摄像头大头像展示
                String valueStr = obj1.getString("value");
                String userId = obj1.getString("ownerUID");
                TalkClassEvent event = new TalkClassEvent(1321);
                event.userId = userId;
                // true only for the exact value "1". Any other value, null included, gives false.
                boolean isVideoBig = TextUtils.equals(valueStr, "1");
                event.data = isVideoBig;
                EventBus.getDefault().post(event);
            } else if(TextUtils.equals(classStatus,"h5InteractiveTool")){//课堂互动道具
                // These entries are collected and handled together after the loop, not one by one.
                syvotixH5JsonArray.add(obj1);
            }
            else if (TextUtils.equals(classStatus, H5_CHANGE_BOOK_DATA)) {
                long ownerUid = obj1.getLong("ownerUID");
                String bookData = obj1.getString("value");
            }


        }
        // At most one 1317 notification per packet, and none when no entry used that key.
        if(syvotixH5JsonArray.size() > 0){
            dealSyvoTixH5(syvotixH5JsonArray,CID,operate);
        }
    }

    private void dealSyvoTixH5(JSONArray jsonArray,long CID,int operate) {
        // addAll copies the list, so the forwarded array holds the same JSON objects in a separate
        // list.
        JSONArray jsonArray1 = new JSONArray();
        jsonArray1.addAll(jsonArray);
        // The last collected entry alone supplies the uid and status. With two tool entries, the
        // second one decides.
        JSONObject object = (JSONObject) jsonArray1.get(jsonArray1.size() - 1);
        if (object == null) {
            return;
        }
        long unit = object.getLong("ownerUID");
        // Stays "close" unless value.clientData.status exists on the last entry.
        String status = "close";
        if ("h5InteractiveTool".equalsIgnoreCase(object.getString("key"))) {
            JSONObject jsonObject = object.getJSONObject("value");
            if (jsonObject != null) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("clientData");
                if (jsonObject1 != null) {
                    status = jsonObject1.getString("status");
                }
            }
        }
        JsonHelper jsonHelper = new JsonHelper();
        jsonHelper.put("CID",CID + "");
        jsonHelper.put("operate",operate + "");
        jsonHelper.put("data",jsonArray1);
        // Sends message 1224 with notify key 1317, the CID/operate/data bundle as JSON text, and
        // the status picked above.
        onCSNotifyForSyvoTixH5(unit, 1317, jsonHelper.json,operate,status);
    }

    /**
     * 处理存储数据
     *
     */
    private void delConsistentStorage(ByteBuffer pk) {
        // Same framing as the add handler, except each entry carries only a key string.
        pk.getInt();
        long CID = pk.getLong();
        short arrLen = pk.getShort();
        JSONArray datas = new JSONArray();
        JSONObject obj;
        String commandKey;
        for (short k = 0; k < arrLen; k++) {
            obj = new JSONObject();
            commandKey = bbToString(pk);
            obj.put("key", commandKey);
            datas.add(obj);
        }
        JsonHelper jt = new JsonHelper();
        jt.put("CID", CID);
        jt.put("data", datas);
        jt.put("operate", 2);
    }

    private void handlePenColor(ByteBuffer pk) {
        // Packets with a nonzero leading type are ignored before any other field is read.
        int type = pk.getInt();
        if (type != 0) return;
        // The uid is read so that the position advances to the color field. The notify below uses
        // GlobalParams.lastMessage as its uid.
        long uid = pk.getLong();
        int color = pk.getInt();
        JsonHelper jh = new JsonHelper();
        // toHexString drops leading zeros. For example, 0x0000FF00 becomes "ff00", which
        // correctColor turns into "00ff00".
        String colorStr = Integer.toHexString(color);
        if (TextUtils.isEmpty(colorStr)) return;
        String correctedColor = correctColor(colorStr);
        onConsistentStorageNotify(ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0),
                1308, correctedColor, 0);
        //记录当前最后一次的画笔颜色
        mMgr.addPenColorFlag(colorStr);
        ShapeManager.getInstance().setColor(color);
    }

    /**
     * Pads only 4-character input with "00". Other lengths, such as "ff" or "ff00ff", come back
     * unchanged.
     */
    private String correctColor(String colorStr) {
        if (4 == colorStr.length()) {
            colorStr = "00" + colorStr;
        }
        return colorStr;
    }


    /**
     * 官方公告消息处理 ;
     */
    private void handSocketPush(SockPushResponse.PushInfoBean push) {
        // Types 8 to 12 forward the whole push bean as message 1227. Type 3 becomes a 1224 notify
        // with key 1307, push.Other as the value and push.Type as operate. Any other type is
        // ignored.
        switch (push.Type) {
            case 12:
            case 10:
            case 11:
            case 9:
            case 8:
                Message message = Message.obtain();
                message.what = 1227;
                message.obj = push;
                mMgr.getHandler().sendMessage(message);
                return;
            case 3:
                onConsistentStorageNotify(ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0),
                        1307, push.Other, push.Type);
                return;
            default:
                return;
        }

    }

    /**
     * 按类型调用 pageData返回
     */
    private void pageData(ByteBuffer pk) {
        // Layout: CID long, textbook id short, textbook type byte, page short, then a reserved
        // string.
        long CID;
        CID = pk.getLong();
        JsonHelper jt = new JsonHelper();
        jt.put("CID", CID);
        jt.put("textBookID", pk.getShort());
        jt.put("textBookType", pk.get());
        short page = pk.getShort();
        jt.put("curPage", (int) page);
        // The shared page index is updated before both messages are sent, so their receivers see
        // the new value.
        GlobalParams.loopIndex = page;
        jt.put("reserved", bbToString(pk));

        toH5("pageData", jt);
        // After the H5 command, message 1229 carries the same page in arg1.
        onH5PageChangeNotify(page);
    }

    /**
     * wb数据添加
     */
    private void wbOrClAddData(ByteBuffer pk, int type) {
        // A nonzero leading status int discards the packet before CID is read.
        if (pk.getInt() != 0) {
            return;
        }

        long CID = pk.getLong();
        JsonHelper jt;
        JsonHelper data;
        jt = new JsonHelper();

        jt.put("CID", CID);
        jt.put("textBookID", pk.getShort());
        jt.put("textBookType", pk.get());
        short page = pk.getShort();
        jt.put("page", page);
        // The short count widens to int. A negative value skips the loop.
        int count = pk.getShort();

        String valueString;
        // Each entry is svcID int, localID int, a JSON value string, then a byte blob. getBytes
        // must consume the blob so the next entry starts in the right place. The same jt object is
        // sent once per entry.
        for (int k = 0; k < count; k++) {
            data = new JsonHelper();
            data.put("svcID", pk.getInt());
            data.put("localID", pk.getInt());
            valueString = bbToString(pk);
            data.put("value", new JsonHelper().parseJsonString(valueString).json);
            byte[] byteData = null;
            byteData = getBytes(pk);

            jt.put("data", data.json);

            // Callers pass 0 for packet type 0x130157, which gives "wbBackData", and 1 for
            // 0x130151, which gives "clBackData".
            if (0 == type) {
                toH5("wbBackData", jt);
            } else {
                toH5("clBackData", jt);
            }

        }
    }

    /**
     * 个人白板和cl 数据返回
     *
     */
    private void wbOrClData(ByteBuffer pk, String dataName) {
        // Layout: CID, textbook id short, textbook type byte, page short, operate byte, count
        // short, then entries shaped by operate. Every header value is sent to H5 as a string.
        long CID, ownerID;
        String operaterDataString;
        CID = pk.getLong();
        JsonHelper jt = new JsonHelper();
        JsonHelper data;
        jt.put("CID", "" + CID);
        jt.put("textBookID", "" + pk.getShort());
        jt.put("textBookType", "" + pk.get());
        short page = pk.getShort();
        jt.put("page", "" + page);
        byte operater = pk.get();
        short count = pk.getShort();

        jt.put("operate", "" + operater);

        // Only operate 1 moves the shared page index.
        if (operater == 1) {
            GlobalParams.loopIndex = page;
        }

        JSONArray datas = new JSONArray();
        // Operate 2 entries are svcID int, owner long, string, then a byte. All are read to keep
        // the position right, but only svcID goes into data.
        if (operater == 2) {
            for (int k = 0; k < count; k++) {
                datas.add(pk.getInt());
                ownerID = pk.getLong();
                operaterDataString = bbToString(pk);
                byte proxyType = pk.get();
            }
        } else if (operater == 4) {

        } else if (operater == 1 || operater == 3 || operater == 5) {
            // Operates 1, 3 and 5 share a layout: svcID, ownerID, JSON value string, then a blob
            // that is read but not forwarded. The byteData fields are left as empty strings.
            for (int k = 0; k < count; k++) {
                data = new JsonHelper();
                data.put("svcID", "" + pk.getInt());
                data.put("ownerID", "" + pk.getLong());
                operaterDataString = bbToString(pk);
                data.put("value", new JsonHelper().parseJsonString(operaterDataString).json);
                data.put("byteData", "");
                data.put("byteDataLength", "");

                byte[] byteData = getBytes(pk);

                datas.add(data.json);
            }
        }
        jt.put("data", datas);
        toH5(dataName, jt);
    }

    /**
     * Reads a signed short length. When it is positive, that many bytes are returned. When it is
     * zero or negative, null is returned and only the two length bytes are consumed.
     */
    public byte[] getBytes(ByteBuffer buffer) {
        short paramLen = buffer.getShort();
        byte[] byteData = null;
        if (paramLen > 0) {
            byteData = new byte[paramLen];
            buffer.get(byteData);
        }
        return byteData;
    }

    /**
     * 按类型调用 scrollData返回
     *
     */
    private void scrollData(ByteBuffer pk) {
        // Layout: CID, textbook id short, textbook type byte, page short, then two JSON strings
        // sent as SXData and SYData.
        long CID;
        CID = pk.getLong();
        JsonHelper jt = new JsonHelper();
        jt.put("CID", CID);
        jt.put("textBookID", pk.getShort());
        jt.put("textBookType", pk.get());
        jt.put("page", pk.getShort());
        JsonHelper data = new JsonHelper();
        JSONObject SXData = new JsonHelper().parseJsonString(bbToString(pk)).json;
        data.put("SXData", SXData);
        JSONObject SYData = new JsonHelper().parseJsonString(bbToString(pk)).json;
        data.put("SYData", SYData);

        jt.put("data", data.json);

        toH5("scrollData", jt);
    }

    /**
     * 调用星星数据
     *
     */
    private void starData(long CID) {

        // Sends only the CID, under the H5 command name "starData".
        JsonHelper jt = new JsonHelper();
        jt.put("CID", CID);

        toH5("starData", jt);
    }

    /**
     * Writes the framing that bbToString reads: an int of length+1, the bytes, then a zero byte.
     * For example, "ab" writes 3, 'a', 'b', 0 and returns 2. A null or empty value writes nothing
     * and returns 0.
     */
    private int putString(ByteBuffer bf, String value) {
        int len = TextUtils.isEmpty(value) ? 0 : value.length();
        if (len <= 0) return 0;
        byte[] b = value.getBytes();
        bf.putInt(len + 1);
        bf.put(b);
        bf.put((byte) 0x00);
        return len;
    }

    /**
     * 传递数据到h5
     *
     */
    private void toH5(String cmdName, Object jt) {
        // Message 1225 carries the command name under the Bundle key "type" and the JSON payload
        // in obj.
        Message message = Message.obtain();
        message.what = 1225;
        Bundle bundle = new Bundle();
        bundle.putString("type", cmdName);
        message.setData(bundle);
        message.obj = jt;
        mMgr.getHandler().sendMessage(message);
    }

    /**
     * Message 1224 variant that carries the full batch as JSON text and a status string instead of
     * a single value.
     */
    private void onCSNotifyForSyvoTixH5(long userId, int notifyKey, JSONObject allData2SyvoTixH5, int operate, String status) {
        Message message = Message.obtain();
        message.what = 1224;
        Bundle extra = new Bundle();
        extra.putInt("key", notifyKey);
        extra.putLong("uid", userId);
        extra.putInt("operate",operate);
        extra.putString("allData2QMachH5",allData2SyvoTixH5.toJSONString());
        extra.putString("status",status);
        message.setData(extra);
        mMgr.getHandler().sendMessage(message);
    }

    /**
     * Shared path for storage notifications. The notify key, uid, value and operate travel in the
     * Bundle, and obj is left null.
     */
    private void onConsistentStorageNotify(long userId, int notifyKey, String notify, int operate) {
        Message message = Message.obtain();
        message.what = 1224;
        Bundle extra = new Bundle();
        extra.putInt("key", notifyKey);
        extra.putLong("uid", userId);
        extra.putString("value", notify);
        extra.putInt("operate", operate);
        message.setData(extra);
        message.obj = null;
        mMgr.getHandler().sendMessage(message);
    }

    /**
     * Message 1229 with the page number in arg1.
     */
    private void onH5PageChangeNotify(int page) {
        Message message = Message.obtain();
        message.what = 1229;
        message.arg1 = page;
        mMgr.getHandler().sendMessage(message);
    }

    /**
     * The int length counts the trailing zero. For example, length 4 reads 3 bytes of text and
     * then skips the terminator. A length above the remaining bytes throws
     * BufferUnderflowException before anything else is read. A length of zero or less returns null
     * after consuming only the 4-byte length.
     */
    public static String bbToString(ByteBuffer pk) {
        int len = pk.getInt();
        if (len > 0) {
            if (len > pk.remaining()) {
                throw new BufferUnderflowException();
            }
            byte[] bb = new byte[len - 1];
            pk.get(bb);
            String str = ByteStringUtils.bytesToString(bb);
            pk.get();// 字符串结束符 00
            return str;
        } else {
            return null;
        }
    }
}

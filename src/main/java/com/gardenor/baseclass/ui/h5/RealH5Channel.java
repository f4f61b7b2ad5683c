/*
 * Turns messages from the H5 page into binary socket packets, handler messages or EventBus events,
 * and builds JSON notifications that go back to the page. dispatchMessage matches the protocol
 * type string and calls a private sender. Most binary senders size a ByteBuffer up front, write a
 * leading long id and the page header from writePageInfo, then write a payload and pass the buffer
 * to the shared socket manager. The public send methods fill a JsonHelper and hand it to the
 * inherited send under a protocol name. The only field is the socket reference, set once in the
 * constructor.
 */
package com.gardenor.baseclass.ui.h5;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.chatgpt.data.AIClassEvent;
import com.gardenor.baseclass.socket.core.SocketManager2;
import com.gardenor.baseclass.socket.login.JoinClassResponseBean;
import com.gardenor.baseclass.socket.material.SockMagicResponse;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResUtils;
import app.jsbridge.H5CourseBridge;
import event.EventMessage;
import org.greenrobot.eventbus.EventBus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * H5 与 SDK 之间的消息通道：解析 H5 发来的协议并转发到 socket，同时向 H5 发送通知。
 */
public final class RealH5Channel extends H5CourseBridge {

    /**
     * Every packet and handler message from this class goes through this single manager, fetched
     * from its getInstance singleton.
     */
    private SocketManager2 socket;

    public RealH5Channel() {
        socket = SocketManager2.getInstance();
    }

    /**
     * 发送删除数据
     *
     * @param core    数据
     * @param msgType 协议类型
     */
    private void sendDeleteData(JsonHelper core, int msgType) {
        // Missing data is allowed here, and a null array counts as zero ids, so only the header
        // and a zero count are sent.
        JSONArray array = core.json.getJSONArray("data");

        int size = array == null ? 0 : array.size();
        // 15 bytes of header are an 8-byte id, 5 bytes of page info (short, byte, short) and a
        // 2-byte count; each id adds 4, so three ids need 15 + 12 = 27 bytes.
        int len = 15 + 4 * size;
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.putLong(GlobalParams.packUserCode());
        // If textBookID or textBookType is missing or negative, the method returns and the
        // half-filled buffer is never sent.
        if (!writePageInfo(core, byteBuffer)) {
            return;
        }
        byteBuffer.putShort((short) size);
        for (int i = 0; i < size; i++) {
            byteBuffer.putInt(array.getIntValue(i));
        }
        socket.sendCommonMessage(msgType, byteBuffer);
    }

    /**
     * Writes CID, an entry count, then for each entry a key string, a value string and the owner's
     * uid, and sends the packet as type 1245433.
     */
    private void sendSetData(JsonHelper coreData) {
        long cid = coreData.json.getLong("CID");
        JSONArray array = coreData.json.getJSONArray("data");
        int count = array.size();
        // The 10 bytes are the 8-byte CID and the 2-byte count.
        int len = 10;
        for (int i = 0; i < count; i++) {
            JSONObject object = array.getJSONObject(i);
            // Each string takes its byte length plus 5, which matches writeString: a 4-byte
            // length, the bytes and a trailing zero byte.
            int keyLen = object.getString("key").getBytes().length + 5;
            int valueLen = object.getString("value").getBytes().length + 5;
            // The extra 8 bytes are the ownerUID long; one entry with key "a" and value "bc" gives
            // 10 + 6 + 7 + 8 = 31 bytes.
            len += keyLen + valueLen + 8;
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.putLong(cid);
        byteBuffer.putShort((short) count);
        for (int i = 0; i < count; i++) {
            JSONObject object = array.getJSONObject(i);
            writeString(byteBuffer, object.getString("key"));
            writeString(byteBuffer, object.getString("value"));
            byteBuffer.putLong(object.getLongValue("ownerUID"));
        }
        socket.sendCommonMessage(1245433, byteBuffer);
    }

    /**
     * Builds a notify packet: CID, a zero-terminated text with its length, then a count of target
     * uids and the uids themselves.
     */
    private void sendNotifyData(JsonHelper coreData) {
        try {
            long cid = coreData.getLong(-1, "CID");
            int targetUIDNum = coreData.getInt(-1, "targetUIDNum");
            // A missing targetUIDNum reads as -1 and is rejected here, so the field must be
            // present, even as 0.
            if (targetUIDNum < 0) return;
            long[] targeUIDs = targetUIDNum > 0 ? coreData.getBean(long[].class, "targeUID") : null;
            // A positive count with no usable uid array is downgraded to 0, so the packet goes out
            // with no targets.
            if (targetUIDNum > 0 && (targeUIDs == null || targeUIDs.length == 0)) {
                targetUIDNum = 0;
            }

            String notifyData = coreData.getString("notifyData");
            byte[] bytes = TextUtils.isEmpty(notifyData) ? new byte[0] : notifyData.getBytes();
            int contentLen = bytes.length;

            // 15 bytes cover the 8-byte CID, the 4-byte length, the trailing zero byte and the
            // 2-byte count, and each target adds 8.
            ByteBuffer byteBuffer = ByteBuffer.allocate(15 + 8 * targetUIDNum + contentLen);

            byteBuffer.putLong(cid);

            // The length counts the trailing zero, so "hi" is written as 3 then 'h', 'i', 0.
            // Unlike writeString, an empty text still writes a length of 1 and a single zero byte.
            byteBuffer.putInt(contentLen + 1);
            if (contentLen > 0) {
                byteBuffer.put(bytes);
            }
            byteBuffer.put((byte) 0);

            byteBuffer.putShort((short) targetUIDNum);
            if (targetUIDNum > 0) {
                for (int j = 0; j < targeUIDs.length; j++) {
                    byteBuffer.putLong(targeUIDs[j]);
                }
            }
            socket.sendCommonMessage(1245424, byteBuffer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a page-turn packet as type 1245516 and then tells local listeners the new page through
     * event 20070.
     */
    private void sendPageData(JsonHelper core) {
        // CID falls back to the packed user code when the page leaves it out.
        long cid = core.getLong(GlobalParams.packUserCode(), "CID");
        int textbookID = core.getInt(-1, "textBookID");
        int textbookType = core.getInt(-1, "textBookType");
        // The page number is read from "curPage" here, while writePageInfo reads "page"; this
        // method writes its own header instead of calling it.
        int page = core.getInt(0, "curPage");

        if (textbookID < 0 || textbookType < 0) {
            return;
        }

        String reserved = core.getString("reserved");
        int len = TextUtils.isEmpty(reserved) ? 0 : reserved.getBytes().length;
        // 18 bytes are 8 for CID, 2 for textbook id, 1 for type, 2 for page and 5 of string
        // overhead, so reserved "ab" gives 20 bytes.
        len += 18;
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.putLong(cid);
        byteBuffer.putShort((short) textbookID);
        byteBuffer.put((byte) textbookType);
        byteBuffer.putShort((short) page);
        // An empty reserved value writes nothing, and the packet then ends at the page field.
        writeString(byteBuffer, core.getString("reserved"));
        socket.sendCommonMessage(1245516, byteBuffer);

        EventMessage msg = new EventMessage(20070, page);
        EventBus.getDefault().post(msg);
    }

    /**
     * Writes a 4-byte length that includes the terminator, then the string bytes from getBytes and
     * a zero byte, and returns the byte count without the terminator. A null or empty value writes
     * nothing at all, not even the length, and returns 0.
     */
    private int writeString(ByteBuffer byteBuffer, String value) {
        int valueLen = TextUtils.isEmpty(value) ? 0 : value.getBytes().length;
        if (valueLen <= 0) {
            return 0;
        }
        byteBuffer.putInt(valueLen + 1);
        byteBuffer.put(value.getBytes());
        byteBuffer.put((byte) 0x00);
        return valueLen;
    }

    /**
     * Sends scroll offsets: CID, page header, then the SX and SY strings read from the nested
     * "data" object, as type 1245518.
     */
    private void sendScrollData(JsonHelper core) {
        long cid = core.getLong(GlobalParams.packUserCode(), "CID");
        String sxData = core.getString("data", "SXData");
        String syData = core.getString("data", "SYData");
        int sxLen = TextUtils.isEmpty(sxData) ? 0 : sxData.getBytes().length;
        int syLen = TextUtils.isEmpty(syData) ? 0 : syData.getBytes().length;
        // 18 + 1 + 4 equals 8 bytes of CID, 5 of page info and 5 of overhead for each of the two
        // strings.
        ByteBuffer byteBuffer = ByteBuffer.allocate(18 + sxLen + syLen + 1 + 4);
        byteBuffer.putLong(cid);
        if (!writePageInfo(core, byteBuffer)) {
            return;
        }
        writeString(byteBuffer, sxData);
        writeString(byteBuffer, syData);
        socket.sendCommonMessage(1245518, byteBuffer);
    }

    /**
     * Writes the 5-byte page header (short textbook id, byte type, short page) and returns false
     * without writing when the id or type is missing or negative. Every caller then returns
     * without sending. The casts keep only the low 16 or 8 bits.
     */
    private boolean writePageInfo(JsonHelper core, ByteBuffer byteBuffer) {
        int textbookID = core.getInt(-1, "textBookID");
        int textbookType = core.getInt(-1, "textBookType");
        if (textbookID < 0 || textbookType < 0) {
            return false;
        }
        byteBuffer.putShort((short) textbookID);
        byteBuffer.put((byte) textbookType);
        // A missing page is written as 0.
        byteBuffer.putShort((short) core.getInt(0, "page"));
        return true;
    }

    /**
     * 发送编辑数据
     */
    private void sendEditData(JsonHelper core, int msgType) {
        // Unlike delete and add, this method reads the data array with no null check.
        JSONArray array = core.json.getJSONArray("data");
        int len = 0;
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            // Each item takes 4 bytes for svcID, its value string with 5 bytes of overhead and a
            // 2-byte zero trailer, which is 11 bytes plus the value length.
            len += 4;
            len += object.getString("value").getBytes().length + 5;
            len += 2;
        }
        // The 15-byte header is the 8-byte user code, 5 bytes of page info and the 2-byte count.
        len += 15;
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        byteBuffer.putLong(GlobalParams.packUserCode());
        if (!writePageInfo(core, byteBuffer)) {
            return;
        }
        byteBuffer.putShort((short) array.size());
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            byteBuffer.putInt(object.getIntValue("svcID"));
            writeString(byteBuffer, object.getString("value"));
            // Each item ends with a zero short, which this method always writes as 0.
            byteBuffer.putShort((short) 0);
        }
        socket.sendCommonMessage(msgType, byteBuffer);
    }

    /**
     * 发送web向SDK请求数据
     */
    private void sendReqData(JsonHelper jsonData, int msgType) {
        // 17 bytes are the 8-byte class id, 5 bytes of page info and the 4-byte beginID.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8 + 4 + 5);
        // classId is read as an int with default 0 and widened to fill the long slot.
        byteBuffer.putLong(jsonData.getInt(0, "classId"));
        if (!writePageInfo(jsonData, byteBuffer)) {
            return;
        }
        byteBuffer.putInt(jsonData.getInt(0, "beginID"));
        socket.sendCommonMessage(msgType, byteBuffer);
    }

    /**
     * 发送星星通知
     */
    private void sendStarData(JsonHelper core) {
        // Values come from the nested "value" object; a missing or non-positive starAdd stops here
        // with no message.
        int starAdd = core.getInt(0, "value", "starAdd");
        if (starAdd <= 0) return;
        int starType = core.getInt(0, "value", "starType");
        long senderID = core.getLong(-1, "value", "senderID");
        List<String> receivers = core.getList(String.class, "value", "receivers");

        // The array has one more slot than receivers: the sender goes first, then each receiver in
        // order.
        int tmp = receivers.size() + 1;
        long[] targetIDs = new long[tmp];
        targetIDs[0] = senderID;

        SockMagicResponse.MagicResponseBean bean = new SockMagicResponse.MagicResponseBean();
        bean.classId = GlobalParams.packUserCode();
        bean.type = 4;
        // The bean uid is parsed from GlobalParams.lastMessage and becomes 0 when it does not
        // parse as a long.
        bean.uid = ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0);
        bean.starType = starType;

        bean.receiverIds = targetIDs;
        for (int i = 1; i < tmp; i++) {
            // A receiver id that does not parse becomes 0 instead of being skipped.
            targetIDs[i] = ScoreUtils.parseLongOrDefault(receivers.get(i - 1), 0);
        }

        // The content is a small JSON object, for example {"num":2,"report_star":1} when starAdd
        // is 2.
        JSONObject content = new JSONObject();
        content.put("num", starAdd);
        content.put("report_star", 1);
        bean.content = content.toString();

        // The star is not written as a packet here but passed to the socket handler as message
        // 1216 with the bean as its object.
        Message message = Message.obtain();
        message.what = 1216;
        message.obj = bean;
        socket.getHandler().sendMessage(message);
    }

    /**
     * Matches each H5 protocol type against a fixed list of names and routes it: whiteboard and
     * courseware types to the binary senders, some types to the socket handler, and the rest to
     * EventBus or a reply to H5. Types not on the list are ignored.
     */
    @Override
    public void dispatchMessage(String type, JsonHelper param) {
        if (type.equals("notifyData")) {
            sendNotifyData(param);
        } else if (type.equals("gSetData")) {
            sendSetData(param);
        } else if (type.equals("pageData")) {
            AppLogger.logClass("   [fromH5] 收到翻页协议，type = pageData ");
            sendPageData(param);
        } else if (type.equals("scrollData")) {
            AppLogger.logClass("   [fromH5] 收到滚动条协议，type = scrollData ");
            sendScrollData(param);
        } else if (type.equals("wbAddData")) {
            AppLogger.logClass("   [fromH5] 收到白板add协议，type = wbAddData ");
            // Whiteboard and courseware add share sendAddData; the flag 0 or 1 picks the message
            // type there.
            sendAddData(param, 0);
        } else if (type.equals("wbDelData")) {
            AppLogger.logClass("   [fromH5] 收到白板delete协议，type = wbDelData ");
            sendDeleteData(param, 1245528);
        } else if (type.equals("wbEditData")) {
            AppLogger.logClass("   [fromH5] 收到白板edit协议，type = wbEditData ");
            sendEditData(param, 1245529);
        } else if (type.equals("wbClearData")) {
            AppLogger.logClass("   [fromH5] 收到白板clear协，type = wbClearData ");
            sendClearData(param, 1245530);
        } else if (type.equals("wbReqData")) {
            AppLogger.logClass("   [fromH5] 收到白板主动请求某页数据协议，type = wbReqData ");
            sendReqData(param, 1245526);
        } else if (type.equals("clAddData")) {
            AppLogger.logClass("   [fromH5] 收到课件add协议，type = clAddData ");
            sendAddData(param, 1);
        } else if (type.equals("clDelData")) {
            AppLogger.logClass("   [fromH5] 收到课件delete协议，type = clDelData ");
            sendDeleteData(param, 1245522);
        } else if (type.equals("clEditData")) {
            AppLogger.logClass("   [fromH5] 收到课件edit协议，type = clEditData ");
            sendEditData(param, 1245523);
        } else if (type.equals("clClearData")) {
            AppLogger.logClass("   [fromH5] 收到课件clClearData协议，type = clClearData ");
            sendClearData(param, 1245524);
        } else if (type.equals("clReqData")) {
            sendReqData(param, 1245535);
        } else if (type.equals("starData")) {
            AppLogger.logClass("   [fromH5] 收到星星通知协议，type = starData ");
            sendStarData(param);
        } else if (type.equals("showerrorpage")) {
            AppLogger.logClass("   [fromH5] 收到h5加载失败协议，type = showerrorpage ");
            // Handler messages with what 1224 carry their sub-kind in the bundle's "key" int, 3002
            // here for the H5 load failure.
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 3002);
            message.setData(bundle);
            message.what = 1224;
            socket.getHandler().sendMessage(message);
        } else if (type.equals("recording")) {
            AppLogger.logClass("   [fromH5] 收到h5录音协议，type = recording ");
            String word = param.getString("word");
            int action = param.getInt(0, "action");
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 3003);
            bundle.putInt("action", action);
            bundle.putString("value", word);
            // The page sent with a recording comes from GlobalParams.loopIndex, not from the H5
            // parameters.
            bundle.putInt("curPage", GlobalParams.loopIndex);
            message.setData(bundle);
            message.what = 1224;
            socket.getHandler().sendMessage(message);
        } else if (TextUtils.equals(type, "courseAreaData")) {
            AppLogger.logClass("  [fromH5] 课件区域信息通知 courseAreaData ,只有在第一次显示和每次缩放时通知");
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 1314);
            // The whole JSON from H5 is forwarded as a string, and the same bundle is also posted
            // as event 20016 below.
            bundle.putString("value", param.json.toString());
            message.setData(bundle);
            message.what = 1224;
            socket.getHandler().sendMessage(message);

            EventMessage msg = new EventMessage(20016, bundle);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals(type, "answerData")) {
            AppLogger.logClass("   [fromH5] h5答题结果通知，type = " + "answerData ");
            AIClassEvent message = new AIClassEvent(4003, param.json);
            EventBus.getDefault().post(message);
        } else if (TextUtils.equals(type, "network")) {
            AppLogger.logClass("   [fromH5] 收到network协议，type = network，收到后将网络状态发送给H5。");
            sendNetworkStatus();
        } else if (TextUtils.equals("newH5StarData", type)) {
            AppLogger.logClass("   [fromH5] 新版的h5发星星协议，type = newH5StarData ");
            int num = param.getInt(0, "num");
            // While offline, the user gets a toast and nothing is sent.
            if (!NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
                PromptManager.showToast(ResUtils.getString("net_error_check_setting"));
                return;
            }
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putInt("key", 1316);
            // The star count goes into the bundle as a string under sub-kind 1316.
            bundle.putString("value", String.valueOf(num));
            message.setData(bundle);
            message.what = 1224;
            socket.getHandler().sendMessage(message);
        } else if (TextUtils.equals("js2cpp_startspeechgrading", type)) {
            AppLogger.logClass("   [fromH5] 开始语音打分, 通知H5Fragment , type = js2cpp_startspeechgrading, 事件StartSpeech = 20030 ");
            // The speech and audio commands that follow forward the raw JSON unchanged, each under
            // its own event code from 20030 to 20034.
            EventMessage msg = new EventMessage(20030, param.json);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals("js2cpp_stopspeechgrading", type)) {
            AppLogger.logClass("   [fromH5] 停止语音打分, type = " + "js2cpp_stopspeechgrading");
            EventMessage msg = new EventMessage(20031, param.json);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals("js2cpp_startplayaudio", type)) {
            AppLogger.logClass("   [fromH5] 开始播放录音, type = " + "js2cpp_startplayaudio");
            EventMessage msg = new EventMessage(20032, param.json);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals("js2cpp_stopplayaudio", type)) {
            AppLogger.logClass("   [fromH5] 关闭播放录音, type = " + "js2cpp_stopplayaudio");
            EventMessage msg = new EventMessage(20033, param.json);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals("js2cpp_refresh", type)) {
            AppLogger.logClass("   [fromH5]  H5页面刷新通知, type = " + "js2cpp_refresh");
            EventMessage msg = new EventMessage(20034, param.json);
            EventBus.getDefault().post(msg);
        }else if(TextUtils.equals("transferData", type)){
            AppLogger.logClass("   [fromH5] 大班课通用协议, type = transferData");
            sendTransferData(param);
        } else if (TextUtils.equals("notifyVideoPlayStatus", type)) {
            AppLogger.logClass("   [fromH5] 课中播放视频课件通知，type = notifyVideoPlayStatus");
            // The play status defaults to 0 when H5 leaves it out.
            int status = param.getInt(0, "videoPlayStatus");
            EventMessage msg = new EventMessage(30006, status);
            EventBus.getDefault().post(msg);
        }else if (TextUtils.equals("js2cpp_playVideo", type)) {
            AppLogger.logClass("   [fromH5] 收到教材音频播放协议h5PlayACPVideo type = js2cpp_playVideo");
            EventMessage msg = new EventMessage(30007, param.json);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals(EventNames.PLAY_BY_SDK, type)) {
            EventMessage msg = new EventMessage(30008, param.json);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals(EventNames.PAUSE_BY_SDK, type)) {
            EventMessage msg = new EventMessage(30009, param.json);
            EventBus.getDefault().post(msg);
        } else if (TextUtils.equals(EventNames.CLIENT_REPORT_LOG, type)) {
            // Log reports from H5 are only written to the H5 log.
            AppLogger.logH5(String.valueOf(param.json));
        }
    }

    /**
     * 大班课通用协议
     */
    private void sendTransferData(JsonHelper param) {
        // A null helper or a helper with no JSON is ignored without sending.
        if (param != null && param.json != null) {
            byte broadcastType = param.json.getByteValue("BroadcastType");
            JSONArray jsonArray = param.json.getJSONArray("TargetUidVec");
            JSONArray transferTypeArray = param.json.getJSONArray("TransferTypeVec");
            String strData = param.json.getString("StringData");
            List<Long> targetUidVec = new ArrayList<Long>();
            // The uid and type lists are copied element by element into boxed lists, as the socket
            // call expects.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                targetUidVec.add(jsonArray.getLongValue(i));
            }
            List<Short> transferTypeVec = new ArrayList<Short>();
            for (int i = 0, size = transferTypeArray.size(); i < size; i++) {
                transferTypeVec.add(transferTypeArray.getShortValue(i));
            }
            socket.sendTransferData(broadcastType, targetUidVec, transferTypeVec, 0L, strData);
        }
    }

    /**
     * 发送白板或者课件添加数据
     *
     * @param isClassMaterial 0  添加白板  1 添加课件
     */
    private void sendAddData(JsonHelper core, int isClassMaterial) {
        // Encodes added whiteboard or courseware items with the same layout as sendEditData,
        // except that each item starts with its localID.
        AppLogger.logH5Doc("[RealH5Channel]通知wbOrClAddData:(type为0 wbOrClAddData，type为1 clAddData) ," +
                "type = " + isClassMaterial);
        JSONArray array = core.json.getJSONArray("data");
        // A null array gives size 0 here, so the size loop below adds nothing.
        int size = array == null ? 0 : array.size();
        int len = 0;
        for (int i = 0; i < size; i++) {
            JSONObject object = array.getJSONObject(i);
            len += 4;
            len += object.getString("value").getBytes().length + 5;
            len += 2;
        }
        len += 15;
        ByteBuffer byteBuffer = ByteBuffer.allocate(len);
        try {
            // CID is read from the JSON inside the try, so a failure in this method is caught
            // below.
            byteBuffer.putLong(core.json.getLong("CID"));
            if (!writePageInfo(core, byteBuffer)) {
                return;
            }
            byteBuffer.putShort((short) size);
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                byteBuffer.putInt(object.getIntValue("localID"));
                writeString(byteBuffer, object.getString("value"));
                byteBuffer.putShort((short) 0);
            }
            AppLogger.logClass("[RealH5Channel]添加教材操作数据，type =" + isClassMaterial);
            // A flag of 0 sends 1245527 for the whiteboard; any other value sends 1245521 for
            // courseware.
            int msgType = (isClassMaterial == 0 ? 1245527 : 1245521);
            socket.sendCommonMessage(msgType, byteBuffer);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logClass("[wbOrClAddData] H5交互异常 >>>>> " + e.getMessage());
        }
    }

    /**
     * 发送清除数据
     *
     * @param msgType 协议类型
     */
    private void sendClearData(JsonHelper core, int msgType) {
        // 13 bytes are the 8-byte user code and the 5-byte page header.
        ByteBuffer byteBuffer = ByteBuffer.allocate(13);
        byteBuffer.putLong(GlobalParams.packUserCode());
        if (!writePageInfo(core, byteBuffer)) {
            return;
        }
        socket.sendCommonMessage(msgType, byteBuffer);
    }

    /**
     * 发送网络状态
     */
    private void sendNetworkStatus() {
        // Answers H5's "network" request with "offline", "WIFI" or "mobile", checking whether the
        // device is online before checking for Wi-Fi.
        JsonHelper core = new JsonHelper();
        String status = "offline";
        if (NetworkUtils.isNetworkAvailable(AppDeviceInfo.getAppContext())) {
            status = NetworkUtils.isWifi(AppDeviceInfo.getAppContext()) ? "WIFI" : "mobile";
        }
        core.put("networkType", status);
        send("network", core);
    }

    /**
     * 成员变化通知
     */
    public void sendMemberChange(JoinClassResponseBean.MemberInfo userInfo, boolean isLogin) {
        // Sends {type, state, data:[{user:{…}}]}, where type is "tea" or "stu" from isTeacher and
        // state is "enter" or "out" from isLogin.
        boolean isTea = JoinClassResponseBean.MemberInfo.isTeacher(userInfo);
        JsonHelper core = new JsonHelper();
        core.put("type", isTea ? "tea" : "stu");
        core.put("state", isLogin ? "enter" : "out");
        JSONArray array = new JSONArray();
        JSONObject user = toUserJson(userInfo);
        JSONObject item = new JSONObject();
        item.put("user", user);
        array.add(item);
        core.put("data", array);
        send("memberChange", core);
    }

    /**
     * 播放音频结果通知
     */
    public void sendPlayAudioResult(String cbType, int code, String message, String wavfile, JSONObject otherInfo) {
        // wavfile is added only when non-empty and otherInfo only when not null, under the key
        // "otherInfor" as spelled.
        JsonHelper core = new JsonHelper();
        core.put("cbtype", cbType);
        core.put("code", code);
        core.put("message", message);
        if (!TextUtils.isEmpty(wavfile)) {
            core.put("wavfile", wavfile);
        }
        if (otherInfo != null) {
            core.put("otherInfor", otherInfo);
        }
        send("cpp2js_onplayaudioresult", core);
    }

    /**
     * 语音打分结果回调
     *
     * @param overall     打分
     */
    public void sendSpeechGraded(String cbType, int code, String message, String wavfile, int overall, JSONObject otherResult) {
        AppLogger.logClass("[RealH5Channel - sendSpeechGraded] 语音打分 通知H5, 协议名称：cpp2js_onspeechgraded , cbType = "+cbType +
                ", 是否正常 code = " + code);

        JsonHelper core = new JsonHelper();
        core.put("cbtype", cbType);
        core.put("code", code);
        core.put("message", message);
        if (!TextUtils.isEmpty(wavfile)) {
            core.put("wavfile", wavfile);
        }
        // A negative overall means no score, so the result object is left out; otherwise it holds
        // the score with code "0" and type "2".
        if (overall >= 0) {
            JSONObject result = new JSONObject();
            result.put("overall", overall);
            result.put("code", "0");
            result.put("type", "2");
            core.put("result", result);
        }
        // info is always sent, and is an empty object when otherResult is null.
        JSONObject info = new JSONObject();
        if (otherResult != null) {
            info.put("otherInfor", otherResult);
        }
        core.put("info", info);
        send("cpp2js_onspeechgraded", core);
    }

    /**
     * 工具栏颜色发送
     *
     * @param hexstring 颜色值
     */
    public void sendToolsColor(String hexstring) {
        // Sends the hex color string unchanged under "color".
        JsonHelper core = new JsonHelper();
        core.put("color", hexstring);
        send("toolsColorSet", core);
    }

    /**
     * H5 协议名
     */
    public interface EventNames {
        /**
         * sdk播放音频
         */
        String PLAY_BY_SDK = "audioPlayBySDK";
        /**
         * sdk暂停音频
         */
        String PAUSE_BY_SDK = "audioPauseBySDK";
        String PAUSE_MESSAGE = "audioPauseMessage";
        // 上报日志
        String CLIENT_REPORT_LOG = "js2_client_report_log";
    }

    /**
     * Builds the user object for memberChange: nickName and real_name both take info.name,
     * smallimage takes info.nickname, sex is always "man", and role is "1" for a teacher and "0"
     * otherwise.
     */
    private JSONObject toUserJson(JoinClassResponseBean.MemberInfo info) {
        boolean isTea = JoinClassResponseBean.MemberInfo.isTeacher(info);

        JSONObject object = new JSONObject();
        object.put("uid", info.userId);
        // 对方昵称
        object.put("nickName", info.name);
        // 对方真实姓名
        object.put("real_name", info.name);
        // 对方头像
        object.put("smallimage", info.nickname);
        // 对方性别
        object.put("sex", "man");
        //0是学生 1是老师
        object.put("role", isTea ? "1" : "0");

        return object;
    }
}

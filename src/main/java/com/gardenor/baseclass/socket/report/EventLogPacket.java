/*
 * Builds a single event-log record as JSON and frames it as the body of command 1310748.
 * encodeBody reads the caller-set event, action, status and reserved fields, several GlobalParams
 * values and the device screen class each time it runs. The record therefore reflects state at
 * send time, not at construction.
 */
package com.gardenor.baseclass.socket.report;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;

import java.nio.ByteBuffer;

/**
 * 事件日志上报
 */
public class EventLogPacket extends SocketPacket {
	
    public int event, action, status;
    public String reserved;

    public EventLogPacket() {
        super();

        reserved = "";
    }

    @Override
    public int getCommandId() {
        return 1310748;
    }

    @Override
    public byte[] encodeBody() {
        JSONObject object = new JSONObject();
        object.put("event", Integer.valueOf(event));
        object.put("action", Integer.valueOf(action));
        object.put("courseId", GlobalParams.versionCode);
        object.put("courseStyle", Integer.valueOf(GlobalParams.networkType));
        // operatorUid comes from GlobalParams.lastMessage through parseLongOrDefault, with 0L
        // passed as the fallback.
        object.put("operatorUid", Long.valueOf(ScoreUtils.parseLongOrDefault(GlobalParams.lastMessage, 0L)));

        Integer defaultValue0 = Integer.valueOf(0);
        object.put("operatorRole", defaultValue0);
        object.put("targetUid", Long.valueOf(0L));
        object.put("targetRole", defaultValue0);
        object.put("module", Integer.valueOf(1));

        object.put("terminal", ScreenUtils.isLargeScreen(AppDeviceInfo.getAppContext()) ? "Pad" : "Phone");
        // Seconds since the epoch, not milliseconds.
        object.put("time", Long.valueOf(System.currentTimeMillis() / 1000));
        object.put("status", Integer.valueOf(status));
        object.put("reserved", reserved);
        object.put("topic", "jp.000003");

        JSONArray jsonArray = new JSONArray();
        jsonArray.add(object);

        String jsonData = jsonArray.toString();
        // Capacity is the JSON byte count plus 7: two bytes go to the leading short, and the
        // remaining five are the room putString gets around the text.
        ByteBuffer b = ByteBuffer.allocate(7 + jsonData.getBytes().length);
        b.putShort((short) 0);
        putString(jsonData, b);
        return SocketPacket.toBytes(b);

    }

}

/*
 * Builds the enter-classroom request: when the object is created it fills in a JSON string with
 * user, device and feature details, and getBody packs that string with the user code, role and
 * strategy SDK bytes into one binary body. customData is computed from GlobalParams once, when the
 * object is constructed. getBody reads GlobalParams.nickName, the user role and the SDK bytes
 * again each time it is called, so a later nickname change shows in the binary name field but not
 * in the JSON. Every variable-length field is written as a 4-byte length that counts a trailing
 * zero byte, then the bytes, then that zero.
 */
package app.socket.message;

import android.text.TextUtils;

import com.gardenor.baseclass.socket.core.SocketPacket;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.strategy.StrategyConfig;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * C2SEnterClass 请求进入教室协议
 */
public class EnterRoomRequest extends SocketPacket {

    /**
     * Field initializer, so the JSON is fixed for this instance's lifetime; an empty string if
     * building it fails.
     */
    private String customData = buildCustomData();
    private int sequence;

    /**
     * 拼接业务数据 json 格式
     */
    private String buildCustomData() {
        // Stays empty if any put throws, so getBody then sends a length of 1 followed by a single
        // zero byte for this field.
        String customData = "";
        try {
            JSONObject customDataJsonItem = new JSONObject();
            customDataJsonItem.put("ac_version", "1.0.0");
            JSONObject dynamic = new JSONObject();
            dynamic.put("device", "2");
            dynamic.put("handstate", "0");
            dynamic.put("localimage", "");
            dynamic.put("online", "1");
            dynamic.put("right", "1");
            customDataJsonItem.put("dynamic", dynamic);
            customDataJsonItem.put("support_videodress", "0");
            customDataJsonItem.put("support_video_zoomout", "1");
            JSONObject user = new JSONObject();
            user.put("isB2s", "0");
            // The same nickname fills both nickName and real_name, and GlobalParams.lastMessage is
            // sent as the uid.
            user.put("nickName", GlobalParams.nickName);
            user.put("real_name", GlobalParams.nickName);
            user.put("role", "0");
            user.put("sex", "1");
            user.put("smallimage", GlobalParams.avatarUrl);
            user.put("uid", GlobalParams.lastMessage);
            customDataJsonItem.put("user", user);
            JSONObject user2 = new JSONObject();
            user2.put("actId", "");
            user2.put("courseRole", "0");
            user2.put("courseRole2", "0");
            user2.put("courseRolePermission", "");
            user2.put("isBlack", "0");
            user2.put("sdkId", "0");
            customDataJsonItem.put("user2", user2);
            customDataJsonItem.put("wb_version", "1.1");
            customDataJsonItem.put("support_snapshot", "0");
            customDataJsonItem.put("support_emoji", "0");
            // 是否支持切书接口
            customDataJsonItem.put("support_changebook", "1");
            // 设备是否支持h5课件
            String isDevice1v1H5Class = StrategyConfig.getInstance().getStrategyValue("isDeviceSupportH5Class");
            // Defaults to "0" and takes the strategy value only when it is neither null nor empty.
            String isSupport1v1h5book = "0";
            if (!TextUtils.isEmpty(isDevice1v1H5Class)) {
                isSupport1v1h5book = isDevice1v1H5Class;
            }
            customDataJsonItem.put("support_1v1h5book", isSupport1v1h5book);
            customDataJsonItem.put("support_1v1_video_wall", "1");

            customDataJsonItem.put("support_cc_control_room_change_book", "1");

            JSONArray feature = new JSONArray();

            feature.put("changebook");
            feature.put("video_zoomout");
            feature.put("1v1h5book");
            feature.put("1v1_video_wall");
            feature.put("sdkswitch");
            feature.put("actv");
            feature.put("1v1h5star");
            feature.put("cc_control_room_change_book");
            feature.put("support_new_acp");

            feature.put("cocoschangebook");
            feature.put("mobile_agora_enable");
            customDataJsonItem.put("featrues", feature);
            // All values except the features array are put as strings, such as "1", so the JSON
            // carries quoted values rather than numbers.
            customData = customDataJsonItem.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return customData;
    }


    @Override
    public int getType() {
        return 1245459;
    }

    /**
     * 消息体 Body
     */
    @Override
    public byte[] getBody() {
        AppLogger.logClass("c2s ---- 进入教室request，customData = " + customData);
        byte[] nameBytes = GlobalParams.nickName.getBytes(StandardCharsets.UTF_8);
        // Only the low 8 bits survive the byte cast in the sequence field, because the role is
        // written as a single byte.
        sequence = UserPrefs.getUserRole();
        byte[] customDataBytes = customData.getBytes(StandardCharsets.UTF_8);

        byte[] sdklist = StrategyConfig.getInstance().getTypeBytes();
        int sdkListLength = sdklist.length;
        // Each term matches one write below: 28 fixed bytes, then length, data and terminator for
        // the name, the SDK list and the JSON; for a 3-byte name, 2 SDK bytes and 100 JSON bytes
        // this is 28 + 8 + 7 + 105 = 148.
        ByteBuffer buffer = ByteBuffer.allocate(8 + 8 + 4 + 1 + 3 + 4 + 4 + nameBytes.length + 1 + 4 + sdkListLength + 1 + 4 + customDataBytes.length + 1);
        long packedUserCode = GlobalParams.packUserCode();
        buffer.putLong(packedUserCode);
        buffer.putLong(packedUserCode);
        // The int cast keeps only the low 32 bits of the packed user code.
        buffer.putInt((int) packedUserCode);
        buffer.put((byte) sequence);// sequence
        // These three zero bytes, plus the status byte, fill the 3 reserved bytes counted in the
        // allocation.
        buffer.put((byte) 0x00);
        buffer.put((byte) 0x00);
        buffer.put((byte) 0x00);// 状态
        buffer.putInt(0x00);// 插件总个数
        buffer.putInt(nameBytes.length + 1);//进入课的身份
        buffer.put(nameBytes);//进入课的身份
        buffer.put((byte) 0x00);//补充零
        // Only logs the list; the buffer position is unchanged.
        logSdkList(sdklist);
        buffer.putInt(sdkListLength + 1);//长度
        buffer.put(sdklist);//数据
        buffer.put((byte) 0x00);//补充零
        buffer.putInt(customDataBytes.length + 1);//长度
        buffer.put(customDataBytes);//数据
        buffer.put((byte) 0x00);
        return SocketPacket.toBytes(buffer);
    }

    private void logSdkList(byte[] sdklist) {
        // Treats null like an empty array, so the loop is skipped and the empty-list message is
        // logged.
        int sdkListLength = sdklist == null ? 0 : sdklist.length;
        StringBuilder sdkListInfo = null;
        for (int i = 0; i < sdkListLength; i++) {
            if (sdkListInfo == null) {
                sdkListInfo = new StringBuilder();
            }
            // Bytes are widened as signed values, so 0xFF logs as -1, and each entry is followed
            // by a comma, including the last.
            sdkListInfo.append((int) sdklist[i] + ",");
        }
        String resultInfo;
        if (sdkListInfo == null) {
            resultInfo = "sdk列表为空";
        } else {
            resultInfo = sdkListInfo.toString();
        }
        AppLogger.logClass("发送svc进入教室协议时，上报的sdk列表是：" + resultInfo);
    }


}

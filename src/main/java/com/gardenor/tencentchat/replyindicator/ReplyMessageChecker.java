/*
 * Classifies a message as a real reply from its element type: listed content types pass, custom
 * messages get further checks, and everything else fails. A custom message fails when it has no
 * data or its JSON data marks a typing status. It also fails when the signaling manager recognises
 * it or when the chat parser yields an empty, tips, typing or calling bean. A parser exception
 * counts as not replyable. A separate helper tests the prefix of a user id.
 */
package com.gardenor.tencentchat.replyindicator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingTipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.EmptyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MessageTypingBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.nio.charset.StandardCharsets;

/**
 * 判断一条消息是否算作正式回复。
 *
 * <p>采用白名单：仅列出的内容消息类型返回 true，其它类型默认返回 false。
 * 自定义消息中排除输入状态信令、信令消息以及提示、空消息、通话类消息。</p>
 */
public final class ReplyMessageChecker {
    private ReplyMessageChecker() {
    }

    /** 消息是否被视为正式回复。 */
    public static boolean isReplyable(V2TIMMessage message) {
        // A null message is never counted as a reply.
        if (message == null) {
            return false;
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
            case V2TIMMessage.V2TIM_ELEM_TYPE_MERGER:
            case 11:
                return true;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return isReplyableCustom(message);
            default:
                return false;
        }
    }

    private static boolean isReplyableCustom(V2TIMMessage message) {
        // Without custom data there is nothing to inspect, so the message is not counted.
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) {
            return false;
        }
        // The JSON typing check runs before the signaling lookup and the full parse.
        if (isTypingSignal(message.getCustomElem().getData())) {
            return false;
        }
        if (V2TIMManager.getSignalingManager().getSignalingInfo(message) != null) {
            return false;
        }
        try {
            // Parsing can throw on unexpected data. That counts as not replyable instead of
            // propagating to the caller.
            return isContentBean(ChatMessageParser.parseMessageIgnoreReply(message));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Works as an exclusion list over the parsed bean. Any bean type not named here, including
     * custom beans, counts as content.
     */
    static boolean isContentBean(TUIMessageBean bean) {
        return bean != null
                && !(bean instanceof EmptyMessageBean)
                && !(bean instanceof TipsMessageBean)
                && !(bean instanceof MessageTypingBean)
                && !(bean instanceof CallingMessageBean)
                && !(bean instanceof CallingTipsMessageBean);
    }

    static boolean isTypingSignal(byte[] data) {
        if (data == null) {
            return false;
        }
        try {
            // Bytes are decoded as UTF-8. Data that is not valid JSON throws JsonParseException
            // and is treated as not a typing signal.
            JsonElement parsed = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
            // Arrays and primitives cannot carry the marker fields.
            if (!parsed.isJsonObject()) {
                return false;
            }
            JsonObject object = parsed.getAsJsonObject();
            // A typing signal has a businessID of user_typing_status or an actionParam equal to
            // either input-status value. Field values must be JSON strings, so a numeric
            // businessID does not match.
            return "user_typing_status".equals(stringOrNull(object.get("businessID")))
                    || "EIMAMSG_InputStatus_Ing".equals(stringOrNull(object.get("actionParam")))
                    || "EIMAMSG_InputStatus_End".equals(stringOrNull(object.get("actionParam")));
        } catch (JsonParseException e) {
            return false;
        }
    }

    private static String stringOrNull(JsonElement element) {
        // Numbers, booleans, objects, arrays, JsonNull and absent fields all give null, so the
        // equality checks above fail.
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                ? element.getAsString()
                : null;
    }

    public static boolean isStudentId(String userId) {
        // 学生 ID 以 "stu_" 为前缀
        return userId != null && userId.startsWith("stu_");
    }
}

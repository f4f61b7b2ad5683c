// Stand-in for Tencent TUIChat's ChatMessageParser: turns a V2TIMMessage into the bean the chat shows (call, text, tips, typing, registered custom card, other custom, empty).
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CallModel;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingTipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.EmptyMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.MessageTypingBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class ChatMessageParser {
    private ChatMessageParser() {
    }

    public static TUIMessageBean parsePresentMessage(V2TIMMessage message) {
        if (message == null || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
            return null;
        }
        TUIMessageBean bean = createBean(message);
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /** The same parse; this stand-in keeps no reply quotes to skip. */
    public static TUIMessageBean parseMessageIgnoreReply(V2TIMMessage message) {
        return parsePresentMessage(message);
    }

    private static TUIMessageBean createBean(V2TIMMessage message) {
        if (CallModel.convert2VideoCallData(message) != null) {
            return TextUtils.isEmpty(message.getGroupID()) ? new CallingMessageBean() : new CallingTipsMessageBean();
        }
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return new TextMessageBean();
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                return new TipsMessageBean();
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                return createCustomBean(message);
            // Image, sound, video, file, face and merged messages all get an EmptyMessageBean in
            // this stub, unlike TUIChat, which parses each into its own bean.
            default:
                return new EmptyMessageBean();
        }
    }

    private static TUIMessageBean createCustomBean(V2TIMMessage message) {
        String businessId = null;
        byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
        if (data != null) {
            try {
                businessId = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("businessID", null);
            } catch (Exception ignored) {
                // Not JSON: an ordinary custom message.
            }
        }
        if ("user_typing_status".equals(businessId)) {
            return new MessageTypingBean();
        }
        Class<?>[] registered = businessId == null ? null : TUIChatConfigClassic.customMessages.get(businessId);
        if (registered != null) {
            try {
                return (TUIMessageBean) registered[0].getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException ignored) {
                // Falls back to the plain custom bean.
            }
        }
        return new CustomMessageBean();
    }
}

package com.gardenor.tencentchat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

/**
 * Forwards chat UI hooks and TUICore events to DataCollect. Every report uses the application
 * context and is skipped when the context is null.
 */
public final class ConversationInitializer {

    /**
     * Guarded by the class lock in registerListeners, so the TUICore subscriptions are made only
     * once.
     */
    private static boolean registered;

    private ConversationInitializer() {
    }

    /**
     * Returns null for chat types other than 1 and 2, or for a missing ID. Exposure and send
     * reports are then skipped.
     */
    private static String conversationKey(ChatInfo chatInfo) {
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        // 2: group chat
        if (chatInfo.getType() == 2) {
            return "group_id:" + chatInfo.getId();
        }
        // 1: one-to-one chat
        if (chatInfo.getType() == 1) {
            return "u1_id:" + chatInfo.getId();
        }
        return null;
    }

    public static synchronized void registerListeners() {
        if (registered) {
            return;
        }
        TUIBaseChatActivity.setOnChatExposureListener(ConversationInitializer::reportChatExposure);
        InputView.setOnSendButtonClickListener(ConversationInitializer::reportGroupMessageSent);
        TUICore.registerEvent("eventKeyInputMore", "eventSubKeyOnClick", callListener);
        registerCallEvent("eventAudioCallClick");
        registerCallEvent("eventCallInitiateClick");
        registerCallEvent("eventCallAnswerClick");
        registerCallEvent("eventCallHangupClick");
        registered = true;
    }

    private static void registerCallEvent(String subKey) {
        TUICore.registerEvent("eventCallingUserAction", subKey, callListener);
    }

    /**
     * Static initialization finishes before registerListeners can run, so this field is non-null
     * there despite its position. One shared listener serves all subscriptions.
     */
    private static final ITUINotification callListener = (key, subKey, params) -> onCallEvent(key, subKey, params);

    private static void reportChatExposure(Context context, ChatInfo chatInfo) {
        String conversationId = conversationKey(chatInfo);
        if (context == null || TextUtils.isEmpty(conversationId)) {
            return;
        }
        DataCollect.onPvEvent(context.getApplicationContext(), "PG_IM_GRUOP_CHAT", conversationId);
    }

    public static void reportGroupListView(Context context) {
        if (context == null) {
            return;
        }
        DataCollect.onPvEvent(context.getApplicationContext(), "PG_IM_GRUOP_LIST");
    }

    public static void initConversation(Context context) {
        if (context == null) {
            return;
        }
        DataCollect.onClickEvent(context.getApplicationContext(), "CK_APP_TAB_IM",
                Pair.create("user_type", GlobalParams.isPaidUser() ? "buy" : "free"));
    }

    public static void reportGuideMessageView(Context context) {
        if (context == null) {
            return;
        }
        DataCollect.onPvEvent(context.getApplicationContext(), "PG_GUIDE_TAB_MESSAGE");
    }

    public static void reportTopNoticeClick(Context context) {
        if (context == null) {
            return;
        }
        DataCollect.onClickEvent(context.getApplicationContext(), "CK_TOP_NOTICE_TIPS");
    }

    public static void reportTopNoticeView(Context context) {
        if (context == null) {
            return;
        }
        DataCollect.onPvEvent(context.getApplicationContext(), "PG_TOP_NOTICE_TIPS");
    }

    /**
     * Sends the identifier as the JSON object {"type": identifier}.
     */
    public static void reportQuickAccess(Context context, Object identifier) {
        if (context == null) {
            return;
        }
        DataCollect.onClickEvent(
                context.getApplicationContext(),
                "CK_IM_Quick_Access",
                new JSONObject(Collections.singletonMap("type", identifier)));
    }

    private static void reportGroupMessageSent(Context context, ChatInfo chatInfo) {
        String conversationId = conversationKey(chatInfo);
        if (context == null || TextUtils.isEmpty(conversationId)) {
            return;
        }
        DataCollect.onClickEvent(context.getApplicationContext(), "CK_IM_GRUOP_CHAT_SENT", conversationId);
    }

    private static void onCallEvent(String key, String subKey, Map<String, Object> params) {
        // Without a TUILogin app context, the event is dropped.
        Context baseContext = TUILogin.getAppContext();
        if (baseContext == null) {
            return;
        }
        Context context = baseContext.getApplicationContext();
        String eventId;
        // Only the subscribed key and subKey pairs map to an event ID; anything else returns
        // without a report.
        if ("eventKeyInputMore".equals(key) && "eventSubKeyOnClick".equals(subKey)) {
            eventId = "CK_IM_SEND_MORE";
        } else if ("eventCallingUserAction".equals(key)) {
            switch (subKey) {
                case "eventAudioCallClick":
                    eventId = "CK_IM_SEND_MORE_CALL";
                    break;
                case "eventCallInitiateClick":
                    eventId = "CK_IM_SEND_MORE_CALL_INITIATE";
                    break;
                case "eventCallAnswerClick":
                    eventId = "CK_IM_SEND_MORE_CALL_ANSWER";
                    break;
                case "eventCallHangupClick":
                    // A hangup is reported only with a non-negative numeric "duration", which is
                    // truncated (42.7 → 42). It returns here, so the generic report below is never
                    // sent for it.
                    Object duration = params == null ? null : params.get("duration");
                    if (duration instanceof Number) {
                        long seconds = ((Number) duration).longValue();
                        if (seconds >= 0L) {
                            DataCollect.onClickEvent(context, "CK_IM_SEND_MORE_CALL_END",
                                    new JSONObject(Collections.singletonMap("duration", seconds)));
                        }
                    }
                    return;
                default:
                    return;
            }
        } else {
            return;
        }
        DataCollect.onClickEvent(context, eventId);
    }
}

// Stand-in for Tencent TUIConversation's TUIConversationUtils: message checks of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMMessage;

public final class TUIConversationUtils {
    private TUIConversationUtils() {
    }

    public static boolean hasRiskContent(V2TIMMessage message) {
        return message != null && message.hasRiskContent();
    }
}
